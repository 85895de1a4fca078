/*
 * Binds the selected video item layout: a RelativeLayout root with delete and photo images and a
 * duration label. The inflate overloads produce the root, and bind resolves the three children,
 * throwing if any is missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class AlivcMediaItemVideoSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView durationText;

  /**
   * Maps the ivDelete, ivPhoto and tvDuration arguments to deleteImage, photoImage and
   * durationText, and bind supplies them in that order.
   */
  private AlivcMediaItemVideoSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.deleteImage = ivDelete;
    this.photoImage = ivPhoto;
    this.durationText = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcMediaItemVideoSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent afterwards, so bind always sees the item root.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AlivcMediaItemVideoSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_media_item_video_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcMediaItemVideoSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path, carrying the failing ID in
    // id.
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, and any other root type makes this cast throw
      // ClassCastException.
      return new AlivcMediaItemVideoSelectedBinding((RelativeLayout) rootView, deleteImage,
          photoImage, durationText);
    }
    // Example: with iv_delete and iv_photo found but tv_duration absent, the message names the
    // tv_duration resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
