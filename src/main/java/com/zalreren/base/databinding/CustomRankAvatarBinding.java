/*
 * Binds the custom_rank_avatar layout, whose ConstraintLayout root holds a CircleImageView and a
 * plain ImageView. inflate builds the tree, and bind looks up customPersonAvatar and
 * customPersonIv. Those views are exposed as avatar and personImage.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomRankAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView personImage;

  /**
   * The parameter names follow the view ids, while the fields use shorter names.
   * customPersonAvatar is stored as avatar, and customPersonIv as personImage.
   */
  private CustomRankAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView customPersonAvatar, @NonNull ImageView customPersonIv) {
    this.root = rootView;
    this.avatar = customPersonAvatar;
    this.personImage = customPersonIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomRankAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRankAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_rank_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRankAvatarBinding bind(@NonNull View rootView) {
    CircleImageView customPersonAvatar;
    ImageView customPersonIv;
    // The avatar is looked up first, so a layout missing both views reports customPersonAvatar.
    // The result is assigned to a CircleImageView, so a view with this id of another type fails
    // with a ClassCastException.
    customPersonAvatar = rootView.findViewById(R.id.customPersonAvatar);
    if (customPersonAvatar == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.customPersonAvatar);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    customPersonIv = rootView.findViewById(R.id.customPersonIv);
    if (customPersonIv == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.customPersonIv);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root must be a ConstraintLayout for this cast to succeed.
    return new CustomRankAvatarBinding((ConstraintLayout) rootView, customPersonAvatar, customPersonIv);
  }
}
