/*
 * Binds the prize detail layout to typed view references. inflate builds the tree from
 * R.layout.activity_prize_detail and passes it to bind. bind looks up fifteen child views by id
 * and hands them, with the root, to the private constructor. bind is the only way to get an
 * instance, so every public field is set once and is non-null. Callers either use inflate or call
 * bind on a tree they inflated themselves. In both cases the root must be a ConstraintLayout, and
 * getRoot returns that same root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityPrizeDetailBinding implements ViewBinding {
  /**
   * The top view of the tree that bind received; getRoot returns this same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and filled by bind from the view with the matching id. None
   * can be null after construction, because bind throws before reaching the constructor if any
   * lookup fails.
   */
  @NonNull
  public final TextView prizeDetailAddress;

  @NonNull
  public final LinearLayout prizeDetailAddressRoot;

  @NonNull
  public final TitleBar prizeDetailBar;

  @NonNull
  public final ConstraintLayout prizeDetailBot;

  @NonNull
  public final TextView prizeDetailConnect;

  @NonNull
  public final ConstraintLayout prizeDetailGoodsRoot;

  @NonNull
  public final ImageView prizeDetailImg;

  @NonNull
  public final TextView prizeDetailInfo;

  @NonNull
  public final TextView prizeDetailName;

  @NonNull
  public final ConstraintLayout prizeDetailRoot;

  @NonNull
  public final TextView prizeDetailStatus;

  @NonNull
  public final TextView prizeDetailTime;

  @NonNull
  public final TextView prizeDetailTrack;

  @NonNull
  public final TextView prizeDetailTrackTip;

  @NonNull
  public final TextView prizeDetailType;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; it
   * only stores references and does no lookups.
   */
  private ActivityPrizeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView prizeDetailAddress, @NonNull LinearLayout prizeDetailAddressRoot,
      @NonNull TitleBar prizeDetailBar, @NonNull ConstraintLayout prizeDetailBot,
      @NonNull TextView prizeDetailConnect, @NonNull ConstraintLayout prizeDetailGoodsRoot,
      @NonNull ImageView prizeDetailImg, @NonNull TextView prizeDetailInfo,
      @NonNull TextView prizeDetailName, @NonNull ConstraintLayout prizeDetailRoot,
      @NonNull TextView prizeDetailStatus, @NonNull TextView prizeDetailTime,
      @NonNull TextView prizeDetailTrack, @NonNull TextView prizeDetailTrackTip,
      @NonNull TextView prizeDetailType) {
    this.rootView = rootView;
    this.prizeDetailAddress = prizeDetailAddress;
    this.prizeDetailAddressRoot = prizeDetailAddressRoot;
    this.prizeDetailBar = prizeDetailBar;
    this.prizeDetailBot = prizeDetailBot;
    this.prizeDetailConnect = prizeDetailConnect;
    this.prizeDetailGoodsRoot = prizeDetailGoodsRoot;
    this.prizeDetailImg = prizeDetailImg;
    this.prizeDetailInfo = prizeDetailInfo;
    this.prizeDetailName = prizeDetailName;
    this.prizeDetailRoot = prizeDetailRoot;
    this.prizeDetailStatus = prizeDetailStatus;
    this.prizeDetailTime = prizeDetailTime;
    this.prizeDetailTrack = prizeDetailTrack;
    this.prizeDetailTrackTip = prizeDetailTrackTip;
    this.prizeDetailType = prizeDetailType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies LayoutParams for the root;
    // attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_prize_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required id fails here at creation
    // time.
    return bind(root);
  }

  /**
   * Searches rootView's subtree with findViewById in a fixed order and keeps the current id in id
   * so the failure path can name it. Because findViewById is generic, a view with the right id but
   * the wrong class throws ClassCastException at its assignment, not the NullPointerException
   * below.
   */
  @NonNull
  public static ActivityPrizeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order only affects the error message. If both prizeDetailBar and prizeDetailImg were
      // missing, id would still hold R.id.prizeDetailBar at the break, so only that name would be
      // reported.
      id = R.id.prizeDetailAddress;
      TextView prizeDetailAddress = rootView.findViewById(id);
      if (prizeDetailAddress == null) {
        break missingId;
      }

      id = R.id.prizeDetailAddressRoot;
      LinearLayout prizeDetailAddressRoot = rootView.findViewById(id);
      if (prizeDetailAddressRoot == null) {
        break missingId;
      }

      id = R.id.prizeDetailBar;
      TitleBar prizeDetailBar = rootView.findViewById(id);
      if (prizeDetailBar == null) {
        break missingId;
      }

      id = R.id.prizeDetailBot;
      ConstraintLayout prizeDetailBot = rootView.findViewById(id);
      if (prizeDetailBot == null) {
        break missingId;
      }

      id = R.id.prizeDetailConnect;
      TextView prizeDetailConnect = rootView.findViewById(id);
      if (prizeDetailConnect == null) {
        break missingId;
      }

      id = R.id.prizeDetailGoodsRoot;
      ConstraintLayout prizeDetailGoodsRoot = rootView.findViewById(id);
      if (prizeDetailGoodsRoot == null) {
        break missingId;
      }

      id = R.id.prizeDetailImg;
      ImageView prizeDetailImg = rootView.findViewById(id);
      if (prizeDetailImg == null) {
        break missingId;
      }

      id = R.id.prizeDetailInfo;
      TextView prizeDetailInfo = rootView.findViewById(id);
      if (prizeDetailInfo == null) {
        break missingId;
      }

      id = R.id.prizeDetailName;
      TextView prizeDetailName = rootView.findViewById(id);
      if (prizeDetailName == null) {
        break missingId;
      }

      id = R.id.prizeDetailRoot;
      ConstraintLayout prizeDetailRoot = rootView.findViewById(id);
      if (prizeDetailRoot == null) {
        break missingId;
      }

      id = R.id.prizeDetailStatus;
      TextView prizeDetailStatus = rootView.findViewById(id);
      if (prizeDetailStatus == null) {
        break missingId;
      }

      id = R.id.prizeDetailTime;
      TextView prizeDetailTime = rootView.findViewById(id);
      if (prizeDetailTime == null) {
        break missingId;
      }

      id = R.id.prizeDetailTrack;
      TextView prizeDetailTrack = rootView.findViewById(id);
      if (prizeDetailTrack == null) {
        break missingId;
      }

      id = R.id.prizeDetailTrackTip;
      TextView prizeDetailTrackTip = rootView.findViewById(id);
      if (prizeDetailTrackTip == null) {
        break missingId;
      }

      id = R.id.prizeDetailType;
      TextView prizeDetailType = rootView.findViewById(id);
      if (prizeDetailType == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout's top view
      // to be a ConstraintLayout.
      return new ActivityPrizeDetailBinding((ConstraintLayout) rootView, prizeDetailAddress,
          prizeDetailAddressRoot, prizeDetailBar, prizeDetailBot, prizeDetailConnect,
          prizeDetailGoodsRoot, prizeDetailImg, prizeDetailInfo, prizeDetailName, prizeDetailRoot,
          prizeDetailStatus, prizeDetailTime, prizeDetailTrack, prizeDetailTrackTip,
          prizeDetailType);
    }
    // At this point id holds the first id whose lookup returned null, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; one absent view makes the whole bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
