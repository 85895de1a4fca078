/*
 * Gives typed access to the fragment_union_link layout: a LinearLayout root holding fourteen
 * views, namely nine TextViews, one EditText, one ImageView and three LinearLayouts. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up all fourteen by
 * id in a fixed order and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id not found. The fields are final and assigned once in
 * the private constructor.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

/**
 * Binding for fragment_union_link.
 */
public final class FragmentUnionLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unionLinkClear;

  @NonNull
  public final TextView unionLinkConvert;

  @NonNull
  public final EditText unionLinkEt;

  @NonNull
  public final TextView unionLinkGoodsBuy;

  @NonNull
  public final TextView unionLinkGoodsCoupon;

  @NonNull
  public final LinearLayout unionLinkGoodsCouponRoot;

  @NonNull
  public final ImageView unionLinkGoodsImg;

  @NonNull
  public final TextView unionLinkGoodsName;

  @NonNull
  public final TextView unionLinkGoodsPrice;

  @NonNull
  public final TextView unionLinkGoodsRebate;

  @NonNull
  public final LinearLayout unionLinkGoodsRebateRoot;

  @NonNull
  public final LinearLayout unionLinkGoodsRoot;

  @NonNull
  public final TextView unionLinkGoodsSource;

  @NonNull
  public final TextView unionLinkHowTo;

  /**
   * Only bind calls this constructor. Its argument order must match the call in bind exactly; many
   * parameters share a type, so swapped arguments would still compile but bind the wrong views.
   */
  private FragmentUnionLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView unionLinkClear, @NonNull TextView unionLinkConvert, @NonNull EditText unionLinkEt, @NonNull TextView unionLinkGoodsBuy, @NonNull TextView unionLinkGoodsCoupon, @NonNull LinearLayout unionLinkGoodsCouponRoot, @NonNull ImageView unionLinkGoodsImg, @NonNull TextView unionLinkGoodsName, @NonNull TextView unionLinkGoodsPrice, @NonNull TextView unionLinkGoodsRebate, @NonNull LinearLayout unionLinkGoodsRebateRoot, @NonNull LinearLayout unionLinkGoodsRoot, @NonNull TextView unionLinkGoodsSource, @NonNull TextView unionLinkHowTo) {
    this.rootView = rootView;
    this.unionLinkClear = unionLinkClear;
    this.unionLinkConvert = unionLinkConvert;
    this.unionLinkEt = unionLinkEt;
    this.unionLinkGoodsBuy = unionLinkGoodsBuy;
    this.unionLinkGoodsCoupon = unionLinkGoodsCoupon;
    this.unionLinkGoodsCouponRoot = unionLinkGoodsCouponRoot;
    this.unionLinkGoodsImg = unionLinkGoodsImg;
    this.unionLinkGoodsName = unionLinkGoodsName;
    this.unionLinkGoodsPrice = unionLinkGoodsPrice;
    this.unionLinkGoodsRebate = unionLinkGoodsRebate;
    this.unionLinkGoodsRebateRoot = unionLinkGoodsRebateRoot;
    this.unionLinkGoodsRoot = unionLinkGoodsRoot;
    this.unionLinkGoodsSource = unionLinkGoodsSource;
    this.unionLinkHowTo = unionLinkHowTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout params; the view is added to
    // parent below when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_union_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionLinkBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // The lookups run in the order listed and stop at the first miss. For example, if
    // unionLinkGoodsImg is absent, the six earlier lookups succeed, the break leaves id at
    // unionLinkGoodsImg, and the seven later views are never checked.
    missingId: {
      id = R.id.unionLinkClear;
      TextView unionLinkClear = rootView.findViewById(id);
      if (unionLinkClear == null) {
        break missingId;
      }

      id = R.id.unionLinkConvert;
      TextView unionLinkConvert = rootView.findViewById(id);
      if (unionLinkConvert == null) {
        break missingId;
      }

      id = R.id.unionLinkEt;
      // The generic findViewById casts at this assignment, so a view with this id that is not an
      // EditText throws ClassCastException instead of breaking out.
      EditText unionLinkEt = rootView.findViewById(id);
      if (unionLinkEt == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsBuy;
      TextView unionLinkGoodsBuy = rootView.findViewById(id);
      if (unionLinkGoodsBuy == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsCoupon;
      TextView unionLinkGoodsCoupon = rootView.findViewById(id);
      if (unionLinkGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsCouponRoot;
      LinearLayout unionLinkGoodsCouponRoot = rootView.findViewById(id);
      if (unionLinkGoodsCouponRoot == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsImg;
      ImageView unionLinkGoodsImg = rootView.findViewById(id);
      if (unionLinkGoodsImg == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsName;
      TextView unionLinkGoodsName = rootView.findViewById(id);
      if (unionLinkGoodsName == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsPrice;
      TextView unionLinkGoodsPrice = rootView.findViewById(id);
      if (unionLinkGoodsPrice == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsRebate;
      TextView unionLinkGoodsRebate = rootView.findViewById(id);
      if (unionLinkGoodsRebate == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsRebateRoot;
      LinearLayout unionLinkGoodsRebateRoot = rootView.findViewById(id);
      if (unionLinkGoodsRebateRoot == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so this container need not be a
      // direct child of the root.
      id = R.id.unionLinkGoodsRoot;
      LinearLayout unionLinkGoodsRoot = rootView.findViewById(id);
      if (unionLinkGoodsRoot == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsSource;
      TextView unionLinkGoodsSource = rootView.findViewById(id);
      if (unionLinkGoodsSource == null) {
        break missingId;
      }

      id = R.id.unionLinkHowTo;
      TextView unionLinkHowTo = rootView.findViewById(id);
      if (unionLinkHowTo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and the argument order must match
      // the constructor's parameters.
      return new FragmentUnionLinkBinding((LinearLayout) rootView, unionLinkClear, unionLinkConvert, unionLinkEt, unionLinkGoodsBuy, unionLinkGoodsCoupon, unionLinkGoodsCouponRoot, unionLinkGoodsImg, unionLinkGoodsName, unionLinkGoodsPrice, unionLinkGoodsRebate, unionLinkGoodsRebateRoot, unionLinkGoodsRoot, unionLinkGoodsSource, unionLinkHowTo);
    }
    // Reached only through a break; the missing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
