/*
 * Binds the alivc_crop_item_trim_video_thumbnail layout, a FrameLayout root containing a
 * SquareFrameLayout and an ImageView. inflate creates the tree and delegates to bind. bind finds
 * both views, throws naming the first one that is absent, and otherwise stores them with the root.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.common.ui.activity.video.view.SquareFrameLayout;

public final class AlivcCropItemTrimVideoThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareFrameLayout aliyunVideoTailorFrame;

  @NonNull
  public final ImageView aliyunVideoTailorImgItem;

  private AlivcCropItemTrimVideoThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull SquareFrameLayout aliyunVideoTailorFrame,
      @NonNull ImageView aliyunVideoTailorImgItem) {
    this.rootView = rootView;
    this.aliyunVideoTailorFrame = aliyunVideoTailorFrame;
    this.aliyunVideoTailorImgItem = aliyunVideoTailorImgItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcCropItemTrimVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only supplies the root's layout params. The root
   * is added to the parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static AlivcCropItemTrimVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_crop_item_trim_video_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcCropItemTrimVideoThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The frame is looked up before the image, so if both are missing the message names
    // aliyun_video_tailor_frame.
    missingId: {
      id = R.id.aliyun_video_tailor_frame;
      SquareFrameLayout aliyunVideoTailorFrame = rootView.findViewById(id);
      if (aliyunVideoTailorFrame == null) {
        break missingId;
      }

      id = R.id.aliyun_video_tailor_img_item;
      ImageView aliyunVideoTailorImgItem = rootView.findViewById(id);
      if (aliyunVideoTailorImgItem == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException here.
      return new AlivcCropItemTrimVideoThumbnailBinding((FrameLayout) rootView,
          aliyunVideoTailorFrame, aliyunVideoTailorImgItem);
    }
    // getResourceName turns the id left by the failed lookup into a readable name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
