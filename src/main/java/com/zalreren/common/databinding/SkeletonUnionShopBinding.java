/*
 * Holds the root of the skeleton_union_shop layout, a LinearLayout with no children looked up by
 * id. Each inflate overload inflates the layout unattached, adds it to the parent only when
 * attachToParent is true, and passes the root to bind. bind rejects a null root and casts it.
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

public final class SkeletonUnionShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonUnionShopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonUnionShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonUnionShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_union_shop, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonUnionShopBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is another type.
    return new SkeletonUnionShopBinding((LinearLayout) rootView);
  }
}
