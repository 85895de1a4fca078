/*
 * Binds the item_publish_img_video layout, whose root is the app's RoundSquareRelativeLayout, and
 * exposes two FrameLayouts and an ImageView from it. inflate creates the tree without attaching,
 * optionally adds it to the parent, then calls bind. bind finds the three children by ID in a
 * fixed order and constructs the holder only when all of them are found.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;
import com.zalreren.pethelper.view.RoundSquareRelativeLayout;

public final class ItemPublishImgVideoBinding implements ViewBinding {
  @NonNull
  private final RoundSquareRelativeLayout rootView;

  @NonNull
  public final FrameLayout itemPublishDel;

  @NonNull
  public final ImageView itemPublishImgVideo;

  @NonNull
  public final FrameLayout itemPublishModify;

  private ItemPublishImgVideoBinding(@NonNull RoundSquareRelativeLayout rootView,
      @NonNull FrameLayout itemPublishDel, @NonNull ImageView itemPublishImgVideo,
      @NonNull FrameLayout itemPublishModify) {
    this.rootView = rootView;
    this.itemPublishDel = itemPublishDel;
    this.itemPublishImgVideo = itemPublishImgVideo;
    this.itemPublishModify = itemPublishModify;
  }

  @Override
  @NonNull
  public RoundSquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; passing null with attachToParent true would fail
    // at addView below.
    View root = inflater.inflate(R.layout.item_publish_img_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishImgVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are looked up as itemPublishDel, then itemPublishImgVideo, then
      // itemPublishModify. The first one missing ends the block with id still set to it: a layout
      // lacking only itemPublishModify gets past the first two lookups and reports that ID.
      id = R.id.itemPublishDel;
      FrameLayout itemPublishDel = rootView.findViewById(id);
      if (itemPublishDel == null) {
        break missingId;
      }
      id = R.id.itemPublishImgVideo;
      ImageView itemPublishImgVideo = rootView.findViewById(id);
      if (itemPublishImgVideo == null) {
        break missingId;
      }
      id = R.id.itemPublishModify;
      FrameLayout itemPublishModify = rootView.findViewById(id);
      if (itemPublishModify == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a RoundSquareRelativeLayout.
      return new ItemPublishImgVideoBinding((RoundSquareRelativeLayout) rootView, itemPublishDel,
          itemPublishImgVideo, itemPublishModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
