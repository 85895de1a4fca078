/*
 * Wraps the view_divider_line layout, whose root is a single ImageView with no children.
 * ViewDetailRecommentBinding also calls bind on the divider it finds inside its own layout, so
 * bind must accept any ImageView, not only one inflated here.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ViewDividerLineBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  private ViewDividerLineBinding(@NonNull ImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ViewDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_divider_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerLineBinding bind(@NonNull View rootView) {
    // The null check gives a NullPointerException naming rootView; a non-null view of another type
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDividerLineBinding((ImageView) rootView);
  }
}
