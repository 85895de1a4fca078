/*
 * Binds the item_goods_comment layout, a LinearLayout root holding twelve required views: two
 * ExpandableTextViews, a CustomAvatarImageView, a RecyclerView, a MaterialRatingBar, two
 * LinearLayouts and five TextViews. Inflation goes through inflate, which always delegates to
 * bind. bind resolves every child with findViewById on the root, so each view may sit at any depth
 * under it. If all twelve are found, the holder is built with them in constructor order; otherwise
 * construction is abandoned and a NullPointerException reports the first missing id. The fields
 * are final and set once, so one holder stays tied to one inflated row.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemGoodsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView goodsCommentContentTv;

  @NonNull
  public final TextView goodsCommentDateTv;

  @NonNull
  public final CustomAvatarImageView goodsCommentHeadCiv;

  @NonNull
  public final TextView goodsCommentNameTv;

  @NonNull
  public final RecyclerView goodsCommentPicRv;

  @NonNull
  public final LinearLayout goodsCommentRelationLl;

  @NonNull
  public final LinearLayout goodsCommentReplyLl;

  @NonNull
  public final TextView goodsCommentReplyTv;

  @NonNull
  public final MaterialRatingBar goodsCommentScore;

  @NonNull
  public final TextView goodsCommentTypeTv;

  @NonNull
  public final ExpandableTextView goodsReplyContentTv;

  @NonNull
  public final TextView replyTipTv;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees that every argument
   * is a non-null view found under rootView.
   */
  private ItemGoodsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView goodsCommentContentTv, @NonNull TextView goodsCommentDateTv,
      @NonNull CustomAvatarImageView goodsCommentHeadCiv, @NonNull TextView goodsCommentNameTv,
      @NonNull RecyclerView goodsCommentPicRv, @NonNull LinearLayout goodsCommentRelationLl,
      @NonNull LinearLayout goodsCommentReplyLl, @NonNull TextView goodsCommentReplyTv,
      @NonNull MaterialRatingBar goodsCommentScore, @NonNull TextView goodsCommentTypeTv,
      @NonNull ExpandableTextView goodsReplyContentTv, @NonNull TextView replyTipTv) {
    this.rootView = rootView;
    this.goodsCommentContentTv = goodsCommentContentTv;
    this.goodsCommentDateTv = goodsCommentDateTv;
    this.goodsCommentHeadCiv = goodsCommentHeadCiv;
    this.goodsCommentNameTv = goodsCommentNameTv;
    this.goodsCommentPicRv = goodsCommentPicRv;
    this.goodsCommentRelationLl = goodsCommentRelationLl;
    this.goodsCommentReplyLl = goodsCommentReplyLl;
    this.goodsCommentReplyTv = goodsCommentReplyTv;
    this.goodsCommentScore = goodsCommentScore;
    this.goodsCommentTypeTv = goodsCommentTypeTv;
    this.goodsReplyContentTv = goodsReplyContentTv;
    this.replyTipTv = replyTipTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * LinearLayout methods on the row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the row itself, which bind needs.
    // With a parent, its type still decides the LayoutParams built from the row's layout_*
    // attributes.
    View root = inflater.inflate(R.layout.item_goods_comment, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails on addView,
    // so a parent must be passed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the constructor's parameter order. For example, if both goodsCommentPicRv and
    // replyTipTv are absent, the block is left at the fifth lookup with id set to
    // R.id.goodsCommentPicRv, and only that name appears in the message.
    missingId: {
      id = R.id.goodsCommentContentTv;
      ExpandableTextView goodsCommentContentTv = rootView.findViewById(id);
      if (goodsCommentContentTv == null) {
        break missingId;
      }

      id = R.id.goodsCommentDateTv;
      TextView goodsCommentDateTv = rootView.findViewById(id);
      if (goodsCommentDateTv == null) {
        break missingId;
      }

      id = R.id.goodsCommentHeadCiv;
      CustomAvatarImageView goodsCommentHeadCiv = rootView.findViewById(id);
      if (goodsCommentHeadCiv == null) {
        break missingId;
      }

      id = R.id.goodsCommentNameTv;
      TextView goodsCommentNameTv = rootView.findViewById(id);
      if (goodsCommentNameTv == null) {
        break missingId;
      }

      id = R.id.goodsCommentPicRv;
      RecyclerView goodsCommentPicRv = rootView.findViewById(id);
      if (goodsCommentPicRv == null) {
        break missingId;
      }

      id = R.id.goodsCommentRelationLl;
      LinearLayout goodsCommentRelationLl = rootView.findViewById(id);
      if (goodsCommentRelationLl == null) {
        break missingId;
      }

      id = R.id.goodsCommentReplyLl;
      LinearLayout goodsCommentReplyLl = rootView.findViewById(id);
      if (goodsCommentReplyLl == null) {
        break missingId;
      }

      id = R.id.goodsCommentReplyTv;
      TextView goodsCommentReplyTv = rootView.findViewById(id);
      if (goodsCommentReplyTv == null) {
        break missingId;
      }

      id = R.id.goodsCommentScore;
      MaterialRatingBar goodsCommentScore = rootView.findViewById(id);
      if (goodsCommentScore == null) {
        break missingId;
      }

      id = R.id.goodsCommentTypeTv;
      TextView goodsCommentTypeTv = rootView.findViewById(id);
      if (goodsCommentTypeTv == null) {
        break missingId;
      }

      id = R.id.goodsReplyContentTv;
      ExpandableTextView goodsReplyContentTv = rootView.findViewById(id);
      if (goodsReplyContentTv == null) {
        break missingId;
      }

      id = R.id.replyTipTv;
      TextView replyTipTv = rootView.findViewById(id);
      if (replyTipTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a bound view of another type raises
      // ClassCastException here even after all twelve lookups succeed.
      return new ItemGoodsCommentBinding((LinearLayout) rootView, goodsCommentContentTv,
          goodsCommentDateTv, goodsCommentHeadCiv, goodsCommentNameTv, goodsCommentPicRv,
          goodsCommentRelationLl, goodsCommentReplyLl, goodsCommentReplyTv, goodsCommentScore,
          goodsCommentTypeTv, goodsReplyContentTv, replyTipTv);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
