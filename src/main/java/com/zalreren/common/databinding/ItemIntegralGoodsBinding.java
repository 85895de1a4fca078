/*
 * Binds item_integral_goods, rooted at a FrameLayout, to seven typed child views: an image, three
 * text views for name and prices, two linear layouts and one more text view. inflate builds the
 * tree, optionally adds it to a parent, then hands it to bind. bind resolves the children one by
 * one and returns a binding only once all seven are present. The first absent child ends the
 * search and surfaces as a NullPointerException naming its id.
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

public final class ItemIntegralGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsOriginPrice;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final LinearLayout shadowLocation;

  @NonNull
  public final LinearLayout shadowRoot;

  @NonNull
  public final TextView shadowTv;

  /**
   * Takes the children in the same order bind finds them; only bind calls it.
   */
  private ItemIntegralGoodsBinding(@NonNull FrameLayout rootView, @NonNull ImageView goodsImg,
      @NonNull TextView goodsName, @NonNull TextView goodsOriginPrice,
      @NonNull TextView goodsPrice, @NonNull LinearLayout shadowLocation,
      @NonNull LinearLayout shadowRoot, @NonNull TextView shadowTv) {
    this.rootView = rootView;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsOriginPrice = goodsOriginPrice;
    this.goodsPrice = goodsPrice;
    this.shadowLocation = shadowLocation;
    this.shadowRoot = shadowRoot;
    this.shadowTv = shadowTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the layout root, not the parent, because attachToRoot is false here.
    View root = inflater.inflate(R.layout.item_integral_goods, parent, false);
    // Adding the view after inflation gives the same tree as attaching during it, and the method
    // still works with the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Any break leaves the block with id set to the failing lookup; the return inside is the only
    // normal exit.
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

      // If shadowLocation is the first absent child, the four earlier lookups succeed, the message
      // names shadowLocation, and the last two lookups are never tried.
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

      // Throws ClassCastException, not the NullPointerException below, when the root is not a
      // FrameLayout.
      return new ItemIntegralGoodsBinding((FrameLayout) rootView, goodsImg, goodsName,
          goodsOriginPrice, goodsPrice, shadowLocation, shadowRoot, shadowTv);
    }
    // Resolving the name needs rootView's Resources to know the id; concat then builds the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
