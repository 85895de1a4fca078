/*
 * Wraps the item_cul_pet layout, a LinearLayout root holding one CircleImageView. bind resolves
 * that single id and throws a NullPointerException with its resource name if it is absent, so the
 * avatar field is never null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCulPetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView culPetAvatar;

  private ItemCulPetBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView culPetAvatar) {
    this.rootView = rootView;
    this.culPetAvatar = culPetAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCulPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCulPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams. attachToRoot true would make inflate return the
    // parent, so attaching is done by addView.
    View root = inflater.inflate(R.layout.item_cul_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCulPetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.culPetAvatar;
      // The generic findViewById casts on assignment, so a plain ImageView under this id throws
      // ClassCastException instead of reaching the null check.
      CircleImageView culPetAvatar = rootView.findViewById(id);
      if (culPetAvatar == null) {
        break missingId;
      }

      return new ItemCulPetBinding((LinearLayout) rootView, culPetAvatar);
    }
    // With a single lookup, id here is always culPetAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
