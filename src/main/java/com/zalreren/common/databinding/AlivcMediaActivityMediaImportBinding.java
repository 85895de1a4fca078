/*
 * Binds the views of the media import layout to typed fields so callers can reach them without
 * looking them up. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up twelve child views by resource ID and stops with an exception if any is absent. The
 * fields are final, so they refer to the same views for the life of the binding, and getRoot
 * returns the LinearLayout root.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class AlivcMediaActivityMediaImportBinding implements ViewBinding {
  /**
   * The layout root: the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final FrameLayout galleryActionBar;

  @NonNull
  public final ImageButton galleryCloseBtn;

  @NonNull
  public final FrameLayout galleryContainer;

  @NonNull
  public final ImageView galleryDrawer;

  @NonNull
  public final RecyclerView galleryMedia;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final RecyclerView selectedVideoList;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView durationValue;

  /**
   * Private, so instances come only from bind, which checks each child for null before calling
   * this. Several parameter names differ from the fields they fill (rlSelect to selectLayout,
   * rvSelectedVideo to selectedVideoList, tvDuration* to duration*), so keep the argument order in
   * bind in step with this list.
   */
  private AlivcMediaActivityMediaImportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextStep, @NonNull FrameLayout galleryActionBar,
      @NonNull ImageButton galleryCloseBtn, @NonNull FrameLayout galleryContainer,
      @NonNull ImageView galleryDrawer, @NonNull RecyclerView galleryMedia,
      @NonNull TextView galleryTitle, @NonNull RelativeLayout rlSelect,
      @NonNull RecyclerView rvSelectedVideo, @NonNull LinearLayout topPanel,
      @NonNull TextView tvDurationTitle, @NonNull TextView tvDurationValue) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.galleryActionBar = galleryActionBar;
    this.galleryCloseBtn = galleryCloseBtn;
    this.galleryContainer = galleryContainer;
    this.galleryDrawer = galleryDrawer;
    this.galleryMedia = galleryMedia;
    this.galleryTitle = galleryTitle;
    this.selectLayout = rlSelect;
    this.selectedVideoList = rvSelectedVideo;
    this.topPanel = topPanel;
    this.durationTitle = tvDurationTitle;
    this.durationValue = tvDurationValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes are not resolved against a container and the
   * root stays detached.
   */
  @NonNull
  public static AlivcMediaActivityMediaImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static AlivcMediaActivityMediaImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root and returning the parent. A
    // non-null parent still supplies layout params, and attaching is done by hand below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.alivc_media_activity_media_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, and the cast in the return throws
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static AlivcMediaActivityMediaImportBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error code below.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported.
      id = R.id.btn_next_step;
      Button btnNextStep = rootView.findViewById(id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.gallery_actionBar;
      FrameLayout galleryActionBar = rootView.findViewById(id);
      if (galleryActionBar == null) {
        break missingId;
      }

      id = R.id.gallery_closeBtn;
      ImageButton galleryCloseBtn = rootView.findViewById(id);
      if (galleryCloseBtn == null) {
        break missingId;
      }

      id = R.id.gallery_container;
      FrameLayout galleryContainer = rootView.findViewById(id);
      if (galleryContainer == null) {
        break missingId;
      }

      id = R.id.gallery_drawer;
      ImageView galleryDrawer = rootView.findViewById(id);
      if (galleryDrawer == null) {
        break missingId;
      }

      id = R.id.gallery_media;
      RecyclerView galleryMedia = rootView.findViewById(id);
      if (galleryMedia == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      TextView galleryTitle = rootView.findViewById(id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.rv_selected_video;
      RecyclerView selectedVideoList = rootView.findViewById(id);
      if (selectedVideoList == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView durationTitle = rootView.findViewById(id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      TextView durationValue = rootView.findViewById(id);
      if (durationValue == null) {
        break missingId;
      }

      return new AlivcMediaActivityMediaImportBinding((LinearLayout) rootView, btnNextStep,
          galleryActionBar, galleryCloseBtn, galleryContainer, galleryDrawer, galleryMedia,
          galleryTitle, selectLayout, selectedVideoList, topPanel, durationTitle, durationValue);
    }
    // Example: if the layout lacks gallery_media, the five earlier lookups succeed, id still holds
    // R.id.gallery_media, and getResourceName yields a name of the form package:id/gallery_media
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
