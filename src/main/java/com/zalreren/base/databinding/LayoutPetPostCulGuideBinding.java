/*
 * Gives typed access to a guide layout whose RelativeLayout root holds one required image view,
 * petPostCulGuideIv. Inflating creates the tree and passes it on. bind looks up the single child
 * and throws naming it when it is absent.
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

public final class LayoutPetPostCulGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView petPostCulGuideIv;

  private LayoutPetPostCulGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView petPostCulGuideIv) {
    this.rootView = rootView;
    this.petPostCulGuideIv = petPostCulGuideIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetPostCulGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPetPostCulGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout parameters but never attaches; a true
    // attachToParent is handled by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pet_post_cul_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPetPostCulGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, on a break, it still holds the resource id that
      // the exception turns into a name.
      id = R.id.petPostCulGuideIv;
      ImageView petPostCulGuideIv = (ImageView) rootView.findViewById(id);
      if (petPostCulGuideIv == null) {
        break missingId;
      }

      // The found view must be an ImageView and the root a RelativeLayout, or these casts throw
      // ClassCastException.
      return new LayoutPetPostCulGuideBinding((RelativeLayout) rootView, petPostCulGuideIv);
    }
    String missingId;
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
