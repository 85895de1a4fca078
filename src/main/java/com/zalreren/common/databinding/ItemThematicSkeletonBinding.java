/*
 * Wraps the inflated item_thematic_skeleton layout, whose root must be a LinearLayout, and exposes
 * only that root with no child views. Both inflate overloads end in bind, so every instance is
 * built the same way, whether from a fresh inflation or from an existing view.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemThematicSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemThematicSkeletonBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThematicSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachment is left
    // false here and happens below only when requested.
    View root = inflater.inflate(R.layout.item_thematic_skeleton, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicSkeletonBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null rootView would yield a binding with
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemThematicSkeletonBinding((LinearLayout) rootView);
  }
}
