/*
 * Collects the views of the head_goods_comment layout into one object. The LinearLayout root has
 * ten required children, among them an ExpandableTextView, a CustomAvatarImageView, a
 * RecyclerView, a MaterialRatingBar and an ImageView. Creation always goes through bind, reached
 * directly or from either inflate overload. bind resolves the children one at a time in a fixed
 * order and constructs the binding only once all ten are found, so the fields are final and
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class HeadGoodsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be an ExpandableTextView or a subclass. findViewById's generic
   * result is assigned in bind, so a mismatch surfaces there as ClassCastException.
   */
  @NonNull
  public final ExpandableTextView goodsCommentContentTv;

  @NonNull
  public final TextView goodsCommentDateTv;

  @NonNull
  public final CustomAvatarImageView goodsCommentHeadCiv;

  @NonNull
  public final LinearLayout goodsCommentLl;

  @NonNull
  public final TextView goodsCommentNameTv;

  @NonNull
  public final RecyclerView goodsCommentPicRv;

  @NonNull
  public final MaterialRatingBar goodsCommentScore;

  @NonNull
  public final TextView goodsCommentTv;

  @NonNull
  public final TextView goodsCommentTypeTv;

  @NonNull
  public final ImageView lvIv;

  /**
   * Parameters come in the same order as the lookups in bind and the assignments below. Several
   * neighbours share a type, such as the four TextViews, so swapping two arguments would still
   * compile; the order must be kept in step.
   */
  private HeadGoodsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView goodsCommentContentTv, @NonNull TextView goodsCommentDateTv,
      @NonNull CustomAvatarImageView goodsCommentHeadCiv, @NonNull LinearLayout goodsCommentLl,
      @NonNull TextView goodsCommentNameTv, @NonNull RecyclerView goodsCommentPicRv,
      @NonNull MaterialRatingBar goodsCommentScore, @NonNull TextView goodsCommentTv,
      @NonNull TextView goodsCommentTypeTv, @NonNull ImageView lvIv) {
    this.rootView = rootView;
    this.goodsCommentContentTv = goodsCommentContentTv;
    this.goodsCommentDateTv = goodsCommentDateTv;
    this.goodsCommentHeadCiv = goodsCommentHeadCiv;
    this.goodsCommentLl = goodsCommentLl;
    this.goodsCommentNameTv = goodsCommentNameTv;
    this.goodsCommentPicRv = goodsCommentPicRv;
    this.goodsCommentScore = goodsCommentScore;
    this.goodsCommentTv = goodsCommentTv;
    this.goodsCommentTypeTv = goodsCommentTypeTv;
    this.lvIv = lvIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree; no parent is consulted for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the following addView does. It needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.head_goods_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadGoodsCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first absent id stops the search. With both goodsCommentTv and lvIv missing, only
    // goodsCommentTv is reported, and lvIv is never searched.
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

      id = R.id.goodsCommentLl;
      LinearLayout goodsCommentLl = rootView.findViewById(id);
      if (goodsCommentLl == null) {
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

      id = R.id.goodsCommentScore;
      MaterialRatingBar goodsCommentScore = rootView.findViewById(id);
      if (goodsCommentScore == null) {
        break missingId;
      }

      id = R.id.goodsCommentTv;
      TextView goodsCommentTv = rootView.findViewById(id);
      if (goodsCommentTv == null) {
        break missingId;
      }

      id = R.id.goodsCommentTypeTv;
      TextView goodsCommentTypeTv = rootView.findViewById(id);
      if (goodsCommentTypeTv == null) {
        break missingId;
      }

      // lvIv is the last lookup, so reaching the constructor call means all ten views were found.
      id = R.id.lvIv;
      ImageView lvIv = rootView.findViewById(id);
      if (lvIv == null) {
        break missingId;
      }

      return new HeadGoodsCommentBinding((LinearLayout) rootView, goodsCommentContentTv,
          goodsCommentDateTv, goodsCommentHeadCiv, goodsCommentLl, goodsCommentNameTv,
          goodsCommentPicRv, goodsCommentScore, goodsCommentTv, goodsCommentTypeTv, lvIv);
    }
    // The message joins the fixed prefix with the resource name of the stored id, for example a
    // name ending in id/goodsCommentScore when the rating bar is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
