/*
 * Holds the eleven child views of the post header layout, found under a ConstraintLayout root.
 * They are the avatar (the app's own avatar view type), the badge icon, name and container, a
 * creator icon, name, time, device and type texts, a report container and the user section.
 * inflate builds the tree and hands it to bind, which checks each id in a fixed order and returns
 * a binding only when all are present. Callers then reach every view through the public final
 * fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;

public final class LayoutPostHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare CustomAvatarImageView, or a subclass of it, under commonPostAvatar;
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CustomAvatarImageView avatar;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeName;

  @NonNull
  public final RelativeLayout badgeRoot;

  @NonNull
  public final ImageView creatorIcon;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout report;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout userRoot;

  private LayoutPostHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAvatarImageView avatar, @NonNull ImageView badgeIcon,
      @NonNull TextView badgeName, @NonNull RelativeLayout badgeRoot,
      @NonNull ImageView creatorIcon, @NonNull TextView device, @NonNull TextView name,
      @NonNull FrameLayout report, @NonNull TextView time, @NonNull TextView type,
      @NonNull LinearLayout userRoot) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeIcon = badgeIcon;
    this.badgeName = badgeName;
    this.badgeRoot = badgeRoot;
    this.creatorIcon = creatorIcon;
    this.device = device;
    this.name = name;
    this.report = report;
    this.time = time;
    this.type = type;
    this.userRoot = userRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.layout_post_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostHeadBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup in progress, so a break reports the first missing view in
    // check order. For example, with report and time both absent, the message names
    // commonPostReport, because report is checked before time.
    missingId: {
      id = R.id.commonPostAvatar;
      CustomAvatarImageView avatar = (CustomAvatarImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.commonPostBadgeIv;
      ImageView badgeIcon = (ImageView) rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.commonPostBadgeName;
      TextView badgeName = (TextView) rootView.findViewById(id);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.commonPostBadgeRoot;
      RelativeLayout badgeRoot = (RelativeLayout) rootView.findViewById(id);
      if (badgeRoot == null) {
        break missingId;
      }

      id = R.id.commonPostCreatorIv;
      ImageView creatorIcon = (ImageView) rootView.findViewById(id);
      if (creatorIcon == null) {
        break missingId;
      }

      id = R.id.commonPostDevice;
      TextView device = (TextView) rootView.findViewById(id);
      if (device == null) {
        break missingId;
      }

      id = R.id.commonPostName;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.commonPostReport;
      // Each cast here ties the field type to the view class declared in the layout. If report
      // became something other than a FrameLayout, this line would throw ClassCastException
      // instead of returning a binding.
      FrameLayout report = (FrameLayout) rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.commonPostTime;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.commonPostType;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.commonPostUserRoot;
      LinearLayout userRoot = (LinearLayout) rootView.findViewById(id);
      if (userRoot == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes only after all eleven lookups, so a wrong root
      // type surfaces here and not as a missing-view error.
      return new LayoutPostHeadBinding((ConstraintLayout) rootView, avatar, badgeIcon, badgeName,
          badgeRoot, creatorIcon, device, name, report, time, type, userRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
