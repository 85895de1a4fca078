/*
 * Binds the item_brand_detail_goods layout, rooted in a CardView, to four typed fields: three text
 * views and one image view. inflate creates the view tree and passes its root to bind. bind checks
 * each child in turn and either returns a fully populated binding or throws naming the first
 * absent view.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemBrandDetailGoodsBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts its argument to CardView, so it only accepts trees
   * whose root is of that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView brandDetailBrandName;

  @NonNull
  public final ImageView brandDetailGoodsImg;

  @NonNull
  public final TextView brandDetailGoodsName;

  @NonNull
  public final TextView brandDetailScore;

  /**
   * Private, so instances come only from bind, once every lookup has found its view.
   */
  private ItemBrandDetailGoodsBinding(@NonNull CardView rootView,
      @NonNull TextView brandDetailBrandName, @NonNull ImageView brandDetailGoodsImg,
      @NonNull TextView brandDetailGoodsName, @NonNull TextView brandDetailScore) {
    this.rootView = rootView;
    this.brandDetailBrandName = brandDetailBrandName;
    this.brandDetailGoodsImg = brandDetailGoodsImg;
    this.brandDetailGoodsName = brandDetailGoodsName;
    this.brandDetailScore = brandDetailScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is created detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. Attaching is done below
    // with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_brand_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandDetailGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id that
    // findViewById could not resolve. Lookups run in the order the fields are declared.
    missingId: {
      id = R.id.brandDetailBrandName;
      TextView brandDetailBrandName = rootView.findViewById(id);
      if (brandDetailBrandName == null) {
        break missingId;
      }

      id = R.id.brandDetailGoodsImg;
      ImageView brandDetailGoodsImg = rootView.findViewById(id);
      if (brandDetailGoodsImg == null) {
        break missingId;
      }

      id = R.id.brandDetailGoodsName;
      TextView brandDetailGoodsName = rootView.findViewById(id);
      if (brandDetailGoodsName == null) {
        break missingId;
      }

      id = R.id.brandDetailScore;
      TextView brandDetailScore = rootView.findViewById(id);
      if (brandDetailScore == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null views.
      return new ItemBrandDetailGoodsBinding((CardView) rootView, brandDetailBrandName,
          brandDetailGoodsImg, brandDetailGoodsName, brandDetailScore);
    }
    // getResourceName maps the id to its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
