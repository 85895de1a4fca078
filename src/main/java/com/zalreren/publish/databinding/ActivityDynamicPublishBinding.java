/*
 * Wraps the inflated activity_dynamic_publish layout and holds only its root, which must be a
 * LinearLayout. Both inflate methods end in bind, which checks for null and casts.
 */
package com.zalreren.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.publish.R;

import java.util.Objects;

/**
 * Binding for activity_dynamic_publish: only the root is kept; its screen reaches the child views through the
 * synthetic view properties.
 */
public final class ActivityDynamicPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ActivityDynamicPublishBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's root, not the parent. The parent
    // only supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_dynamic_publish, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicPublishBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityDynamicPublishBinding((LinearLayout) rootView);
  }
}
