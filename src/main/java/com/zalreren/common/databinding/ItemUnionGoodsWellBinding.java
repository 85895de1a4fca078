/*
 * Binds the goods-well item: a LinearLayout root with an image and a price text. bind looks up the
 * image and then the price by ID, and returns an instance only if both exist. Otherwise it throws
 * a NullPointerException carrying the missing ID's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemUnionGoodsWellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView price;

  private ItemUnionGoodsWellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodsWellImg, @NonNull TextView goodsWellPrice) {
    this.rootView = rootView;
    this.img = goodsWellImg;
    this.price = goodsWellPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionGoodsWellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGoodsWellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. The root is added by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_union_goods_well, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGoodsWellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goodsWellImg;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.goodsWellPrice;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ItemUnionGoodsWellBinding((LinearLayout) rootView, img, price);
    }
    // Reached only through a break, with id holding the image or price ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
