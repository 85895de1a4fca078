/*
 * Wraps the layout_intro_5 layout in a binding that holds only its LinearLayout root; both inflate
 * overloads load the layout, and bind wraps the root without any child lookups.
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

public final class LayoutIntro5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private LayoutIntro5Binding(@NonNull LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutIntro5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntro5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_intro_5, parent, false);
    // Explicit attachment needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntro5Binding bind(@NonNull View rootView) {
    // A null root is refused by name because @NonNull is not enforced at run time; a
    // non-LinearLayout root fails the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIntro5Binding((LinearLayout) rootView);
  }
}
