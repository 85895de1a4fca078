/*
 * Binds the item_home_att_topic layout: the root LinearLayout, also exposed as
 * commonPostTopicRoot, and a TextView found by id. inflate builds the tree and attaches it only
 * when asked. bind then checks the TextView and returns the instance or throws an exception naming
 * the missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemHomeAttTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout commonPostTopicRoot;

  @NonNull
  public final TextView homeTopicAttName;

  private ItemHomeAttTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonPostTopicRoot, @NonNull TextView homeTopicAttName) {
    this.root = rootView;
    this.commonPostTopicRoot = commonPostTopicRoot;
    this.homeTopicAttName = homeTopicAttName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeAttTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAttTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so fitting layout parameters are built, and attaching happens in
    // the check below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_home_att_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAttTopicBinding bind(@NonNull View rootView) {
    // commonPostTopicRoot is the root itself. This cast runs before the lookup, so a root that is
    // not a LinearLayout throws ClassCastException even when the TextView exists.
    LinearLayout commonPostTopicRoot = (LinearLayout) rootView;

    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.homeTopicAttName;
      TextView homeTopicAttName = rootView.findViewById(id);
      if (homeTopicAttName == null) {
        break missingId;
      }

      return new ItemHomeAttTopicBinding((LinearLayout) rootView, commonPostTopicRoot,
          homeTopicAttName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
