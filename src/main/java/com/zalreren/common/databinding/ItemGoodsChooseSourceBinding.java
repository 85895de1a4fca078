/*
 * Inflates or wraps the item_goods_choose_source layout, whose root must be a LinearLayout, and
 * holds typed references to its three required child views: a CircleImageView, a TextView and an
 * ImageView. Both inflate overloads end in bind. bind looks up each child by id in a fixed order,
 * then either builds the holder or throws a NullPointerException naming the first absent id.
 * Callers reach the row through getRoot and the public final fields, which never change after
 * construction.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGoodsChooseSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView goodsChooseSourceImg;

  @NonNull
  public final TextView goodsChooseSourceName;

  @NonNull
  public final ImageView goodsChooseSourceSel;

  private ItemGoodsChooseSourceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView goodsChooseSourceImg, @NonNull TextView goodsChooseSourceName,
      @NonNull ImageView goodsChooseSourceSel) {
    this.rootView = rootView;
    this.goodsChooseSourceImg = goodsChooseSourceImg;
    this.goodsChooseSourceName = goodsChooseSourceName;
    this.goodsChooseSourceSel = goodsChooseSourceSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChooseSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's layout_* attributes get no LayoutParams from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChooseSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the inflated root rather than parent; parent only supplies
    // LayoutParams here. Attaching happens on the next lines, which need a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_choose_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChooseSourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.goodsChooseSourceImg;
      CircleImageView goodsChooseSourceImg = rootView.findViewById(id);
      if (goodsChooseSourceImg == null) {
        break missingId;
      }

      id = R.id.goodsChooseSourceName;
      TextView goodsChooseSourceName = rootView.findViewById(id);
      if (goodsChooseSourceName == null) {
        break missingId;
      }

      id = R.id.goodsChooseSourceSel;
      ImageView goodsChooseSourceSel = rootView.findViewById(id);
      if (goodsChooseSourceSel == null) {
        break missingId;
      }

      return new ItemGoodsChooseSourceBinding((LinearLayout) rootView, goodsChooseSourceImg,
          goodsChooseSourceName, goodsChooseSourceSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
