/*
 * Binds item_union_goods, a CardView root with eight required children: three image views, four
 * text views and a frame layout. The inflate overloads build the view tree and pass it to bind.
 * bind resolves each child by ID in a fixed order; the first null result stops the sequence and
 * becomes an exception naming that ID. The fields are public and final, so a returned binding
 * always exposes all eight views, and they cannot be re-pointed.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemUnionGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView unionGoodsCoupon;

  @NonNull
  public final ImageView unionGoodsImg;

  @NonNull
  public final TextView unionGoodsName;

  @NonNull
  public final TextView unionGoodsOriginPrice;

  @NonNull
  public final TextView unionGoodsPrice;

  @NonNull
  public final TextView unionGoodsRebate;

  @NonNull
  public final ImageView unionGoodsSource;

  @NonNull
  public final FrameLayout unionGroupGoodsImgRoot;

  private ItemUnionGoodsBinding(@NonNull CardView root, @NonNull ImageView unionGoodsCoupon,
      @NonNull ImageView unionGoodsImg, @NonNull TextView unionGoodsName,
      @NonNull TextView unionGoodsOriginPrice, @NonNull TextView unionGoodsPrice,
      @NonNull TextView unionGoodsRebate, @NonNull ImageView unionGoodsSource,
      @NonNull FrameLayout unionGroupGoodsImgRoot) {
    this.root = root;
    this.unionGoodsCoupon = unionGoodsCoupon;
    this.unionGoodsImg = unionGoodsImg;
    this.unionGoodsName = unionGoodsName;
    this.unionGoodsOriginPrice = unionGoodsOriginPrice;
    this.unionGoodsPrice = unionGoodsPrice;
    this.unionGoodsRebate = unionGoodsRebate;
    this.unionGoodsSource = unionGoodsSource;
    this.unionGroupGoodsImgRoot = unionGroupGoodsImgRoot;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemUnionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching is handled by addView below, so bind always
    // receives the layout's own root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.item_union_goods, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGoodsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.unionGoodsCoupon;
      // Lookups run in declaration order. Each findViewById covers rootView and all its
      // descendants, and it infers the target type from the assignment.
      ImageView unionGoodsCoupon = rootView.findViewById(id);
      if (unionGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.unionGoodsImg;
      ImageView unionGoodsImg = rootView.findViewById(id);
      if (unionGoodsImg == null) {
        break missingId;
      }

      id = R.id.unionGoodsName;
      TextView unionGoodsName = rootView.findViewById(id);
      if (unionGoodsName == null) {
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

      id = R.id.unionGoodsRebate;
      TextView unionGoodsRebate = rootView.findViewById(id);
      if (unionGoodsRebate == null) {
        break missingId;
      }

      id = R.id.unionGoodsSource;
      ImageView unionGoodsSource = rootView.findViewById(id);
      if (unionGoodsSource == null) {
        break missingId;
      }

      // This is the eighth and last lookup. The FrameLayout type is inferred, so a view with this
      // ID of another class fails with ClassCastException instead of the missing-ID message.
      id = R.id.unionGroupGoodsImgRoot;
      FrameLayout unionGroupGoodsImgRoot = rootView.findViewById(id);
      if (unionGroupGoodsImgRoot == null) {
        break missingId;
      }

      // All eight children have been found by now. The root is cast to CardView only here, so a
      // root of another type throws ClassCastException after the lookups.
      return new ItemUnionGoodsBinding((CardView) rootView, unionGoodsCoupon, unionGoodsImg,
          unionGoodsName, unionGoodsOriginPrice, unionGoodsPrice, unionGoodsRebate,
          unionGoodsSource, unionGroupGoodsImgRoot);
    }
    // Reached only by a break. If, for example, unionGoodsPrice is missing, the four lookups
    // before it succeed, id holds its ID, and the message has its full resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
