/*
 * Gives typed, final references to the views of the item_science_detail_goods layout. Both inflate
 * overloads build the tree from that layout and pass its root to bind. bind finds six child views
 * by id and hands them, with the root, to the private constructor. It throws NullPointerException
 * naming the first id it cannot find, so an instance exists only when every view is present.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.view.text.view.TagTextView;
import com.zalreren.common.R;

public final class ItemScienceDetailGoodsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the root to ConstraintLayout only
   * after every child lookup succeeds, so a root of another type fails at that point with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout goodsBuy;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final CardView goodsIvRoot;

  @NonNull
  public final TagTextView goodsName;

  @NonNull
  public final TextView unionGoodsOriginPrice;

  @NonNull
  public final TextView unionGoodsPrice;

  private ItemScienceDetailGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout goodsBuy, @NonNull ImageView goodsIv, @NonNull CardView goodsIvRoot,
      @NonNull TagTextView goodsName, @NonNull TextView unionGoodsOriginPrice,
      @NonNull TextView unionGoodsPrice) {
    this.root = rootView;
    this.goodsBuy = goodsBuy;
    this.goodsIv = goodsIv;
    this.goodsIvRoot = goodsIvRoot;
    this.goodsName = goodsName;
    this.unionGoodsOriginPrice = unionGoodsOriginPrice;
    this.unionGoodsPrice = unionGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScienceDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching by
    // hand below keeps the returned view the layout root rather than the parent. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_science_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceDetailGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // Lookups run in field order. If goodsBuy is found but goodsIv is not, id holds R.id.goodsIv
    // when the block is left, and goodsIvRoot and the later views are never searched.
    missingId: {
      id = R.id.goodsBuy;
      LinearLayout goodsBuy = rootView.findViewById(id);
      if (goodsBuy == null) {
        break missingId;
      }

      id = R.id.goodsIv;
      ImageView goodsIv = rootView.findViewById(id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goodsIvRoot;
      CardView goodsIvRoot = rootView.findViewById(id);
      if (goodsIvRoot == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TagTextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.unionGoodsOriginPrice;
      TextView unionGoodsOriginPrice = rootView.findViewById(id);
      if (unionGoodsOriginPrice == null) {
        break missingId;
      }

      id = R.id.unionGoodsPrice;
      TextView unionGoodsPrice = rootView.findViewById(id);
      if (unionGoodsPrice == null) {
        break missingId;
      }

      return new ItemScienceDetailGoodsBinding((ConstraintLayout) rootView, goodsBuy, goodsIv,
          goodsIvRoot, goodsName, unionGoodsOriginPrice, unionGoodsPrice);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
