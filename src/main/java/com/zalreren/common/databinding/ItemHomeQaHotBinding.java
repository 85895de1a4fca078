/*
 * Binds the item_home_qa_hot layout: an ImageView, a TextView and an ExpandableTextView found by
 * id under a ConstraintLayout root, so getRoot returns a ConstraintLayout rather than a
 * LinearLayout. inflate builds the tree and passes it to bind. bind checks the three ids in order
 * and returns the instance or throws an exception naming the first missing one.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemHomeQaHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView homeQaHotLogo;

  @NonNull
  public final TextView homeQaHotNum;

  @NonNull
  public final ExpandableTextView homeQaHotTitle;

  private ItemHomeQaHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeQaHotLogo, @NonNull TextView homeQaHotNum,
      @NonNull ExpandableTextView homeQaHotTitle) {
    this.root = rootView;
    this.homeQaHotLogo = homeQaHotLogo;
    this.homeQaHotNum = homeQaHotNum;
    this.homeQaHotTitle = homeQaHotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeQaHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes from the XML are not
    // applied, so the caller supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeQaHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_qa_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeQaHotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.homeQaHotLogo;
      ImageView homeQaHotLogo = rootView.findViewById(id);
      if (homeQaHotLogo == null) {
        break missingId;
      }

      id = R.id.homeQaHotNum;
      TextView homeQaHotNum = rootView.findViewById(id);
      if (homeQaHotNum == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type through generic inference. A view with
      // this id but of another class therefore throws ClassCastException here rather than taking
      // the missing-id path.
      id = R.id.homeQaHotTitle;
      ExpandableTextView homeQaHotTitle = rootView.findViewById(id);
      if (homeQaHotTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has passed.
      return new ItemHomeQaHotBinding((ConstraintLayout) rootView, homeQaHotLogo, homeQaHotNum,
          homeQaHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
