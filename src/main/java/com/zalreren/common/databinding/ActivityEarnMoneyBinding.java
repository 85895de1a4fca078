/*
 * Wraps the activity_earn_money layout, whose root is a LinearLayout, and exposes eleven of its
 * views: image views, text views, nested LinearLayouts and a NestedScrollView. inflate creates the
 * tree, optionally attaches it to a parent, and then delegates to bind. bind looks up every id
 * under the root in a fixed order, stopping at the first miss. Only a complete set of views
 * reaches the private constructor, so holders of a binding never see a null field. A missing view
 * surfaces as NullPointerException carrying the resource name of the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityEarnMoneyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, after a cast that throws
   * ClassCastException unless the layout root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView earnMoneyDetail;

  @NonNull
  public final LinearLayout earnMoneyMid;

  @NonNull
  public final ImageView earnMoneyRule;

  /**
   * findViewById in bind searches the whole tree under the root, so this field resolves wherever
   * the NestedScrollView sits in the layout.
   */
  @NonNull
  public final NestedScrollView earnMoneyScroll;

  @NonNull
  public final TextView earnMoneyT1;

  @NonNull
  public final TextView inviteEarnMoney;

  @NonNull
  public final TextView inviteFriendAward;

  @NonNull
  public final LinearLayout inviteFriendLeft;

  @NonNull
  public final ImageView inviteFriendLine;

  @NonNull
  public final TextView inviteFriendNum;

  @NonNull
  public final LinearLayout inviteFriendRight;

  private ActivityEarnMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView earnMoneyDetail, @NonNull LinearLayout earnMoneyMid,
      @NonNull ImageView earnMoneyRule, @NonNull NestedScrollView earnMoneyScroll,
      @NonNull TextView earnMoneyT1, @NonNull TextView inviteEarnMoney,
      @NonNull TextView inviteFriendAward, @NonNull LinearLayout inviteFriendLeft,
      @NonNull ImageView inviteFriendLine, @NonNull TextView inviteFriendNum,
      @NonNull LinearLayout inviteFriendRight) {
    this.rootView = rootView;
    this.earnMoneyDetail = earnMoneyDetail;
    this.earnMoneyMid = earnMoneyMid;
    this.earnMoneyRule = earnMoneyRule;
    this.earnMoneyScroll = earnMoneyScroll;
    this.earnMoneyT1 = earnMoneyT1;
    this.inviteEarnMoney = inviteEarnMoney;
    this.inviteFriendAward = inviteFriendAward;
    this.inviteFriendLeft = inviteFriendLeft;
    this.inviteFriendLine = inviteFriendLine;
    this.inviteFriendNum = inviteFriendNum;
    this.inviteFriendRight = inviteFriendRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching the view while still using parent for
    // layout params. The explicit addView below is then the only attach path, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_earn_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnMoneyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Eleven lookups run in declaration order. If earnMoneyRule is absent, the block exits at the
    // third step, and the eight views after it are never searched.
    missingId: {
      id = R.id.earnMoneyDetail;
      ImageView earnMoneyDetail = rootView.findViewById(id);
      if (earnMoneyDetail == null) {
        break missingId;
      }

      id = R.id.earnMoneyMid;
      LinearLayout earnMoneyMid = rootView.findViewById(id);
      if (earnMoneyMid == null) {
        break missingId;
      }

      id = R.id.earnMoneyRule;
      ImageView earnMoneyRule = rootView.findViewById(id);
      if (earnMoneyRule == null) {
        break missingId;
      }

      id = R.id.earnMoneyScroll;
      NestedScrollView earnMoneyScroll = rootView.findViewById(id);
      if (earnMoneyScroll == null) {
        break missingId;
      }

      id = R.id.earnMoneyT1;
      TextView earnMoneyT1 = rootView.findViewById(id);
      if (earnMoneyT1 == null) {
        break missingId;
      }

      id = R.id.inviteEarnMoney;
      TextView inviteEarnMoney = rootView.findViewById(id);
      if (inviteEarnMoney == null) {
        break missingId;
      }

      id = R.id.inviteFriendAward;
      TextView inviteFriendAward = rootView.findViewById(id);
      if (inviteFriendAward == null) {
        break missingId;
      }

      id = R.id.inviteFriendLeft;
      LinearLayout inviteFriendLeft = rootView.findViewById(id);
      if (inviteFriendLeft == null) {
        break missingId;
      }

      id = R.id.inviteFriendLine;
      ImageView inviteFriendLine = rootView.findViewById(id);
      if (inviteFriendLine == null) {
        break missingId;
      }

      id = R.id.inviteFriendNum;
      TextView inviteFriendNum = rootView.findViewById(id);
      if (inviteFriendNum == null) {
        break missingId;
      }

      id = R.id.inviteFriendRight;
      LinearLayout inviteFriendRight = rootView.findViewById(id);
      if (inviteFriendRight == null) {
        break missingId;
      }

      // Every view here is known non-null, so each field's NonNull annotation holds from
      // construction on.
      return new ActivityEarnMoneyBinding((LinearLayout) rootView, earnMoneyDetail, earnMoneyMid,
          earnMoneyRule, earnMoneyScroll, earnMoneyT1, inviteEarnMoney, inviteFriendAward,
          inviteFriendLeft, inviteFriendLine, inviteFriendNum, inviteFriendRight);
    }
    // Reports one id at a time. Fixing that view and binding again may reveal the next absent one
    // further down the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
