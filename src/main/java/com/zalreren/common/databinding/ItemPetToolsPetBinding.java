/*
 * Wraps the pet-tools list item layout, either by inflating it or by taking a tree that is already
 * inflated, and keeps the avatar, the name and the root in final fields. Both inflate overloads
 * end in bind, which resolves every view once and reports the first one that is missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPetToolsPetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView petToolsPetAvatar;

  @NonNull
  public final TextView petToolsPetName;

  /**
   * This is the same LinearLayout as rootView, reached by casting the root instead of searching
   * below it.
   */
  @NonNull
  public final LinearLayout petToolsPetRoot;

  private ItemPetToolsPetBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView petToolsPetAvatar, @NonNull TextView petToolsPetName,
      @NonNull LinearLayout petToolsPetRoot) {
    this.rootView = rootView;
    this.petToolsPetAvatar = petToolsPetAvatar;
    this.petToolsPetName = petToolsPetName;
    this.petToolsPetRoot = petToolsPetRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetToolsPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetToolsPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here, so parent only supplies layout parameters for root.
    // Attaching is done just below, and that step needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_pet_tools_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetToolsPetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found. For example,
    // if the avatar is found but the name is not, the message names petToolsPetName.
    missingId: {
      id = R.id.petToolsPetAvatar;
      CircleImageView petToolsPetAvatar = rootView.findViewById(id);
      if (petToolsPetAvatar == null) {
        break missingId;
      }

      id = R.id.petToolsPetName;
      TextView petToolsPetName = rootView.findViewById(id);
      if (petToolsPetName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view exception.
      LinearLayout petToolsPetRoot = (LinearLayout) rootView;

      return new ItemPetToolsPetBinding((LinearLayout) rootView, petToolsPetAvatar,
          petToolsPetName, petToolsPetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
