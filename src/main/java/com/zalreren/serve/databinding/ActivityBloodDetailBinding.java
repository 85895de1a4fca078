/*
 * Binds the activity_blood_detail layout, which exposes only its LinearLayout root. With no child
 * views to look up, bind skips the id checks and only validates and casts the root.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ActivityBloodDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ActivityBloodDetailBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBloodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blood_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodDetailBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the per-view checks the other bindings use. A
    // null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root element is not a LinearLayout.
    return new ActivityBloodDetailBinding((LinearLayout) rootView);
  }
}
