/*
 * Gives typed access to a guide layout with a RelativeLayout root and two image views,
 * addPetCulGuideIv and addPetCulSkip. Both inflate methods build the view tree and pass it to
 * bind. bind looks up each child by id and throws as soon as one is absent. It can also be called
 * on a view that was inflated elsewhere.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class LayoutCulAddPetGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPetCulGuideIv;

  @NonNull
  public final ImageView addPetCulSkip;

  private LayoutCulAddPetGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addPetCulGuideIv, @NonNull ImageView addPetCulSkip) {
    this.rootView = rootView;
    this.addPetCulGuideIv = addPetCulGuideIv;
    this.addPetCulSkip = addPetCulSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCulAddPetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCulAddPetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout parameters;
    // the attach is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_cul_add_pet_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCulAddPetGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id that was not
    // found; if both views are absent, only addPetCulGuideIv is named in the exception.
    missingId: {
      id = R.id.addPetCulGuideIv;
      ImageView addPetCulGuideIv = (ImageView) rootView.findViewById(id);
      if (addPetCulGuideIv == null) {
        break missingId;
      }

      id = R.id.addPetCulSkip;
      ImageView addPetCulSkip = (ImageView) rootView.findViewById(id);
      if (addPetCulSkip == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even when
      // both children were found.
      return new LayoutCulAddPetGuideBinding((RelativeLayout) rootView, addPetCulGuideIv,
          addPetCulSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
