/*
 * Binds the views of the activity_invite_friend layout to typed final fields. The LinearLayout
 * root holds a NestedScrollView, a goods RecyclerView and several text, image and layout children.
 * Either inflate overload ends in bind, which checks seventeen IDs in a fixed order. It returns an
 * instance only when all are present and otherwise throws with the name of the first missing one.
 * An instance only holds the references passed to its constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityInviteFriendBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind fills it by casting the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout botLayout;

  @NonNull
  public final TextView botInviteText;

  @NonNull
  public final TextView canTipText;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final LinearLayout friendLeftLayout;

  @NonNull
  public final ImageView friendLineIcon;

  @NonNull
  public final TextView friendNumText;

  @NonNull
  public final LinearLayout friendRightLayout;

  @NonNull
  public final TextView friendScoreText;

  @NonNull
  public final TextView goodsMoreText;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the inviteT1 ID, as secondText is from inviteT2.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView topInviteText;

  /**
   * Several parameters share the type TextView or LinearLayout, so the argument order in bind must
   * match this list exactly. Swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  private ActivityInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botLayout, @NonNull TextView botInviteText,
      @NonNull TextView canTipText, @NonNull ImageView detailIcon,
      @NonNull LinearLayout friendLeftLayout, @NonNull ImageView friendLineIcon,
      @NonNull TextView friendNumText, @NonNull LinearLayout friendRightLayout,
      @NonNull TextView friendScoreText, @NonNull TextView goodsMoreText,
      @NonNull RecyclerView goodsRecyclerView, @NonNull LinearLayout midLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView tipText, @NonNull TextView topInviteText) {
    this.rootLayout = rootView;
    this.botLayout = botLayout;
    this.botInviteText = botInviteText;
    this.canTipText = canTipText;
    this.detailIcon = detailIcon;
    this.friendLeftLayout = friendLeftLayout;
    this.friendLineIcon = friendLineIcon;
    this.friendNumText = friendNumText;
    this.friendRightLayout = friendRightLayout;
    this.friendScoreText = friendScoreText;
    this.goodsMoreText = goodsMoreText;
    this.goodsRecyclerView = goodsRecyclerView;
    this.midLayout = midLayout;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tipText = tipText;
    this.topInviteText = topInviteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for placing getRoot() in
   * the window or a container.
   */
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root manually, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the failing ID when the block is left early.
    int id;
    // Each null result breaks out of this block to the throw after it. For example, if the first
    // twelve views exist but inviteScroll does not, the thirteenth check breaks with id equal to
    // R.id.inviteScroll, and that name appears in the message.
    missingId: {
      id = R.id.inviteBot;
      LinearLayout botLayout = rootView.findViewById(id);
      if (botLayout == null) {
        break missingId;
      }

      id = R.id.inviteBotInvite;
      TextView botInviteText = rootView.findViewById(id);
      if (botInviteText == null) {
        break missingId;
      }

      id = R.id.inviteCanTip;
      TextView canTipText = rootView.findViewById(id);
      if (canTipText == null) {
        break missingId;
      }

      id = R.id.inviteDetail;
      ImageView detailIcon = rootView.findViewById(id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.inviteFriendLeft;
      LinearLayout friendLeftLayout = rootView.findViewById(id);
      if (friendLeftLayout == null) {
        break missingId;
      }

      id = R.id.inviteFriendLine;
      ImageView friendLineIcon = rootView.findViewById(id);
      if (friendLineIcon == null) {
        break missingId;
      }

      id = R.id.inviteFriendNum;
      TextView friendNumText = rootView.findViewById(id);
      if (friendNumText == null) {
        break missingId;
      }

      id = R.id.inviteFriendRight;
      LinearLayout friendRightLayout = rootView.findViewById(id);
      if (friendRightLayout == null) {
        break missingId;
      }

      id = R.id.inviteFriendScore;
      TextView friendScoreText = rootView.findViewById(id);
      if (friendScoreText == null) {
        break missingId;
      }

      id = R.id.inviteGoodsMore;
      TextView goodsMoreText = rootView.findViewById(id);
      if (goodsMoreText == null) {
        break missingId;
      }

      id = R.id.inviteGoodsRv;
      RecyclerView goodsRecyclerView = rootView.findViewById(id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.inviteMid;
      LinearLayout midLayout = rootView.findViewById(id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.inviteScroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.inviteT1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.inviteT2;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.inviteTip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.inviteTopInvite;
      TextView topInviteText = rootView.findViewById(id);
      if (topInviteText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout; the arguments follow
      // the constructor's parameter order.
      return new ActivityInviteFriendBinding((LinearLayout) rootView, botLayout, botInviteText,
          canTipText, detailIcon, friendLeftLayout, friendLineIcon, friendNumText,
          friendRightLayout, friendScoreText, goodsMoreText, goodsRecyclerView, midLayout,
          scrollView, firstText, secondText, tipText, topInviteText);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
