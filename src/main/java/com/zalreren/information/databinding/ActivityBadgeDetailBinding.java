/*
 * Wraps the views of the activity_badge_detail layout in a typed holder with a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind finds eight child views by id and
 * either returns a fully populated instance or throws a NullPointerException naming the first id
 * it could not resolve.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.information.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityBadgeDetailBinding implements ViewBinding {
  /**
   * bind obtains this by casting its argument to ConstraintLayout, so the layout's root must be of
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView badgeDes;

  @NonNull
  public final TextView badgeName;

  @NonNull
  public final TextView badgePrivilege;

  @NonNull
  public final TitleBar badgeTB;

  /**
   * Holds the banner view as a raw BannerViewPager, with no type argument, exactly as it is
   * declared.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout csl;

  @NonNull
  public final TextView unLockTv;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ActivityBadgeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTv,
      @NonNull TextView badgeDes, @NonNull TextView badgeName, @NonNull TextView badgePrivilege,
      @NonNull TitleBar badgeTB, @NonNull BannerViewPager bannerView, @NonNull ConstraintLayout csl,
      @NonNull TextView unLockTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.badgeDes = badgeDes;
    this.badgeName = badgeName;
    this.badgePrivilege = badgePrivilege;
    this.badgeTB = badgeTB;
    this.bannerView = bannerView;
    this.csl = csl;
    this.unLockTv = unLockTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_badge_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks run from actionTv to unLockTv. The first null breaks out with id still set to that
    // view's id, so only one missing view is reported.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.badgeDes;
      TextView badgeDes = rootView.findViewById(id);
      if (badgeDes == null) {
        break missingId;
      }

      id = R.id.badgeName;
      TextView badgeName = rootView.findViewById(id);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.badgePrivilege;
      TextView badgePrivilege = rootView.findViewById(id);
      if (badgePrivilege == null) {
        break missingId;
      }

      id = R.id.badgeTB;
      TitleBar badgeTB = rootView.findViewById(id);
      if (badgeTB == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.csl;
      ConstraintLayout csl = rootView.findViewById(id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.unLockTv;
      TextView unLockTv = rootView.findViewById(id);
      if (unLockTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityBadgeDetailBinding((ConstraintLayout) rootView, actionTv, badgeDes,
          badgeName, badgePrivilege, badgeTB, bannerView, csl, unLockTv);
    }
    // For example, if csl is absent but the six views before it exist, the message ends with
    // ":id/csl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
