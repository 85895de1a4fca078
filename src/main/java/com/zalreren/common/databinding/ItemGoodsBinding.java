/*
 * Exposes the views of item_goods, whose root is a CardView, as final fields. These are an
 * ImageView, three goods-prefixed TextViews, a RecyclerView, and a shadow-prefixed group of two
 * LinearLayouts and a TextView. Both inflate overloads end in bind, which checks all eight IDs in
 * declaration order and builds the binding only when every one is found. The RecyclerView is
 * handed over as found; this class sets no adapter or layout manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsOriginPrice;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final RecyclerView goodsTagRv;

  @NonNull
  public final LinearLayout shadowLocation;

  @NonNull
  public final LinearLayout shadowRoot;

  @NonNull
  public final TextView shadowTv;

  /**
   * Private; bind is the single path that creates an instance.
   */
  private ItemGoodsBinding(@NonNull CardView rootView, @NonNull ImageView goodsImg,
      @NonNull TextView goodsName, @NonNull TextView goodsOriginPrice, @NonNull TextView goodsPrice,
      @NonNull RecyclerView goodsTagRv, @NonNull LinearLayout shadowLocation,
      @NonNull LinearLayout shadowRoot, @NonNull TextView shadowTv) {
    this.rootView = rootView;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsOriginPrice = goodsOriginPrice;
    this.goodsPrice = goodsPrice;
    this.goodsTagRv = goodsTagRv;
    this.shadowLocation = shadowLocation;
    this.shadowRoot = shadowRoot;
    this.shadowTv = shadowTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView so callers can use card methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent, so the result is always the
    // item root; adding it to parent is a separate step below.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.goodsImg;
      ImageView goodsImg = rootView.findViewById(id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goodsOriginPrice;
      TextView goodsOriginPrice = rootView.findViewById(id);
      if (goodsOriginPrice == null) {
        break missingId;
      }

      id = R.id.goodsPrice;
      TextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goodsTagRv;
      RecyclerView goodsTagRv = rootView.findViewById(id);
      if (goodsTagRv == null) {
        break missingId;
      }

      id = R.id.shadowLocation;
      LinearLayout shadowLocation = rootView.findViewById(id);
      if (shadowLocation == null) {
        break missingId;
      }

      id = R.id.shadowRoot;
      LinearLayout shadowRoot = rootView.findViewById(id);
      if (shadowRoot == null) {
        break missingId;
      }

      id = R.id.shadowTv;
      TextView shadowTv = rootView.findViewById(id);
      if (shadowTv == null) {
        break missingId;
      }

      // The argument order mirrors the field order; the cast requires rootView to be a CardView.
      return new ItemGoodsBinding((CardView) rootView, goodsImg, goodsName, goodsOriginPrice,
          goodsPrice, goodsTagRv, shadowLocation, shadowRoot, shadowTv);
    }
    // Builds the message from the failing ID's resource name. For example, a tree lacking
    // shadowRoot but holding the six views checked before it yields a message ending in
    // shadowRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
