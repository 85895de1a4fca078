/*
 * Binds the item_goods_detail_tag layout: a LinearLayout root holding two required TextViews,
 * goodsDetailTagName1 and goodsDetailTagName2. Both inflate overloads produce a view and hand it
 * to bind. bind finds the two children by id and throws a NullPointerException naming the first
 * one absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemGoodsDetailTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsDetailTagName1;

  @NonNull
  public final TextView goodsDetailTagName2;

  private ItemGoodsDetailTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsDetailTagName1, @NonNull TextView goodsDetailTagName2) {
    this.rootView = rootView;
    this.goodsDetailTagName1 = goodsDetailTagName1;
    this.goodsDetailTagName2 = goodsDetailTagName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is the row, not parent. When attachToParent
    // is true the row is added on the next line, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_goods_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Name1 is checked before Name2, so a layout missing both reports goodsDetailTagName1.
      id = R.id.goodsDetailTagName1;
      TextView goodsDetailTagName1 = rootView.findViewById(id);
      if (goodsDetailTagName1 == null) {
        break missingId;
      }

      id = R.id.goodsDetailTagName2;
      TextView goodsDetailTagName2 = rootView.findViewById(id);
      if (goodsDetailTagName2 == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; only the children are checked above.
      return new ItemGoodsDetailTagBinding((LinearLayout) rootView, goodsDetailTagName1,
          goodsDetailTagName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
