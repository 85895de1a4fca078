/*
 * Wraps the inflated item_channel_skeleton layout, whose root must be a LinearLayout. The binding
 * exposes only that root because it holds no child views. Both inflate overloads inflate the
 * layout and hand the result to bind, which null-checks and casts it.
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

public final class ItemChannelSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChannelSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemChannelSkeletonBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemChannelSkeletonBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ItemChannelSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout parameters; attaching, when asked, is done by addView just after.
    View root = inflater.inflate(R.layout.item_channel_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
