/*
 * Gives typed access to the post-edit guide layout, a RelativeLayout root holding one required
 * image view, petPostEditSkip. Both inflate methods lead to bind, which also works on trees
 * inflated elsewhere. A missing child ends in a NullPointerException naming its id.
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

public final class LayoutPetPostEditGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView petPostEditSkip;

  private LayoutPetPostEditGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView petPostEditSkip) {
    this.rootView = rootView;
    this.petPostEditSkip = petPostEditSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetPostEditGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPetPostEditGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent during inflation; when attachToParent is true
    // the root is added afterwards, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_pet_post_edit_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPetPostEditGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Keeping the id in a variable outside the labeled block lets the code after it report which
      // view could not be found.
      id = R.id.petPostEditSkip;
      ImageView petPostEditSkip = (ImageView) rootView.findViewById(id);
      if (petPostEditSkip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails here even
      // though the lookup succeeded.
      return new LayoutPetPostEditGuideBinding((RelativeLayout) rootView, petPostEditSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
