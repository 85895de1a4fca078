/*
 * Binds the custom_single_avatar layout: a ConstraintLayout root with one CircleImageView exposed
 * as avatar. It shares the customPersonAvatar id with the rank avatar layout, so each layout gets
 * its own binding class while the avatar lookup stays the same.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomSingleAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  private CustomSingleAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView customPersonAvatar) {
    this.root = rootView;
    this.avatar = customPersonAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomSingleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSingleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the root is added to parent, which
    // then must be non-null.
    View root = inflater.inflate(R.layout.custom_single_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSingleAvatarBinding bind(@NonNull View rootView) {
    CircleImageView customPersonAvatar;
    customPersonAvatar = rootView.findViewById(R.id.customPersonAvatar);
    // A missing avatar view throws a NullPointerException that carries the id's resource name,
    // instead of returning a binding with a null field.
    if (customPersonAvatar == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.customPersonAvatar);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new CustomSingleAvatarBinding((ConstraintLayout) rootView, customPersonAvatar);
  }
}
