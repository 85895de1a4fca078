/*
 * Binds the gallery directory item layout to a LinearLayout root and six child views exposed as
 * final fields. inflate builds the tree and bind looks up each child by ID. A missing child stops
 * binding with a NullPointerException naming its resource, so the layout and this class must keep
 * the same IDs.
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

public final class AlivcMediaItemGalleryDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sortVideoLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView videoDirName;

  @NonNull
  public final TextView videoFileCount;

  @NonNull
  public final TextView videoLeftBracket;

  @NonNull
  public final TextView videoRightBracket;

  /**
   * The parameters videoLeftBrachet and videoRightBrachet fill the videoLeftBracket and
   * videoRightBracket fields, and bind passes its arguments in exactly this order.
   */
  private AlivcMediaItemGalleryDirBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sortVideoLayout, @NonNull ImageView thumbImage,
      @NonNull TextView videoDirName, @NonNull TextView videoFileCount,
      @NonNull TextView videoLeftBrachet, @NonNull TextView videoRightBrachet) {
    this.rootView = rootView;
    this.sortVideoLayout = sortVideoLayout;
    this.thumbImage = thumbImage;
    this.videoDirName = videoDirName;
    this.videoFileCount = videoFileCount;
    this.videoLeftBracket = videoLeftBrachet;
    this.videoRightBracket = videoRightBrachet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcMediaItemGalleryDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation, so bind gets the item root rather than the
   * parent. If attachToParent is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static AlivcMediaItemGalleryDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_media_item_gallery_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in order from sort_video_layout to video_right_brachet, and the first null
   * lookup leaves its ID in id and ends the block.
   */
  @NonNull
  public static AlivcMediaItemGalleryDirBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants, so a matching ID anywhere below the root
    // satisfies each check.
    missingId: {
      id = R.id.sort_video_layout;
      LinearLayout sortVideoLayout = rootView.findViewById(id);
      if (sortVideoLayout == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.video_dir_name;
      TextView videoDirName = rootView.findViewById(id);
      if (videoDirName == null) {
        break missingId;
      }

      id = R.id.video_file_count;
      TextView videoFileCount = rootView.findViewById(id);
      if (videoFileCount == null) {
        break missingId;
      }

      id = R.id.video_left_brachet;
      TextView videoLeftBracket = rootView.findViewById(id);
      if (videoLeftBracket == null) {
        break missingId;
      }

      id = R.id.video_right_brachet;
      TextView videoRightBracket = rootView.findViewById(id);
      if (videoRightBracket == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, and any other type throws
      // ClassCastException here.
      return new AlivcMediaItemGalleryDirBinding((LinearLayout) rootView, sortVideoLayout,
          thumbImage, videoDirName, videoFileCount, videoLeftBracket, videoRightBracket);
    }
    // Example: if thumb_image is absent, sort_video_layout was found, id holds R.id.thumb_image,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
