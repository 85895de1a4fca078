/*
 * Gives typed access to the views of the item_dynamic layout: a LinearLayout root plus twenty-one
 * child views, each held in a final public field. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated view straight to
 * bind. bind looks up every child by id in a fixed order and builds the object only when every
 * lookup succeeds, so a constructed holder has no null field. The first id that cannot be found is
 * reported by name in a NullPointerException. Instances hold only references to views in the
 * hierarchy and keep no other state.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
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
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDynamicBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView creatorIv;

  @NonNull
  public final LinearLayout creatorLl;

  @NonNull
  public final TextView creatorTv;

  @NonNull
  public final CircleImageView dynamicAvatar;

  @NonNull
  public final TextView dynamicDevice;

  @NonNull
  public final ImageNice9Layout dynamicImgLayout;

  @NonNull
  public final TextView dynamicName;

  @NonNull
  public final FrameLayout dynamicReport;

  @NonNull
  public final ImageView dynamicSystemIv;

  @NonNull
  public final LinearLayout dynamicSystemRoot;

  @NonNull
  public final TextView dynamicSystemTv;

  @NonNull
  public final TextView dynamicTime;

  @NonNull
  public final ExpandableTextView dynamicTitle;

  @NonNull
  public final TextView dynamicTopic;

  @NonNull
  public final LinearLayout dynamicTopicRoot;

  @NonNull
  public final TextView dynamicType;

  @NonNull
  public final TextView dynamicVideoCount;

  @NonNull
  public final ImageView dynamicVideoCover;

  @NonNull
  public final ImageView dynamicVideoPlay;

  @NonNull
  public final RelativeLayout dynamicVideoRoot;

  @NonNull
  public final TextView dynamicVideoTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ItemDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView creatorIv,
      @NonNull LinearLayout creatorLl, @NonNull TextView creatorTv,
      @NonNull CircleImageView dynamicAvatar, @NonNull TextView dynamicDevice,
      @NonNull ImageNice9Layout dynamicImgLayout, @NonNull TextView dynamicName,
      @NonNull FrameLayout dynamicReport, @NonNull ImageView dynamicSystemIv,
      @NonNull LinearLayout dynamicSystemRoot, @NonNull TextView dynamicSystemTv,
      @NonNull TextView dynamicTime, @NonNull ExpandableTextView dynamicTitle,
      @NonNull TextView dynamicTopic, @NonNull LinearLayout dynamicTopicRoot,
      @NonNull TextView dynamicType, @NonNull TextView dynamicVideoCount,
      @NonNull ImageView dynamicVideoCover, @NonNull ImageView dynamicVideoPlay,
      @NonNull RelativeLayout dynamicVideoRoot, @NonNull TextView dynamicVideoTime) {
    this.rootView = rootView;
    this.creatorIv = creatorIv;
    this.creatorLl = creatorLl;
    this.creatorTv = creatorTv;
    this.dynamicAvatar = dynamicAvatar;
    this.dynamicDevice = dynamicDevice;
    this.dynamicImgLayout = dynamicImgLayout;
    this.dynamicName = dynamicName;
    this.dynamicReport = dynamicReport;
    this.dynamicSystemIv = dynamicSystemIv;
    this.dynamicSystemRoot = dynamicSystemRoot;
    this.dynamicSystemTv = dynamicSystemTv;
    this.dynamicTime = dynamicTime;
    this.dynamicTitle = dynamicTitle;
    this.dynamicTopic = dynamicTopic;
    this.dynamicTopicRoot = dynamicTopicRoot;
    this.dynamicType = dynamicType;
    this.dynamicVideoCount = dynamicVideoCount;
    this.dynamicVideoCover = dynamicVideoCover;
    this.dynamicVideoPlay = dynamicVideoPlay;
    this.dynamicVideoRoot = dynamicVideoRoot;
    this.dynamicVideoTime = dynamicVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build LayoutParams, so the root's
    // layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned View is the layout's own root and not
    // parent. Passing parent still lets the inflater build LayoutParams for the root that match
    // parent's type. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is found with findViewById, which searches rootView and its descendants. The same
   * view tree can therefore be wrapped again later, for example when a recycled item view is
   * rebound.
   */
  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the id that failed, and control falls
    // through to the throw below. Reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in field order. If both creatorIv and creatorLl were absent, only creatorIv
      // would be reported, because the first failure ends the search.
      id = R.id.creatorIv;
      ImageView creatorIv = rootView.findViewById(id);
      if (creatorIv == null) {
        break missingId;
      }

      id = R.id.creatorLl;
      LinearLayout creatorLl = rootView.findViewById(id);
      if (creatorLl == null) {
        break missingId;
      }

      id = R.id.creatorTv;
      TextView creatorTv = rootView.findViewById(id);
      if (creatorTv == null) {
        break missingId;
      }

      id = R.id.dynamicAvatar;
      CircleImageView dynamicAvatar = rootView.findViewById(id);
      if (dynamicAvatar == null) {
        break missingId;
      }

      id = R.id.dynamicDevice;
      TextView dynamicDevice = rootView.findViewById(id);
      if (dynamicDevice == null) {
        break missingId;
      }

      id = R.id.dynamicImgLayout;
      ImageNice9Layout dynamicImgLayout = rootView.findViewById(id);
      if (dynamicImgLayout == null) {
        break missingId;
      }

      id = R.id.dynamicName;
      TextView dynamicName = rootView.findViewById(id);
      if (dynamicName == null) {
        break missingId;
      }

      id = R.id.dynamicReport;
      FrameLayout dynamicReport = rootView.findViewById(id);
      if (dynamicReport == null) {
        break missingId;
      }

      id = R.id.dynamicSystemIv;
      ImageView dynamicSystemIv = rootView.findViewById(id);
      if (dynamicSystemIv == null) {
        break missingId;
      }

      id = R.id.dynamicSystemRoot;
      LinearLayout dynamicSystemRoot = rootView.findViewById(id);
      if (dynamicSystemRoot == null) {
        break missingId;
      }

      id = R.id.dynamicSystemTv;
      TextView dynamicSystemTv = rootView.findViewById(id);
      if (dynamicSystemTv == null) {
        break missingId;
      }

      id = R.id.dynamicTime;
      TextView dynamicTime = rootView.findViewById(id);
      if (dynamicTime == null) {
        break missingId;
      }

      id = R.id.dynamicTitle;
      // The result is cast to the declared type on assignment. A view with this id but of a
      // different class throws ClassCastException here instead of taking the missing-view path.
      ExpandableTextView dynamicTitle = rootView.findViewById(id);
      if (dynamicTitle == null) {
        break missingId;
      }

      id = R.id.dynamicTopic;
      TextView dynamicTopic = rootView.findViewById(id);
      if (dynamicTopic == null) {
        break missingId;
      }

      id = R.id.dynamicTopicRoot;
      LinearLayout dynamicTopicRoot = rootView.findViewById(id);
      if (dynamicTopicRoot == null) {
        break missingId;
      }

      id = R.id.dynamicType;
      TextView dynamicType = rootView.findViewById(id);
      if (dynamicType == null) {
        break missingId;
      }

      id = R.id.dynamicVideoCount;
      TextView dynamicVideoCount = rootView.findViewById(id);
      if (dynamicVideoCount == null) {
        break missingId;
      }

      id = R.id.dynamicVideoCover;
      ImageView dynamicVideoCover = rootView.findViewById(id);
      if (dynamicVideoCover == null) {
        break missingId;
      }

      id = R.id.dynamicVideoPlay;
      ImageView dynamicVideoPlay = rootView.findViewById(id);
      if (dynamicVideoPlay == null) {
        break missingId;
      }

      id = R.id.dynamicVideoRoot;
      RelativeLayout dynamicVideoRoot = rootView.findViewById(id);
      if (dynamicVideoRoot == null) {
        break missingId;
      }

      id = R.id.dynamicVideoTime;
      TextView dynamicVideoTime = rootView.findViewById(id);
      if (dynamicVideoTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException rather than the missing-view exception.
      return new ItemDynamicBinding((LinearLayout) rootView, creatorIv, creatorLl, creatorTv,
          dynamicAvatar, dynamicDevice, dynamicImgLayout, dynamicName, dynamicReport, dynamicSystemIv,
          dynamicSystemRoot, dynamicSystemTv, dynamicTime, dynamicTitle, dynamicTopic,
          dynamicTopicRoot, dynamicType, dynamicVideoCount, dynamicVideoCover, dynamicVideoPlay,
          dynamicVideoRoot, dynamicVideoTime);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message ends
    // in something like id/dynamicTitle instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps bind's @NonNull contract, so callers never have to null-check the
    // holder or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
