/*
 * Gives typed access to the seven child views of the item_union_group_goods layout, whose root is
 * a LinearLayout: three ImageViews, a FrameLayout and three TextViews. The inflate overloads
 * create the layout and pass its root to bind; bind can also take a root that was inflated
 * elsewhere. Views are looked up in a fixed order and the first one missing aborts the whole
 * binding with an exception, so a returned instance never holds a null field.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemUnionGroupGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final FrameLayout goodsImageRoot;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsRebateText;

  @NonNull
  public final ImageView goodsSourceImage;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemUnionGroupGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView couponImage, @NonNull ImageView goodsImage,
      @NonNull FrameLayout goodsImageRoot, @NonNull TextView goodsNameText,
      @NonNull TextView goodsPriceText, @NonNull TextView goodsRebateText,
      @NonNull ImageView goodsSourceImage) {
    this.rootView = rootView;
    this.couponImage = couponImage;
    this.goodsImage = goodsImage;
    this.goodsImageRoot = goodsImageRoot;
    this.goodsNameText = goodsNameText;
    this.goodsPriceText = goodsPriceText;
    this.goodsRebateText = goodsRebateText;
    this.goodsSourceImage = goodsSourceImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout params and is returned detached.
   */
  @NonNull
  public static ItemUnionGroupGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGroupGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false keeps the returned view the inflated root, which
    // bind needs; the manual addView then does the attaching when asked.
    View root = inflater.inflate(R.layout.item_union_group_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGroupGoodsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path can name it; e.g. if
    // unionGroupGoodsName is absent, id still equals that ID when the break happens.
    int id;
    missingId: {
      id = R.id.unionGroupGoodsCoupon;
      ImageView couponImage = rootView.findViewById(id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.unionGroupGoodsImg;
      ImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.unionGroupGoodsImgRoot;
      FrameLayout goodsImageRoot = rootView.findViewById(id);
      if (goodsImageRoot == null) {
        break missingId;
      }

      id = R.id.unionGroupGoodsName;
      TextView goodsNameText = rootView.findViewById(id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.unionGroupGoodsPrice;
      TextView goodsPriceText = rootView.findViewById(id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.unionGroupGoodsRebate;
      TextView goodsRebateText = rootView.findViewById(id);
      if (goodsRebateText == null) {
        break missingId;
      }

      id = R.id.unionGroupGoodsSource;
      ImageView goodsSourceImage = rootView.findViewById(id);
      if (goodsSourceImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout,
      // even when all seven children were found.
      return new ItemUnionGroupGoodsBinding((LinearLayout) rootView, couponImage, goodsImage,
          goodsImageRoot, goodsNameText, goodsPriceText, goodsRebateText, goodsSourceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
