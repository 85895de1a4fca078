/*
 * Binds the item_mine_pet_skeleton layout, exposing its root and one circular avatar view. inflate
 * passes the new tree to bind, which requires that single id to be present and the root to be a
 * LinearLayout.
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

public final class ItemMinePetSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id in the root's tree; bind refuses to build the object if it is absent.
   */
  @NonNull
  public final CircleImageView mineAllPetAvatar;

  private ItemMinePetSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView mineAllPetAvatar) {
    this.rootView = rootView;
    this.mineAllPetAvatar = mineAllPetAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePetSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePetSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_mine_pet_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePetSkeletonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With one lookup, a break can only mean mineAllPetAvatar was missing.
    missingId: {
      id = R.id.mineAllPetAvatar;
      CircleImageView mineAllPetAvatar = rootView.findViewById(id);
      if (mineAllPetAvatar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException follows.
      return new ItemMinePetSkeletonBinding((LinearLayout) rootView, mineAllPetAvatar);
    }
    // The message names mineAllPetAvatar's full resource name, resolved through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
