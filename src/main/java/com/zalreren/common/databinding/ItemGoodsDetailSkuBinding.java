/*
 * Wraps the item_goods_detail_sku layout, whose only view is a TextView root, so the root and the
 * goodsDetailSku field are the same object. inflate feeds the inflated row to bind, which does no
 * id lookup and only casts.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemGoodsDetailSkuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView goodsDetailSku;

  private ItemGoodsDetailSkuBinding(@NonNull TextView rootView, @NonNull TextView goodsDetailSku) {
    this.rootView = rootView;
    this.goodsDetailSku = goodsDetailSku;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_detail_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailSkuBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, since casting null
    // succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView goodsDetailSku = (TextView) rootView;

    return new ItemGoodsDetailSkuBinding((TextView) rootView, goodsDetailSku);
  }
}
