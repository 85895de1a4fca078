/*
 * Wraps the layout_intro_2 layout in a binding that holds only its LinearLayout root, with no
 * child views looked up; inflate loads the layout and bind wraps the resulting root.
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

public final class LayoutIntro2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private LayoutIntro2Binding(@NonNull LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_intro_2, parent, false);
    // addView needs a non-null parent, so attachToParent may be true only when one is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntro2Binding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, since @NonNull is not enforced at run time; a
    // non-LinearLayout root fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIntro2Binding((LinearLayout) rootView);
  }
}
