/*
 * Wraps the item_expert layout: a LinearLayout root holding five text views, an avatar view, an
 * image view and two inner LinearLayouts. Inflation always ends in bind, which finds the nine
 * children by identifier in field order and builds the holder, or throws a NullPointerException
 * naming the first identifier not found. The avatar field uses CustomAvatarImageView from another
 * package, so the layout must declare that type under expertAvatar.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;

public final class ItemExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expertAtt;

  /**
   * Typed as CustomAvatarImageView; bind's lookup casts to it, so a plain image view under this id
   * would throw ClassCastException.
   */
  @NonNull
  public final CustomAvatarImageView expertAvatar;

  @NonNull
  public final TextView expertContent;

  @NonNull
  public final TextView expertFans;

  @NonNull
  public final TextView expertNickname;

  @NonNull
  public final LinearLayout expertTopRoot;

  @NonNull
  public final ImageView expertUserIv;

  @NonNull
  public final LinearLayout expertUserRoot;

  @NonNull
  public final TextView expertUsername;

  private ItemExpertBinding(@NonNull LinearLayout rootView, @NonNull TextView expertAtt,
      @NonNull CustomAvatarImageView expertAvatar, @NonNull TextView expertContent,
      @NonNull TextView expertFans, @NonNull TextView expertNickname,
      @NonNull LinearLayout expertTopRoot, @NonNull ImageView expertUserIv,
      @NonNull LinearLayout expertUserRoot, @NonNull TextView expertUsername) {
    this.rootView = rootView;
    this.expertAtt = expertAtt;
    this.expertAvatar = expertAvatar;
    this.expertContent = expertContent;
    this.expertFans = expertFans;
    this.expertNickname = expertNickname;
    this.expertTopRoot = expertTopRoot;
    this.expertUserIv = expertUserIv;
    this.expertUserRoot = expertUserRoot;
    this.expertUsername = expertUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachToRoot stays false; the attach below, taken only
    // on request, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when the block is left by a break it still holds
    // the failing identifier; lookups after that one never run.
    int id;
    missingId: {
      id = R.id.expertAtt;
      TextView expertAtt = rootView.findViewById(id);
      if (expertAtt == null) {
        break missingId;
      }

      id = R.id.expertAvatar;
      CustomAvatarImageView expertAvatar = rootView.findViewById(id);
      if (expertAvatar == null) {
        break missingId;
      }

      id = R.id.expertContent;
      TextView expertContent = rootView.findViewById(id);
      if (expertContent == null) {
        break missingId;
      }

      id = R.id.expertFans;
      TextView expertFans = rootView.findViewById(id);
      if (expertFans == null) {
        break missingId;
      }

      id = R.id.expertNickname;
      TextView expertNickname = rootView.findViewById(id);
      if (expertNickname == null) {
        break missingId;
      }

      id = R.id.expertTopRoot;
      LinearLayout expertTopRoot = rootView.findViewById(id);
      if (expertTopRoot == null) {
        break missingId;
      }

      id = R.id.expertUserIv;
      ImageView expertUserIv = rootView.findViewById(id);
      if (expertUserIv == null) {
        break missingId;
      }

      id = R.id.expertUserRoot;
      LinearLayout expertUserRoot = rootView.findViewById(id);
      if (expertUserRoot == null) {
        break missingId;
      }

      id = R.id.expertUsername;
      TextView expertUsername = rootView.findViewById(id);
      if (expertUsername == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views; the root must also be a LinearLayout
      // for the cast to succeed.
      return new ItemExpertBinding((LinearLayout) rootView, expertAtt, expertAvatar, expertContent,
          expertFans, expertNickname, expertTopRoot, expertUserIv, expertUserRoot, expertUsername);
    }
    // For a missing expertUserRoot the message reads Missing required view with ID: followed by a
    // package:id/expertUserRoot name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
