/*
 * Holds the two child views of the item_tag_choose layout, a name TextView and a selection
 * ImageView, under its ConstraintLayout root. inflate creates the layout and hands it to bind,
 * which finds both children by id and fails with the missing view's resource name when one is
 * absent.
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

public final class ItemTagChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagChooseName;

  @NonNull
  public final ImageView tagChooseSel;

  private ItemTagChooseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tagChooseName,
      @NonNull ImageView tagChooseSel) {
    this.rootView = rootView;
    this.tagChooseName = tagChooseName;
    this.tagChooseSel = tagChooseSel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after the block can name whichever view was
    // missing; the name lookup runs first, so if both views are absent only tagChooseName is
    // reported.
    missingId: {
      id = R.id.tagChooseName;
      TextView tagChooseName = rootView.findViewById(id);
      if (tagChooseName == null) {
        break missingId;
      }

      id = R.id.tagChooseSel;
      ImageView tagChooseSel = rootView.findViewById(id);
      if (tagChooseSel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after both
      // children have been found.
      return new ItemTagChooseBinding((ConstraintLayout) rootView, tagChooseName, tagChooseSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
