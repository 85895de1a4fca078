/*
 * Binds the layout_video_player_view layout: a FrameLayout root containing one TextureView found
 * by id. inflate inflates the layout unattached, adds it to the parent only on request and passes
 * it to bind. bind either returns a holder for both views or throws NullPointerException naming
 * the missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class LayoutVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView playerTextureview;

  private LayoutVideoPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextureView playerTextureview) {
    this.rootView = rootView;
    this.playerTextureview = playerTextureview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take the parent's layout params without being
    // attached yet.
    View root = inflater.inflate(R.layout.layout_video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerViewBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id in "id".
    int id;
    missingId: {
      // With only one required child, any failure reports playerTextureview.
      id = R.id.playerTextureview;
      TextureView playerTextureview = rootView.findViewById(id);
      if (playerTextureview == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing TextureView is reported
      // before a wrong root type would be.
      return new LayoutVideoPlayerViewBinding((FrameLayout) rootView, playerTextureview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
