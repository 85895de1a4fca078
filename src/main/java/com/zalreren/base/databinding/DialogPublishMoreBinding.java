/*
 * Collects the eight child views of the dialog_publish_more layout into one object rooted at a
 * LinearLayout: image views, two ConstraintLayout containers, a text view and a JellyToggleButton.
 * inflate builds the tree and delegates to bind, which looks up each child by ID in the order the
 * fields appear. It either returns a fully populated instance or throws, naming the first absent
 * ID. Fields are public and final, so callers reach the views directly and cannot reassign them.
 */
package com.zalreren.base.databinding;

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

import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.zalreren.base.R;

public final class DialogPublishMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final ImageView goodsLineIv;

  @NonNull
  public final ConstraintLayout goodsRoot;

  @NonNull
  public final ImageView rewardIv;

  @NonNull
  public final ConstraintLayout rewardRoot;

  @NonNull
  public final JellyToggleButton rewardSwitch;

  @NonNull
  public final TextView rewardTv;

  /**
   * Constructor parameters carry the layout ID names while the fields use shorter names; for
   * example publishMoreGoodsLine is stored in goodsLineIv.
   */
  private DialogPublishMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView publishMoreClose, @NonNull ImageView publishMoreGoodsIv,
      @NonNull ImageView publishMoreGoodsLine, @NonNull ConstraintLayout publishMoreGoodsRoot,
      @NonNull ImageView publishMoreRewardIv, @NonNull ConstraintLayout publishMoreRewardRoot,
      @NonNull JellyToggleButton publishMoreRewardSwitch, @NonNull TextView publishMoreRewardTv) {
    this.root = rootView;
    this.closeIv = publishMoreClose;
    this.goodsIv = publishMoreGoodsIv;
    this.goodsLineIv = publishMoreGoodsLine;
    this.goodsRoot = publishMoreGoodsRoot;
    this.rewardIv = publishMoreRewardIv;
    this.rewardRoot = publishMoreRewardRoot;
    this.rewardSwitch = publishMoreRewardSwitch;
    this.rewardTv = publishMoreRewardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPublishMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root. Attachment is handled by
    // addView, so attached and detached roots both pass through bind unchanged.
    View root = inflater.inflate(R.layout.dialog_publish_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup fails and the block is left, id
      // still holds the ID that was not found. With closeIv and goodsIv present but goodsLineIv
      // absent, the message names publishMoreGoodsLine.
      id = R.id.publishMoreClose;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.publishMoreGoodsIv;
      ImageView goodsIv = rootView.findViewById(id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.publishMoreGoodsLine;
      ImageView goodsLineIv = rootView.findViewById(id);
      if (goodsLineIv == null) {
        break missingId;
      }

      id = R.id.publishMoreGoodsRoot;
      ConstraintLayout goodsRoot = rootView.findViewById(id);
      if (goodsRoot == null) {
        break missingId;
      }

      id = R.id.publishMoreRewardIv;
      ImageView rewardIv = rootView.findViewById(id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.publishMoreRewardRoot;
      ConstraintLayout rewardRoot = rootView.findViewById(id);
      if (rewardRoot == null) {
        break missingId;
      }

      id = R.id.publishMoreRewardSwitch;
      // findViewById is generic, so a view with this ID that is not a JellyToggleButton fails with
      // ClassCastException on assignment rather than taking the missing-view path.
      JellyToggleButton rewardSwitch = rootView.findViewById(id);
      if (rewardSwitch == null) {
        break missingId;
      }

      id = R.id.publishMoreRewardTv;
      TextView rewardTv = rootView.findViewById(id);
      if (rewardTv == null) {
        break missingId;
      }

      return new DialogPublishMoreBinding((LinearLayout) rootView, closeIv, goodsIv, goodsLineIv,
          goodsRoot, rewardIv, rewardRoot, rewardSwitch, rewardTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
