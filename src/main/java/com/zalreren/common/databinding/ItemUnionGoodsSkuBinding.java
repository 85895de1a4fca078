/*
 * Binds the goods SKU item: a ConstraintLayout root holding a RadiusCardView, an image and a name
 * text. bind locates the card, image and name by ID in that order and throws with the resource
 * name of the first missing ID. Otherwise it returns an instance whose goodsReviewSkuRoot field is
 * the root itself. The inflate overloads create the layout and pass it to bind.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.RadiusCardView;

public final class ItemUnionGoodsSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusCardView goodsReviewSkuCard;

  @NonNull
  public final ImageView goodsReviewSkuImg;

  @NonNull
  public final TextView goodsReviewSkuName;

  /**
   * The same object as getRoot, kept as a named field, so setting a listener or background on one
   * affects the other.
   */
  @NonNull
  public final ConstraintLayout goodsReviewSkuRoot;

  private ItemUnionGoodsSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusCardView goodsReviewSkuCard, @NonNull ImageView goodsReviewSkuImg,
      @NonNull TextView goodsReviewSkuName, @NonNull ConstraintLayout goodsReviewSkuRoot) {
    this.rootView = rootView;
    this.goodsReviewSkuCard = goodsReviewSkuCard;
    this.goodsReviewSkuImg = goodsReviewSkuImg;
    this.goodsReviewSkuName = goodsReviewSkuName;
    this.goodsReviewSkuRoot = goodsReviewSkuRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately gives the root the parent's
    // layout params. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_union_goods_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGoodsSkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goodsReviewSkuCard;
      RadiusCardView goodsReviewSkuCard = (RadiusCardView) rootView.findViewById(id);
      if (goodsReviewSkuCard == null) {
        break missingId;
      }

      id = R.id.goodsReviewSkuImg;
      ImageView goodsReviewSkuImg = (ImageView) rootView.findViewById(id);
      if (goodsReviewSkuImg == null) {
        break missingId;
      }

      id = R.id.goodsReviewSkuName;
      TextView goodsReviewSkuName = (TextView) rootView.findViewById(id);
      if (goodsReviewSkuName == null) {
        break missingId;
      }

      // Taken from rootView directly without a lookup, so no missing-ID check applies to it.
      ConstraintLayout goodsReviewSkuRoot = (ConstraintLayout) rootView;

      // Both casts of rootView throw ClassCastException unless the root is a ConstraintLayout.
      return new ItemUnionGoodsSkuBinding((ConstraintLayout) rootView, goodsReviewSkuCard,
          goodsReviewSkuImg, goodsReviewSkuName, goodsReviewSkuRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
