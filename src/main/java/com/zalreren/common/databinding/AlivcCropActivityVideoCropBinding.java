/*
 * Binds the alivc_crop_activity_video_crop layout, rooted at a RelativeLayout, to typed final
 * fields. The fields cover three ImageViews, a TextView, a LinearLayout, a FrameLayout, a
 * TextureView and several custom progress, seek-bar, trim-frame and horizontal-list views. inflate
 * builds the tree and delegates to bind. bind finds each child by id, throws naming the first one
 * that is absent, and otherwise passes all of them with the root to the private constructor.
 * trimRoot is not a child; it is the root itself.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.common.ui.activity.video.view.FanProgressBar;
import com.zalreren.common.ui.activity.video.view.HorizontalListView;
import com.zalreren.common.ui.activity.video.view.VideoSliceSeekBar;
import com.zalreren.common.ui.activity.video.view.VideoTrimFrameLayout;

public final class AlivcCropActivityVideoCropBinding implements ViewBinding {
  /**
   * The same object as trimRoot, which bind takes from the root instead of looking it up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aliyunBack;

  @NonNull
  public final FanProgressBar aliyunCropProgress;

  @NonNull
  public final FrameLayout aliyunCropProgressBg;

  @NonNull
  public final TextView aliyunDurationTxt;

  @NonNull
  public final LinearLayout aliyunListLayout;

  @NonNull
  public final ImageView aliyunNext;

  @NonNull
  public final VideoSliceSeekBar aliyunSeekBar;

  @NonNull
  public final ImageView aliyunTransform;

  @NonNull
  public final VideoTrimFrameLayout aliyunVideoSurfaceLayout;

  @NonNull
  public final HorizontalListView aliyunVideoTailorImageList;

  @NonNull
  public final TextureView aliyunVideoTextureview;

  @NonNull
  public final RelativeLayout trimRoot;

  /**
   * Several parameters share a type, for example the three ImageViews. Swapping two arguments in
   * the call from bind would still compile but would bind the wrong views.
   */
  private AlivcCropActivityVideoCropBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aliyunBack, @NonNull FanProgressBar aliyunCropProgress,
      @NonNull FrameLayout aliyunCropProgressBg, @NonNull TextView aliyunDurationTxt,
      @NonNull LinearLayout aliyunListLayout, @NonNull ImageView aliyunNext,
      @NonNull VideoSliceSeekBar aliyunSeekBar, @NonNull ImageView aliyunTransform,
      @NonNull VideoTrimFrameLayout aliyunVideoSurfaceLayout,
      @NonNull HorizontalListView aliyunVideoTailorImageList,
      @NonNull TextureView aliyunVideoTextureview, @NonNull RelativeLayout trimRoot) {
    this.rootView = rootView;
    this.aliyunBack = aliyunBack;
    this.aliyunCropProgress = aliyunCropProgress;
    this.aliyunCropProgressBg = aliyunCropProgressBg;
    this.aliyunDurationTxt = aliyunDurationTxt;
    this.aliyunListLayout = aliyunListLayout;
    this.aliyunNext = aliyunNext;
    this.aliyunSeekBar = aliyunSeekBar;
    this.aliyunTransform = aliyunTransform;
    this.aliyunVideoSurfaceLayout = aliyunVideoSurfaceLayout;
    this.aliyunVideoTailorImageList = aliyunVideoTailorImageList;
    this.aliyunVideoTextureview = aliyunVideoTextureview;
    this.trimRoot = trimRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcCropActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to the parent only when attachToParent is true,
   * which then requires a non-null parent. A given parent also supplies the root's layout params.
   */
  @NonNull
  public static AlivcCropActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_crop_activity_video_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcCropActivityVideoCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eleven lookups run in declaration order. id tracks the current one so the throw below can
    // name it. trimRoot is not searched for, so it can never trigger the missing path.
    missingId: {
      id = R.id.aliyun_back;
      ImageView aliyunBack = rootView.findViewById(id);
      if (aliyunBack == null) {
        break missingId;
      }

      id = R.id.aliyun_crop_progress;
      // The assignment casts whatever view has this id. A view of another class under this id
      // throws ClassCastException instead of reporting a missing view.
      FanProgressBar aliyunCropProgress = rootView.findViewById(id);
      if (aliyunCropProgress == null) {
        break missingId;
      }

      id = R.id.aliyun_crop_progress_bg;
      FrameLayout aliyunCropProgressBg = rootView.findViewById(id);
      if (aliyunCropProgressBg == null) {
        break missingId;
      }

      id = R.id.aliyun_duration_txt;
      TextView aliyunDurationTxt = rootView.findViewById(id);
      if (aliyunDurationTxt == null) {
        break missingId;
      }

      id = R.id.aliyun_list_layout;
      LinearLayout aliyunListLayout = rootView.findViewById(id);
      if (aliyunListLayout == null) {
        break missingId;
      }

      id = R.id.aliyun_next;
      ImageView aliyunNext = rootView.findViewById(id);
      if (aliyunNext == null) {
        break missingId;
      }

      id = R.id.aliyun_seek_bar;
      VideoSliceSeekBar aliyunSeekBar = rootView.findViewById(id);
      if (aliyunSeekBar == null) {
        break missingId;
      }

      id = R.id.aliyun_transform;
      ImageView aliyunTransform = rootView.findViewById(id);
      if (aliyunTransform == null) {
        break missingId;
      }

      id = R.id.aliyun_video_surfaceLayout;
      VideoTrimFrameLayout aliyunVideoSurfaceLayout = rootView.findViewById(id);
      if (aliyunVideoSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.aliyun_video_tailor_image_list;
      HorizontalListView aliyunVideoTailorImageList = rootView.findViewById(id);
      if (aliyunVideoTailorImageList == null) {
        break missingId;
      }

      id = R.id.aliyun_video_textureview;
      TextureView aliyunVideoTextureview = rootView.findViewById(id);
      if (aliyunVideoTextureview == null) {
        break missingId;
      }

      // trimRoot is the root cast, not a child. If the root is not a RelativeLayout, this cast
      // throws ClassCastException after all lookups have already succeeded.
      RelativeLayout trimRoot = (RelativeLayout) rootView;

      return new AlivcCropActivityVideoCropBinding((RelativeLayout) rootView, aliyunBack,
          aliyunCropProgress, aliyunCropProgressBg, aliyunDurationTxt, aliyunListLayout,
          aliyunNext, aliyunSeekBar, aliyunTransform, aliyunVideoSurfaceLayout,
          aliyunVideoTailorImageList, aliyunVideoTextureview, trimRoot);
    }
    // Example: if every view up to aliyun_seek_bar is found but aliyun_transform is not, id holds
    // R.id.aliyun_transform, and the message names that resource in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
