/*
 * Wraps the pet-choose footer layout, which exposes no child views, only its LinearLayout root.
 * inflate builds the view and bind wraps it without any lookups.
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

public final class FootPetChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private FootPetChooseBinding(@NonNull LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FootPetChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootPetChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.foot_pet_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootPetChooseBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only guard against a bad
    // argument. A non-null view that is not a LinearLayout still fails on the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FootPetChooseBinding((LinearLayout) rootView);
  }
}
