/*
 * Binds the three child views of the item_goods_sku layout to final fields, either after inflating
 * the layout or from a root the caller already has. Both inflate methods end in bind, which looks
 * the views up in order and throws, naming the first absent id, instead of returning a partial
 * binding.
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

public final class ItemGoodsSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsSkuName;

  @NonNull
  public final ImageView goodsSkuOut;

  @NonNull
  public final TextView noGoodsSkuName;

  private ItemGoodsSkuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goodsSkuName,
      @NonNull ImageView goodsSkuOut, @NonNull TextView noGoodsSkuName) {
    this.rootView = rootView;
    this.goodsSkuName = goodsSkuName;
    this.goodsSkuOut = goodsSkuOut;
    this.noGoodsSkuName = noGoodsSkuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if asked for, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSkuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.goodsSkuName;
      TextView goodsSkuName = rootView.findViewById(id);
      if (goodsSkuName == null) {
        // Leaves id set to R.id.goodsSkuName, so the message names that view and the two later
        // lookups are skipped.
        break missingId;
      }

      id = R.id.goodsSkuOut;
      ImageView goodsSkuOut = rootView.findViewById(id);
      if (goodsSkuOut == null) {
        break missingId;
      }

      id = R.id.noGoodsSkuName;
      TextView noGoodsSkuName = rootView.findViewById(id);
      if (noGoodsSkuName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGoodsSkuBinding((ConstraintLayout) rootView, goodsSkuName, goodsSkuOut,
          noGoodsSkuName);
    }
    // Converts the id kept from the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
