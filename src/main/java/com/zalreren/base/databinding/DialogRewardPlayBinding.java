/*
 * Binds the dialog_reward_play layout, whose root is a ConstraintLayout. getRoot, the private
 * constructor and the cast in bind all use that type, and the close control is a LinearLayout
 * child, not the root. The layout exposes a close container, two reward images, a tip image and
 * two text views. inflate hands the new tree to bind, which resolves the six children in field
 * order and either returns a complete instance or throws, naming the first absent ID.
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

import com.zalreren.base.R;

public final class DialogRewardPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final ImageView rewardIv;

  @NonNull
  public final ImageView rewardLightIv;

  @NonNull
  public final ImageView rewardTipImg;

  @NonNull
  public final TextView rewardTipTv;

  @NonNull
  public final TextView rewardTv;

  /**
   * Parameters follow the layout IDs, such as playCloseLl, and are stored without the play prefix,
   * as in closeLayout.
   */
  private DialogRewardPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout playCloseLl, @NonNull ImageView playRewardIv,
      @NonNull ImageView playRewardLightIv, @NonNull ImageView playRewardTipImg,
      @NonNull TextView playRewardTipTv, @NonNull TextView playRewardTv) {
    this.root = rootView;
    this.closeLayout = playCloseLl;
    this.rewardIv = playRewardIv;
    this.rewardLightIv = playRewardLightIv;
    this.rewardTipImg = playRewardTipImg;
    this.rewardTipTv = playRewardTipTv;
    this.rewardTv = playRewardTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRewardPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_reward_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // closeLayout is looked up as a LinearLayout; if the view with this ID has another type, the
      // assignment throws ClassCastException rather than breaking out.
      id = R.id.playCloseLl;
      LinearLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.playRewardIv;
      ImageView rewardIv = rootView.findViewById(id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.playRewardLightIv;
      ImageView rewardLightIv = rootView.findViewById(id);
      if (rewardLightIv == null) {
        break missingId;
      }

      id = R.id.playRewardTipImg;
      ImageView rewardTipImg = rootView.findViewById(id);
      if (rewardTipImg == null) {
        break missingId;
      }

      id = R.id.playRewardTipTv;
      TextView rewardTipTv = rootView.findViewById(id);
      if (rewardTipTv == null) {
        break missingId;
      }

      id = R.id.playRewardTv;
      TextView rewardTv = rootView.findViewById(id);
      if (rewardTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException even when all children were found.
      return new DialogRewardPlayBinding((ConstraintLayout) rootView, closeLayout, rewardIv,
          rewardLightIv, rewardTipImg, rewardTipTv, rewardTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
