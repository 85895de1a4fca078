/*
 * Binds the item_art_skeleton layout to ten typed children under a LinearLayout root: a
 * CircleImageView, two ImageViews, two LinearLayouts, a FrameLayout and four TextViews. inflate
 * creates the tree, and bind looks each child up by id in field declaration order, stopping with a
 * NullPointerException at the first id it cannot find. Otherwise the private constructor stores
 * all ten plus the root in final fields. The holder keeps no other state, so binding the same root
 * twice yields two holders over the same views.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemArtSkeletonBinding implements ViewBinding {
  /**
   * This is the view handed to bind, kept private and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView artAvatar;

  @NonNull
  public final LinearLayout artCommentRoot;

  @NonNull
  public final TextView artDevice;

  @NonNull
  public final ImageView artImg;

  @NonNull
  public final ImageView artLikeImg;

  @NonNull
  public final LinearLayout artLikeRoot;

  @NonNull
  public final TextView artNickname;

  @NonNull
  public final FrameLayout artReport;

  @NonNull
  public final TextView artTime;

  @NonNull
  public final TextView artTitle;

  private ItemArtSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView artAvatar, @NonNull LinearLayout artCommentRoot,
      @NonNull TextView artDevice, @NonNull ImageView artImg, @NonNull ImageView artLikeImg,
      @NonNull LinearLayout artLikeRoot, @NonNull TextView artNickname,
      @NonNull FrameLayout artReport, @NonNull TextView artTime, @NonNull TextView artTitle) {
    this.rootView = rootView;
    this.artAvatar = artAvatar;
    this.artCommentRoot = artCommentRoot;
    this.artDevice = artDevice;
    this.artImg = artImg;
    this.artLikeImg = artLikeImg;
    this.artLikeRoot = artLikeRoot;
    this.artNickname = artNickname;
    this.artReport = artReport;
    this.artTime = artTime;
    this.artTitle = artTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call yields the inflated root for bind; the parent is used only for
    // the root's layout params.
    View root = inflater.inflate(R.layout.item_art_skeleton, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtSkeletonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With artReport and artTitle both missing, seven lookups pass. The eighth sets id to
    // R.id.artReport and breaks, so artTitle is never checked and only artReport appears in the
    // message.
    missingId: {
      id = R.id.artAvatar;
      CircleImageView artAvatar = rootView.findViewById(id);
      if (artAvatar == null) {
        break missingId;
      }

      id = R.id.artCommentRoot;
      LinearLayout artCommentRoot = rootView.findViewById(id);
      if (artCommentRoot == null) {
        break missingId;
      }

      id = R.id.artDevice;
      TextView artDevice = rootView.findViewById(id);
      if (artDevice == null) {
        break missingId;
      }

      id = R.id.artImg;
      ImageView artImg = rootView.findViewById(id);
      if (artImg == null) {
        break missingId;
      }

      id = R.id.artLikeImg;
      ImageView artLikeImg = rootView.findViewById(id);
      if (artLikeImg == null) {
        break missingId;
      }

      id = R.id.artLikeRoot;
      LinearLayout artLikeRoot = rootView.findViewById(id);
      if (artLikeRoot == null) {
        break missingId;
      }

      id = R.id.artNickname;
      TextView artNickname = rootView.findViewById(id);
      if (artNickname == null) {
        break missingId;
      }

      id = R.id.artReport;
      FrameLayout artReport = rootView.findViewById(id);
      if (artReport == null) {
        break missingId;
      }

      id = R.id.artTime;
      TextView artTime = rootView.findViewById(id);
      if (artTime == null) {
        break missingId;
      }

      id = R.id.artTitle;
      TextView artTitle = rootView.findViewById(id);
      if (artTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root cast throws a ClassCastException unless the given view
      // is a LinearLayout.
      return new ItemArtSkeletonBinding((LinearLayout) rootView, artAvatar, artCommentRoot,
          artDevice, artImg, artLikeImg, artLikeRoot, artNickname, artReport, artTime, artTitle);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
