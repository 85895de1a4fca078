/*
 * Wraps the dialog_goods_share layout: eight required children under a LinearLayout root, an
 * ImageView for closing and seven TextViews for copy, coupon, name, original price, price, tip and
 * url. inflate builds the tree, and bind resolves each child by id in a fixed order, constructing
 * the holder only when all eight are present. A failed lookup ends bind with a
 * NullPointerException naming that id, so a binding never exists with a partial set of views.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogGoodsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * closeView is the only ImageView in this binding; every other child field is a TextView.
   */
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final TextView couponView;

  @NonNull
  public final TextView nameView;

  /**
   * originPriceView and priceView are separate views, bound from goodsShareOriginPrice and
   * goodsSharePrice.
   */
  @NonNull
  public final TextView originPriceView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView urlView;

  private DialogGoodsShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodsShareClose, @NonNull TextView goodsShareCopy,
      @NonNull TextView goodsShareCoupon, @NonNull TextView goodsShareName,
      @NonNull TextView goodsShareOriginPrice, @NonNull TextView goodsSharePrice,
      @NonNull TextView goodsShareTip, @NonNull TextView goodsShareUrl) {
    this.root = rootView;
    this.closeView = goodsShareClose;
    this.copyView = goodsShareCopy;
    this.couponView = goodsShareCoupon;
    this.nameView = goodsShareName;
    this.originPriceView = goodsShareOriginPrice;
    this.priceView = goodsSharePrice;
    this.tipView = goodsShareTip;
    this.urlView = goodsShareUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGoodsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the LinearLayout root. With attachToParent true
    // it is added to parent next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_goods_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsShareBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the resource id that was not found.
    int id;
    // Lookups run close, copy, coupon, name, origin price, price, tip, url, and the first null
    // jumps out. With tip and url both absent, only tip is reported.
    missingId: {
      id = R.id.goodsShareClose;
      ImageView goodsShareClose = rootView.findViewById(id);
      if (goodsShareClose == null) {
        break missingId;
      }

      id = R.id.goodsShareCopy;
      TextView goodsShareCopy = rootView.findViewById(id);
      if (goodsShareCopy == null) {
        break missingId;
      }

      id = R.id.goodsShareCoupon;
      TextView goodsShareCoupon = rootView.findViewById(id);
      if (goodsShareCoupon == null) {
        break missingId;
      }

      id = R.id.goodsShareName;
      TextView goodsShareName = rootView.findViewById(id);
      if (goodsShareName == null) {
        break missingId;
      }

      id = R.id.goodsShareOriginPrice;
      TextView goodsShareOriginPrice = rootView.findViewById(id);
      if (goodsShareOriginPrice == null) {
        break missingId;
      }

      id = R.id.goodsSharePrice;
      TextView goodsSharePrice = rootView.findViewById(id);
      if (goodsSharePrice == null) {
        break missingId;
      }

      id = R.id.goodsShareTip;
      TextView goodsShareTip = rootView.findViewById(id);
      if (goodsShareTip == null) {
        break missingId;
      }

      id = R.id.goodsShareUrl;
      TextView goodsShareUrl = rootView.findViewById(id);
      if (goodsShareUrl == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The root cast requires rootView to
      // be a LinearLayout.
      return new DialogGoodsShareBinding((LinearLayout) rootView, goodsShareClose, goodsShareCopy,
          goodsShareCoupon, goodsShareName, goodsShareOriginPrice, goodsSharePrice, goodsShareTip,
          goodsShareUrl);
    }
    // getResourceName gives the readable entry name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
