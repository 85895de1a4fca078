/*
 * Binds item_common_pet_post, whose LinearLayout root holds two groups. The pet views are an
 * avatar, a ConstraintLayout, info and name text, a LinearLayout and a RecyclerView. The video
 * views are a CardView, cover and play images, and count and time text. bind fetches all eleven
 * children by id, stopping at the first that is absent, and builds a holder of public final
 * references. The inflate overloads inflate the layout, optionally attach it, and delegate to
 * bind, so the private constructor is reached only through bind's checks.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommonPetPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView commonPetAvatar;

  @NonNull
  public final ConstraintLayout commonPetCsl;

  @NonNull
  public final TextView commonPetInfo;

  @NonNull
  public final TextView commonPetName;

  @NonNull
  public final LinearLayout commonPetRoot;

  @NonNull
  public final RecyclerView commonPetRv;

  @NonNull
  public final TextView postVideoCount;

  @NonNull
  public final ImageView postVideoCover;

  @NonNull
  public final ImageView postVideoPlay;

  @NonNull
  public final CardView postVideoRoot;

  @NonNull
  public final TextView postVideoTime;

  private ItemCommonPetPostBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView commonPetAvatar, @NonNull ConstraintLayout commonPetCsl,
      @NonNull TextView commonPetInfo, @NonNull TextView commonPetName,
      @NonNull LinearLayout commonPetRoot, @NonNull RecyclerView commonPetRv,
      @NonNull TextView postVideoCount, @NonNull ImageView postVideoCover,
      @NonNull ImageView postVideoPlay, @NonNull CardView postVideoRoot,
      @NonNull TextView postVideoTime) {
    this.rootView = rootView;
    this.commonPetAvatar = commonPetAvatar;
    this.commonPetCsl = commonPetCsl;
    this.commonPetInfo = commonPetInfo;
    this.commonPetName = commonPetName;
    this.commonPetRoot = commonPetRoot;
    this.commonPetRv = commonPetRv;
    this.postVideoCount = postVideoCount;
    this.postVideoCover = postVideoCover;
    this.postVideoPlay = postVideoPlay;
    this.postVideoRoot = postVideoRoot;
    this.postVideoTime = postVideoTime;
  }

  @NonNull
  public static ItemCommonPetPostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores the id before the lookup, so after a break id names the view that was
    // missing. With eleven required views, a layout edit that drops any one of them makes bind
    // throw instead of returning a partly filled binding.
    missingId: {
      id = R.id.commonPetAvatar;
      CircleImageView commonPetAvatar = rootView.findViewById(id);
      if (commonPetAvatar == null) {
        break missingId;
      }

      id = R.id.commonPetCsl;
      ConstraintLayout commonPetCsl = rootView.findViewById(id);
      if (commonPetCsl == null) {
        break missingId;
      }

      id = R.id.commonPetInfo;
      TextView commonPetInfo = rootView.findViewById(id);
      if (commonPetInfo == null) {
        break missingId;
      }

      id = R.id.commonPetName;
      TextView commonPetName = rootView.findViewById(id);
      if (commonPetName == null) {
        break missingId;
      }

      id = R.id.commonPetRoot;
      LinearLayout commonPetRoot = rootView.findViewById(id);
      if (commonPetRoot == null) {
        break missingId;
      }

      // This binding sets no adapter or layout manager on the RecyclerView; it only holds the
      // reference.
      id = R.id.commonPetRv;
      RecyclerView commonPetRv = rootView.findViewById(id);
      if (commonPetRv == null) {
        break missingId;
      }

      id = R.id.postVideoCount;
      TextView postVideoCount = rootView.findViewById(id);
      if (postVideoCount == null) {
        break missingId;
      }

      id = R.id.postVideoCover;
      ImageView postVideoCover = rootView.findViewById(id);
      if (postVideoCover == null) {
        break missingId;
      }

      id = R.id.postVideoPlay;
      ImageView postVideoPlay = rootView.findViewById(id);
      if (postVideoPlay == null) {
        break missingId;
      }

      id = R.id.postVideoRoot;
      CardView postVideoRoot = rootView.findViewById(id);
      if (postVideoRoot == null) {
        break missingId;
      }

      id = R.id.postVideoTime;
      TextView postVideoTime = rootView.findViewById(id);
      if (postVideoTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast to LinearLayout, so
      // changing the layout's root type breaks this cast with ClassCastException.
      return new ItemCommonPetPostBinding((LinearLayout) rootView, commonPetAvatar, commonPetCsl,
          commonPetInfo, commonPetName, commonPetRoot, commonPetRv, postVideoCount, postVideoCover,
          postVideoPlay, postVideoRoot, postVideoTime);
    }
    // Resolves the failing id to its resource name; for example, a missing postVideoTime gives a
    // message ending in id/postVideoTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommonPetPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no container layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonPetPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root instead of
    // parent. parent, if given, still provides the layout parameters.
    View root = inflater.inflate(R.layout.item_common_pet_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
