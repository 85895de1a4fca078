/*
 * Binds the same-SKU item: a LinearLayout root with a go label, an image and a name text. bind
 * finds them by ID in that order and throws with the resource name of the first one missing. It
 * stores the views under short field names that differ from their IDs.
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

public final class ItemUnionGoodsSkuSameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView go;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  private ItemUnionGoodsSkuSameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skuDetailSameGo, @NonNull ImageView skuDetailSameImg,
      @NonNull TextView skuDetailSameName) {
    this.rootView = rootView;
    this.go = skuDetailSameGo;
    this.img = skuDetailSameImg;
    this.name = skuDetailSameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionGoodsSkuSameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGoodsSkuSameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the inflater only derives layout params from parent.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_union_goods_sku_same, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGoodsSkuSameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break jumps out, the message below reports
    // the view that was not found.
    missingId: {
      id = R.id.skuDetailSameGo;
      TextView go = (TextView) rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.skuDetailSameImg;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.skuDetailSameName;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemUnionGoodsSkuSameBinding((LinearLayout) rootView, go, img, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
