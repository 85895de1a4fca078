/*
 * Binds the pop_identify_goods layout: a LinearLayout root with three TextViews and one ImageView.
 * Both inflate overloads funnel into bind, which resolves the four children by id in a fixed order
 * and builds the holder only when every one is present.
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

public final class PopIdentifyGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView identifyGoodsBuy;

  @NonNull
  public final ImageView identifyGoodsImg;

  @NonNull
  public final TextView identifyGoodsName;

  @NonNull
  public final TextView identifyGoodsPrice;

  private PopIdentifyGoodsBinding(@NonNull LinearLayout root,
      @NonNull TextView identifyGoodsBuy, @NonNull ImageView identifyGoodsImg,
      @NonNull TextView identifyGoodsName, @NonNull TextView identifyGoodsPrice) {
    this.root = root;
    this.identifyGoodsBuy = identifyGoodsBuy;
    this.identifyGoodsImg = identifyGoodsImg;
    this.identifyGoodsName = identifyGoodsName;
    this.identifyGoodsPrice = identifyGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopIdentifyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIdentifyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this call only lets the parent supply layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_identify_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIdentifyGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is identifyGoodsBuy, identifyGoodsImg, identifyGoodsName, identifyGoodsPrice, and
    // each step sets id before searching. If, say, the buy text and image are found but the name
    // text is missing, the loop of checks breaks with id set to identifyGoodsName and the price
    // view is never searched.
    missingId: {
      id = R.id.identifyGoodsBuy;
      TextView identifyGoodsBuy = rootView.findViewById(id);
      if (identifyGoodsBuy == null) {
        break missingId;
      }

      id = R.id.identifyGoodsImg;
      ImageView identifyGoodsImg = rootView.findViewById(id);
      if (identifyGoodsImg == null) {
        break missingId;
      }

      id = R.id.identifyGoodsName;
      TextView identifyGoodsName = rootView.findViewById(id);
      if (identifyGoodsName == null) {
        break missingId;
      }

      id = R.id.identifyGoodsPrice;
      TextView identifyGoodsPrice = rootView.findViewById(id);
      if (identifyGoodsPrice == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new PopIdentifyGoodsBinding((LinearLayout) rootView, identifyGoodsBuy,
          identifyGoodsImg, identifyGoodsName, identifyGoodsPrice);
    }
    // getResourceName turns the numeric id into its resource name for the message; this is reached
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
