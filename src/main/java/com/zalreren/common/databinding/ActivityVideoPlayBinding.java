/*
 * Binds the activity_video_play layout, a RelativeLayout holding an ImageView backIv and a
 * VideoPlayerView. bind looks up backIv and then playerView by ID and throws a
 * NullPointerException naming whichever is missing first. playerRl takes no lookup, because the
 * root itself fills that field. Instances come only from inflate or bind, since the constructor is
 * private.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.common.view.VideoPlayerView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * This is the same object as rootView, so getRoot() and playerRl return one view, and a change
   * made through either field affects both.
   */
  @NonNull
  public final RelativeLayout playerRl;

  @NonNull
  public final VideoPlayerView playerView;

  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout playerRl, @NonNull VideoPlayerView playerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.playerRl = playerRl;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the explicit addView below does that only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      // The root layout itself serves as the player container.
      RelativeLayout playerRl = (RelativeLayout) rootView;

      // The RelativeLayout cast just above runs before this lookup, so a root of another type
      // fails with ClassCastException before playerView is checked.
      id = R.id.playerView;
      VideoPlayerView playerView = (VideoPlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, already cast, as playerRl.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, backIv, playerRl, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
