/*
 * Binds the item_clu_guide layout, whose ConstraintLayout root holds an image, three text views
 * and a LinearLayout. bind resolves each child by id in a fixed order and fails fast with the name
 * of the first one not found. The inflate overloads only create the view tree and delegate to
 * bind, and getRoot returns the same root that was passed to bind.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCluGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cluGuideImg;

  @NonNull
  public final TextView cluGuideLook;

  @NonNull
  public final TextView cluGuideName;

  @NonNull
  public final TextView cluGuideTip;

  @NonNull
  public final LinearLayout cluGuideTop;

  private ItemCluGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cluGuideImg,
      @NonNull TextView cluGuideLook, @NonNull TextView cluGuideName, @NonNull TextView cluGuideTip,
      @NonNull LinearLayout cluGuideTop) {
    this.rootView = rootView;
    this.cluGuideImg = cluGuideImg;
    this.cluGuideLook = cluGuideLook;
    this.cluGuideName = cluGuideName;
    this.cluGuideTip = cluGuideTip;
    this.cluGuideTop = cluGuideTop;
  }

  @NonNull
  public static ItemCluGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order, and findViewById searches the root and its descendants. A
    // null for any id jumps past the constructor to the error path, with id still set to that
    // view.
    missingId: {
      id = R.id.cluGuideImg;
      ImageView cluGuideImg = rootView.findViewById(id);
      if (cluGuideImg == null) {
        break missingId;
      }

      id = R.id.cluGuideLook;
      TextView cluGuideLook = rootView.findViewById(id);
      if (cluGuideLook == null) {
        break missingId;
      }

      id = R.id.cluGuideName;
      TextView cluGuideName = rootView.findViewById(id);
      if (cluGuideName == null) {
        break missingId;
      }

      id = R.id.cluGuideTip;
      TextView cluGuideTip = rootView.findViewById(id);
      if (cluGuideTip == null) {
        break missingId;
      }

      id = R.id.cluGuideTop;
      LinearLayout cluGuideTop = rootView.findViewById(id);
      if (cluGuideTop == null) {
        break missingId;
      }

      // All five children exist here; the root cast fails with ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ItemCluGuideBinding((ConstraintLayout) rootView, cluGuideImg, cluGuideLook,
          cluGuideName, cluGuideTip, cluGuideTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCluGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCluGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs.
    // parent only supplies layout parameters, and attaching is a separate addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_clu_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
