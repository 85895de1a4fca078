/*
 * Wraps the pop_loading layout and exposes only its LinearLayout root, with no child views to look
 * up.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class PopLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes layout params only; the addView below attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoadingBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException naming rootView, because @NonNull
    // alone is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding checks nothing but the root type; a view that is not a LinearLayout throws
    // ClassCastException.
    return new PopLoadingBinding((LinearLayout) rootView);
  }
}
