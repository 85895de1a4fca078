/*
 * Wraps the item_cul_rank layout: a ConstraintLayout root holding a CustomAvatarImageView, three
 * TextViews and an ImageView, each found by id. bind checks the five ids in field order and builds
 * the binding only when all exist. Otherwise it throws a NullPointerException with the first
 * absent id's name. Both inflate overloads end in that same check.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;

public final class ItemCulRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAvatarImageView cluRankAvatar;

  @NonNull
  public final TextView cluRankHot;

  @NonNull
  public final TextView cluRankInfo;

  @NonNull
  public final TextView cluRankName;

  @NonNull
  public final ImageView culRankLogo;

  private ItemCulRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAvatarImageView cluRankAvatar, @NonNull TextView cluRankHot,
      @NonNull TextView cluRankInfo, @NonNull TextView cluRankName,
      @NonNull ImageView culRankLogo) {
    this.rootView = rootView;
    this.cluRankAvatar = cluRankAvatar;
    this.cluRankHot = cluRankHot;
    this.cluRankInfo = cluRankInfo;
    this.cluRankName = cluRankName;
    this.culRankLogo = culRankLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCulRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCulRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. addView attaches afterwards because attachToRoot true
    // would make inflate return the parent instead of this root.
    View root = inflater.inflate(R.layout.item_cul_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCulRankBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cluRankAvatar;
      // The assignment casts to CustomAvatarImageView, so another view type under this id throws
      // ClassCastException instead of breaking out.
      CustomAvatarImageView cluRankAvatar = rootView.findViewById(id);
      if (cluRankAvatar == null) {
        break missingId;
      }

      id = R.id.cluRankHot;
      TextView cluRankHot = rootView.findViewById(id);
      if (cluRankHot == null) {
        break missingId;
      }

      id = R.id.cluRankInfo;
      TextView cluRankInfo = rootView.findViewById(id);
      if (cluRankInfo == null) {
        break missingId;
      }

      id = R.id.cluRankName;
      TextView cluRankName = rootView.findViewById(id);
      if (cluRankName == null) {
        break missingId;
      }

      // Example: if only culRankLogo were absent, the four lookups before it succeed and the
      // message names culRankLogo.
      id = R.id.culRankLogo;
      ImageView culRankLogo = rootView.findViewById(id);
      if (culRankLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemCulRankBinding((ConstraintLayout) rootView, cluRankAvatar, cluRankHot,
          cluRankInfo, cluRankName, culRankLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
