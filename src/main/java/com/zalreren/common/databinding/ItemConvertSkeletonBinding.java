/*
 * Wraps the item_convert_skeleton layout and exposes only its LinearLayout root, since bind looks
 * up no children.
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

public final class ItemConvertSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemConvertSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvertSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvertSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done below because attachToRoot true
    // would make inflate return the parent, not this root.
    View root = inflater.inflate(R.layout.item_convert_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvertSkeletonBinding bind(@NonNull View rootView) {
    // This check is needed because bind does no child lookups, so a null root would pass the cast
    // silently and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemConvertSkeletonBinding((LinearLayout) rootView);
  }
}
