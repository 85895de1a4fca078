/*
 * Binds the layout_serve_user layout, which is rooted at a ConstraintLayout, to final fields for a
 * RecyclerView, an avatar view, several TextViews, a LinearLayout and an ImageView. Both inflate
 * overloads inflate the layout and pass its root to bind, which callers can also call directly on
 * an inflated tree. bind looks up the seven children in a fixed order, and the first one not found
 * ends the lookups with an exception that names its id. On success, the root is stored both as
 * rootView and as serveDetailUserRoot.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.serve.R;

public final class LayoutServeUserBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the same object as serveDetailUserRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView serveDetailRv;

  @NonNull
  public final CustomAvatarImageView serveDetailUserAvatar;

  @NonNull
  public final TextView serveDetailUserExperience;

  @NonNull
  public final TextView serveDetailUserExperienceTitle;

  @NonNull
  public final LinearLayout serveDetailUserInfoRoot;

  @NonNull
  public final ImageView serveDetailUserIv;

  @NonNull
  public final TextView serveDetailUserName;

  /**
   * bind fills this field with the root itself, not through findViewById.
   */
  @NonNull
  public final ConstraintLayout serveDetailUserRoot;

  /**
   * The constructor is private, so each instance comes from bind, after every view has passed its
   * null check.
   */
  private LayoutServeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView serveDetailRv, @NonNull CustomAvatarImageView serveDetailUserAvatar,
      @NonNull TextView serveDetailUserExperience,
      @NonNull TextView serveDetailUserExperienceTitle,
      @NonNull LinearLayout serveDetailUserInfoRoot, @NonNull ImageView serveDetailUserIv,
      @NonNull TextView serveDetailUserName, @NonNull ConstraintLayout serveDetailUserRoot) {
    this.rootView = rootView;
    this.serveDetailRv = serveDetailRv;
    this.serveDetailUserAvatar = serveDetailUserAvatar;
    this.serveDetailUserExperience = serveDetailUserExperience;
    this.serveDetailUserExperienceTitle = serveDetailUserExperienceTitle;
    this.serveDetailUserInfoRoot = serveDetailUserInfoRoot;
    this.serveDetailUserIv = serveDetailUserIv;
    this.serveDetailUserName = serveDetailUserName;
    this.serveDetailUserRoot = serveDetailUserRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the view passed to bind is always the layout's root,
    // never the parent.
    View root = inflater.inflate(R.layout.layout_serve_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutServeUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, carrying in id the lookup that failed.
    missingId: {
      id = R.id.serveDetailRv;
      RecyclerView serveDetailRv = rootView.findViewById(id);
      if (serveDetailRv == null) {
        break missingId;
      }

      id = R.id.serveDetailUserAvatar;
      CustomAvatarImageView serveDetailUserAvatar = rootView.findViewById(id);
      if (serveDetailUserAvatar == null) {
        break missingId;
      }

      // For example, if the RecyclerView and avatar are found but serveDetailUserExperience is
      // not, id remains R.id.serveDetailUserExperience, and the four later lookups are skipped.
      id = R.id.serveDetailUserExperience;
      TextView serveDetailUserExperience = rootView.findViewById(id);
      if (serveDetailUserExperience == null) {
        break missingId;
      }

      id = R.id.serveDetailUserExperienceTitle;
      TextView serveDetailUserExperienceTitle = rootView.findViewById(id);
      if (serveDetailUserExperienceTitle == null) {
        break missingId;
      }

      id = R.id.serveDetailUserInfoRoot;
      LinearLayout serveDetailUserInfoRoot = rootView.findViewById(id);
      if (serveDetailUserInfoRoot == null) {
        break missingId;
      }

      id = R.id.serveDetailUserIv;
      ImageView serveDetailUserIv = rootView.findViewById(id);
      if (serveDetailUserIv == null) {
        break missingId;
      }

      id = R.id.serveDetailUserName;
      TextView serveDetailUserName = rootView.findViewById(id);
      if (serveDetailUserName == null) {
        break missingId;
      }

      // The root itself is used, so this value needs no null check.
      ConstraintLayout serveDetailUserRoot = (ConstraintLayout) rootView;

      return new LayoutServeUserBinding((ConstraintLayout) rootView, serveDetailRv,
          serveDetailUserAvatar, serveDetailUserExperience, serveDetailUserExperienceTitle,
          serveDetailUserInfoRoot, serveDetailUserIv, serveDetailUserName, serveDetailUserRoot);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
