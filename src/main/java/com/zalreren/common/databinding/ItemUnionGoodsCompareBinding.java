/*
 * Holds typed references to the six child views of the goods-compare list item, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each child by resource ID and creates the instance only when all six exist; otherwise it throws,
 * naming the first missing ID. Callers fill the row through the public fields and hand getRoot to
 * the container.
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

public final class ItemUnionGoodsCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsCompareArrow;

  @NonNull
  public final ImageView goodsCompareCoupon;

  @NonNull
  public final TextView goodsCompareName;

  @NonNull
  public final TextView goodsComparePrice;

  @NonNull
  public final TextView goodsCompareRebate;

  @NonNull
  public final ImageView goodsCompareSourceImg;

  private ItemUnionGoodsCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsCompareArrow, @NonNull ImageView goodsCompareCoupon,
      @NonNull TextView goodsCompareName, @NonNull TextView goodsComparePrice,
      @NonNull TextView goodsCompareRebate, @NonNull ImageView goodsCompareSourceImg) {
    this.rootView = rootView;
    this.goodsCompareArrow = goodsCompareArrow;
    this.goodsCompareCoupon = goodsCompareCoupon;
    this.goodsCompareName = goodsCompareName;
    this.goodsComparePrice = goodsComparePrice;
    this.goodsCompareRebate = goodsCompareRebate;
    this.goodsCompareSourceImg = goodsCompareSourceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionGoodsCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGoodsCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens separately below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_union_goods_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGoodsCompareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id always holds the last ID tried. The
    // message therefore names the first missing view in the order arrow, coupon, name, price,
    // rebate, source image.
    missingId: {
      id = R.id.goodsCompareArrow;
      ImageView goodsCompareArrow = (ImageView) rootView.findViewById(id);
      if (goodsCompareArrow == null) {
        break missingId;
      }

      id = R.id.goodsCompareCoupon;
      ImageView goodsCompareCoupon = (ImageView) rootView.findViewById(id);
      if (goodsCompareCoupon == null) {
        break missingId;
      }

      id = R.id.goodsCompareName;
      TextView goodsCompareName = (TextView) rootView.findViewById(id);
      if (goodsCompareName == null) {
        break missingId;
      }

      id = R.id.goodsComparePrice;
      TextView goodsComparePrice = (TextView) rootView.findViewById(id);
      if (goodsComparePrice == null) {
        break missingId;
      }

      id = R.id.goodsCompareRebate;
      TextView goodsCompareRebate = (TextView) rootView.findViewById(id);
      if (goodsCompareRebate == null) {
        break missingId;
      }

      id = R.id.goodsCompareSourceImg;
      ImageView goodsCompareSourceImg = (ImageView) rootView.findViewById(id);
      if (goodsCompareSourceImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // a child view is passed instead of the layout root.
      return new ItemUnionGoodsCompareBinding((ConstraintLayout) rootView, goodsCompareArrow,
          goodsCompareCoupon, goodsCompareName, goodsComparePrice, goodsCompareRebate,
          goodsCompareSourceImg);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
