/*
 * Binds the SKU compare item, a ConstraintLayout root whose seven needed views, among them a
 * TagTextView name and a CardView, are found by ID. bind checks them in a fixed order. It either
 * returns an instance holding all of them or throws a NullPointerException naming the first
 * missing ID. The fields use short names while the lookups use the layout's skuDetailCompare IDs,
 * and both inflate overloads end in bind.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.view.text.view.TagTextView;
import com.zalreren.common.R;

public final class ItemUnionGoodsSkuCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView coupon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TagTextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rebate;

  /**
   * Unlike the root-aliasing fields in the group, ingredient and SKU bindings, this is a separate
   * CardView found by its own ID. It is not the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final CardView cardRoot;

  private ItemUnionGoodsSkuCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView skuDetailCompareBuy, @NonNull ImageView skuDetailCompareCoupon,
      @NonNull ImageView skuDetailCompareImg, @NonNull TagTextView skuDetailCompareName,
      @NonNull TextView skuDetailComparePrice, @NonNull TextView skuDetailCompareRebate,
      @NonNull CardView skuDetailCompareRoot) {
    this.rootView = rootView;
    this.buy = skuDetailCompareBuy;
    this.coupon = skuDetailCompareCoupon;
    this.img = skuDetailCompareImg;
    this.name = skuDetailCompareName;
    this.price = skuDetailComparePrice;
    this.rebate = skuDetailCompareRebate;
    this.cardRoot = skuDetailCompareRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionGoodsSkuCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGoodsSkuCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true adds the view afterwards and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_union_goods_sku_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGoodsSkuCompareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order buy, coupon, image, name, price, rebate, card. id is updated before
    // each one, so a break leaves it on the view that was absent.
    missingId: {
      id = R.id.skuDetailCompareBuy;
      TextView buy = (TextView) rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.skuDetailCompareCoupon;
      ImageView coupon = (ImageView) rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.skuDetailCompareImg;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.skuDetailCompareName;
      // Throws ClassCastException if the view under this ID is not a TagTextView.
      TagTextView name = (TagTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.skuDetailComparePrice;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.skuDetailCompareRebate;
      TextView rebate = (TextView) rootView.findViewById(id);
      if (rebate == null) {
        break missingId;
      }

      id = R.id.skuDetailCompareRoot;
      CardView cardRoot = (CardView) rootView.findViewById(id);
      if (cardRoot == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemUnionGoodsSkuCompareBinding((ConstraintLayout) rootView, buy, coupon, img,
          name, price, rebate, cardRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
