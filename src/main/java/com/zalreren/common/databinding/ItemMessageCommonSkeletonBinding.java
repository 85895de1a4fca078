/*
 * Wraps the item_message_common_skeleton layout, which exposes only its root. bind checks no child
 * ids: it only rejects null and casts the root.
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

public final class ItemMessageCommonSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMessageCommonSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCommonSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCommonSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_common_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCommonSkeletonBinding bind(@NonNull View rootView) {
    // Explicit check, since no findViewById call is made that would otherwise fail on a null root;
    // the exception message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or ClassCastException is thrown.
    return new ItemMessageCommonSkeletonBinding((LinearLayout) rootView);
  }
}
