/*
 * Binds the item_rank_top_list layout, a ConstraintLayout root with eight required children: a
 * LinearLayout, three ImageViews, three TextViews and the app's CustomAvatarImageView. Both
 * inflate overloads create the view tree and pass its root to bind. bind resolves each child by ID
 * and constructs the holder in one call, only after all eight lookups succeed. Every field is
 * final and is set once in the private constructor.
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
import com.zalreren.pethelper.view.CustomAvatarImageView;

public final class ItemRankTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cluRankInfo is a LinearLayout nested inside the root and found by its own ID; it is not the
   * root itself.
   */
  @NonNull
  public final LinearLayout cluRankInfo;

  @NonNull
  public final ImageView rankArrowIv;

  @NonNull
  public final CustomAvatarImageView rankAvatar;

  @NonNull
  public final TextView rankExpertAtt;

  @NonNull
  public final ImageView rankHotIv;

  @NonNull
  public final TextView rankHotNum;

  @NonNull
  public final ImageView rankLogo;

  @NonNull
  public final TextView rankName;

  /**
   * The parameters are positional and of mixed view types, so any reordering here must be mirrored
   * in the call inside bind. Otherwise swapped ImageView or TextView slots would still compile
   * while binding the wrong views.
   */
  private ItemRankTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cluRankInfo, @NonNull ImageView rankArrowIv,
      @NonNull CustomAvatarImageView rankAvatar, @NonNull TextView rankExpertAtt,
      @NonNull ImageView rankHotIv, @NonNull TextView rankHotNum, @NonNull ImageView rankLogo,
      @NonNull TextView rankName) {
    this.rootView = rootView;
    this.cluRankInfo = cluRankInfo;
    this.rankArrowIv = rankArrowIv;
    this.rankAvatar = rankAvatar;
    this.rankExpertAtt = rankExpertAtt;
    this.rankHotIv = rankHotIv;
    this.rankHotNum = rankHotNum;
    this.rankLogo = rankLogo;
    this.rankName = rankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the ConstraintLayout as the returned view; the
    // flag is applied by the addView call that follows.
    View root = inflater.inflate(R.layout.item_rank_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankTopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups run in field order and stop at the first null. If both rankHotIv and
      // rankLogo are missing, for example, the message names only rankHotIv.
      id = R.id.cluRankInfo;
      LinearLayout cluRankInfo = rootView.findViewById(id);
      if (cluRankInfo == null) {
        break missingId;
      }
      id = R.id.rankArrowIv;
      ImageView rankArrowIv = rootView.findViewById(id);
      if (rankArrowIv == null) {
        break missingId;
      }
      id = R.id.rankAvatar;
      CustomAvatarImageView rankAvatar = rootView.findViewById(id);
      if (rankAvatar == null) {
        break missingId;
      }
      id = R.id.rankExpertAtt;
      TextView rankExpertAtt = rootView.findViewById(id);
      if (rankExpertAtt == null) {
        break missingId;
      }
      id = R.id.rankHotIv;
      ImageView rankHotIv = rootView.findViewById(id);
      if (rankHotIv == null) {
        break missingId;
      }
      id = R.id.rankHotNum;
      TextView rankHotNum = rootView.findViewById(id);
      if (rankHotNum == null) {
        break missingId;
      }
      id = R.id.rankLogo;
      ImageView rankLogo = rootView.findViewById(id);
      if (rankLogo == null) {
        break missingId;
      }
      id = R.id.rankName;
      TextView rankName = rootView.findViewById(id);
      if (rankName == null) {
        break missingId;
      }
      // The root cast requires a ConstraintLayout at the top of the layout; any other root throws
      // ClassCastException.
      return new ItemRankTopListBinding((ConstraintLayout) rootView, cluRankInfo, rankArrowIv,
          rankAvatar, rankExpertAtt, rankHotIv, rankHotNum, rankLogo, rankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
