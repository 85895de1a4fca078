/*
 * Gives typed access to the item_dynamic_skeleton layout: a LinearLayout root and eleven child
 * views held in final public fields. The two inflate methods create the view tree and hand it to
 * bind. bind finds each child by id in field order and constructs the holder only when all eleven
 * are present. Otherwise it throws a NullPointerException that names the first missing id.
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

public final class ItemDynamicSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonPostCommentRoot;

  @NonNull
  public final LinearLayout commonPostLookRoot;

  @NonNull
  public final CircleImageView dynamicAvatar;

  @NonNull
  public final TextView dynamicDevice;

  @NonNull
  public final TextView dynamicName;

  @NonNull
  public final FrameLayout dynamicReport;

  @NonNull
  public final ImageView dynamicSystemIv;

  @NonNull
  public final TextView dynamicTime;

  @NonNull
  public final TextView dynamicTopic;

  @NonNull
  public final LinearLayout dynamicTopicRoot;

  @NonNull
  public final TextView dynamicType;

  /**
   * The constructor is private, so every instance passes through the null checks in bind.
   */
  private ItemDynamicSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonPostCommentRoot, @NonNull LinearLayout commonPostLookRoot,
      @NonNull CircleImageView dynamicAvatar, @NonNull TextView dynamicDevice,
      @NonNull TextView dynamicName, @NonNull FrameLayout dynamicReport,
      @NonNull ImageView dynamicSystemIv, @NonNull TextView dynamicTime,
      @NonNull TextView dynamicTopic, @NonNull LinearLayout dynamicTopicRoot,
      @NonNull TextView dynamicType) {
    this.rootView = rootView;
    this.commonPostCommentRoot = commonPostCommentRoot;
    this.commonPostLookRoot = commonPostLookRoot;
    this.dynamicAvatar = dynamicAvatar;
    this.dynamicDevice = dynamicDevice;
    this.dynamicName = dynamicName;
    this.dynamicReport = dynamicReport;
    this.dynamicSystemIv = dynamicSystemIv;
    this.dynamicTime = dynamicTime;
    this.dynamicTopic = dynamicTopic;
    this.dynamicTopicRoot = dynamicTopicRoot;
    this.dynamicType = dynamicType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived LayoutParams and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is this layout's root. parent is only
    // used to build matching LayoutParams. When attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.item_dynamic_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSkeletonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Several ids here, such as dynamicAvatar and dynamicTopicRoot, share names with ids in the
    // item_dynamic layout. Each lookup is scoped to rootView, so the views resolved always belong
    // to the tree passed in.
    missingId: {
      // The order of these lookups decides which id is named when more than one is absent. Here
      // commonPostCommentRoot is checked first.
      id = R.id.commonPostCommentRoot;
      LinearLayout commonPostCommentRoot = rootView.findViewById(id);
      if (commonPostCommentRoot == null) {
        break missingId;
      }

      id = R.id.commonPostLookRoot;
      LinearLayout commonPostLookRoot = rootView.findViewById(id);
      if (commonPostLookRoot == null) {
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

      id = R.id.dynamicTime;
      TextView dynamicTime = rootView.findViewById(id);
      if (dynamicTime == null) {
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

      // This line is reached only after all eleven lookups succeed. The cast assumes the inflated
      // root is a LinearLayout and throws ClassCastException if it is not.
      return new ItemDynamicSkeletonBinding((LinearLayout) rootView, commonPostCommentRoot,
          commonPostLookRoot, dynamicAvatar, dynamicDevice, dynamicName, dynamicReport,
          dynamicSystemIv, dynamicTime, dynamicTopic, dynamicTopicRoot, dynamicType);
    }
    // The resource name, in "package:type/entry" form, of the id that failed makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
