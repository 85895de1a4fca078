/*
 * Wraps the layout_intro_4 layout in a binding that holds only its LinearLayout root; inflate
 * loads the layout and bind stores its root, with no child views exposed.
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

public final class LayoutIntro4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private LayoutIntro4Binding(@NonNull LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutIntro4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntro4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_intro_4, parent, false);
    // The inflater never attaches the root itself, so it is attached here, and parent must not be
    // null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntro4Binding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check throws by name; a root of
    // another type than LinearLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutIntro4Binding((LinearLayout) rootView);
  }
}
