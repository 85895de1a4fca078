/*
 * Gives typed access to the post-main guide layout, a RelativeLayout root with one required image
 * view, petPostMainSkip. Both inflate methods hand the inflated tree to bind. bind resolves that
 * view or throws naming the missing id.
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

public final class LayoutPetPostMainGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView petPostMainSkip;

  private LayoutPetPostMainGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView petPostMainSkip) {
    this.rootView = rootView;
    this.petPostMainSkip = petPostMainSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetPostMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPetPostMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only provides layout parameters, and a true
    // attachToParent calls addView on it, which fails if it is null.
    View root = inflater.inflate(R.layout.layout_pet_post_main_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPetPostMainGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the break path can resolve it to a resource name for the
      // exception text.
      id = R.id.petPostMainSkip;
      ImageView petPostMainSkip = (ImageView) rootView.findViewById(id);
      if (petPostMainSkip == null) {
        break missingId;
      }

      // Both casts must hold: the child as an ImageView and the root as a RelativeLayout,
      // otherwise ClassCastException is thrown.
      return new LayoutPetPostMainGuideBinding((RelativeLayout) rootView, petPostMainSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
