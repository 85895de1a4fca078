/*
 * Binds the activity_union_link layout, a LinearLayout root, to twenty-four typed child views held
 * in public final fields. The fields comprise ten TextViews, eight ImageViews, four LinearLayouts,
 * one EditText and one ConstraintLayout. inflate builds the tree and hands it to bind. bind looks
 * up every child by ID in the alphabetical order of the field names and stops at the first one
 * that is absent. Only when all twenty-four are found does it call the private constructor, so a
 * returned instance never has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityUnionLinkBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot returns it, and the cast in bind enforces the
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numbered arrow has its own ID, field and lookup with no array behind them, so adding a
   * fourth means a new field, a constructor parameter, an assignment and a lookup in bind.
   */
  @NonNull
  public final ImageView unionLinkArrow1;

  @NonNull
  public final ImageView unionLinkArrow2;

  @NonNull
  public final ImageView unionLinkArrow3;

  @NonNull
  public final TextView unionLinkClear;

  /**
   * Typed as EditText, so the view carrying this ID in the layout must be an EditText or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final EditText unionLinkEt;

  @NonNull
  public final TextView unionLinkGoodsBuy;

  @NonNull
  public final TextView unionLinkGoodsCoupon;

  /**
   * Coupon, Overlay and Rebate each have a TextView and a LinearLayout with a matching Root ID;
   * the two are bound as independent lookups and this class does not relate them.
   */
  @NonNull
  public final LinearLayout unionLinkGoodsCouponRoot;

  @NonNull
  public final ImageView unionLinkGoodsImg;

  @NonNull
  public final TextView unionLinkGoodsName;

  @NonNull
  public final TextView unionLinkGoodsOverlay;

  @NonNull
  public final LinearLayout unionLinkGoodsOverlayRoot;

  @NonNull
  public final TextView unionLinkGoodsPrice;

  @NonNull
  public final TextView unionLinkGoodsRebate;

  @NonNull
  public final LinearLayout unionLinkGoodsRebateRoot;

  @NonNull
  public final LinearLayout unionLinkGoodsRoot;

  @NonNull
  public final TextView unionLinkGoodsSale;

  @NonNull
  public final TextView unionLinkGoodsSource;

  /**
   * The only child typed as ConstraintLayout; changing its element in the layout means changing
   * this field type, the constructor parameter and the cast in bind together.
   */
  @NonNull
  public final ConstraintLayout unionLinkHow;

  @NonNull
  public final TextView unionLinkQuery;

  /**
   * The four tip ImageViews follow the same pattern as the arrows: separate IDs and separate
   * fields, looked up one by one in numeric order.
   */
  @NonNull
  public final ImageView unionLinkTip1;

  @NonNull
  public final ImageView unionLinkTip2;

  @NonNull
  public final ImageView unionLinkTip3;

  @NonNull
  public final ImageView unionLinkTip4;

  /**
   * The parameter order must match the single call in bind. Many parameters share a type, ten
   * TextViews and eight ImageViews, so a swap would still compile and bind the wrong view to a
   * field.
   */
  private ActivityUnionLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView unionLinkArrow1, @NonNull ImageView unionLinkArrow2,
      @NonNull ImageView unionLinkArrow3, @NonNull TextView unionLinkClear,
      @NonNull EditText unionLinkEt, @NonNull TextView unionLinkGoodsBuy,
      @NonNull TextView unionLinkGoodsCoupon, @NonNull LinearLayout unionLinkGoodsCouponRoot,
      @NonNull ImageView unionLinkGoodsImg, @NonNull TextView unionLinkGoodsName,
      @NonNull TextView unionLinkGoodsOverlay, @NonNull LinearLayout unionLinkGoodsOverlayRoot,
      @NonNull TextView unionLinkGoodsPrice, @NonNull TextView unionLinkGoodsRebate,
      @NonNull LinearLayout unionLinkGoodsRebateRoot, @NonNull LinearLayout unionLinkGoodsRoot,
      @NonNull TextView unionLinkGoodsSale, @NonNull TextView unionLinkGoodsSource,
      @NonNull ConstraintLayout unionLinkHow, @NonNull TextView unionLinkQuery,
      @NonNull ImageView unionLinkTip1, @NonNull ImageView unionLinkTip2,
      @NonNull ImageView unionLinkTip3, @NonNull ImageView unionLinkTip4) {
    this.rootView = rootView;
    this.unionLinkArrow1 = unionLinkArrow1;
    this.unionLinkArrow2 = unionLinkArrow2;
    this.unionLinkArrow3 = unionLinkArrow3;
    this.unionLinkClear = unionLinkClear;
    this.unionLinkEt = unionLinkEt;
    this.unionLinkGoodsBuy = unionLinkGoodsBuy;
    this.unionLinkGoodsCoupon = unionLinkGoodsCoupon;
    this.unionLinkGoodsCouponRoot = unionLinkGoodsCouponRoot;
    this.unionLinkGoodsImg = unionLinkGoodsImg;
    this.unionLinkGoodsName = unionLinkGoodsName;
    this.unionLinkGoodsOverlay = unionLinkGoodsOverlay;
    this.unionLinkGoodsOverlayRoot = unionLinkGoodsOverlayRoot;
    this.unionLinkGoodsPrice = unionLinkGoodsPrice;
    this.unionLinkGoodsRebate = unionLinkGoodsRebate;
    this.unionLinkGoodsRebateRoot = unionLinkGoodsRebateRoot;
    this.unionLinkGoodsRoot = unionLinkGoodsRoot;
    this.unionLinkGoodsSale = unionLinkGoodsSale;
    this.unionLinkGoodsSource = unionLinkGoodsSource;
    this.unionLinkHow = unionLinkHow;
    this.unionLinkQuery = unionLinkQuery;
    this.unionLinkTip1 = unionLinkTip1;
    this.unionLinkTip2 = unionLinkTip2;
    this.unionLinkTip3 = unionLinkTip3;
    this.unionLinkTip4 = unionLinkTip4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the code below adds the
    // root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_union_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionLinkBinding bind(@NonNull View rootView) {
    // Only the first missing ID is reported. If the layout lacked both unionLinkGoodsSale and
    // unionLinkTip2, id would stop at R.id.unionLinkGoodsSale, and the missing Tip2 would surface
    // only after GoodsSale is restored.
    int id;
    missingId: {
      id = R.id.unionLinkArrow1;
      ImageView unionLinkArrow1 = (ImageView) rootView.findViewById(id);
      if (unionLinkArrow1 == null) {
        break missingId;
      }

      id = R.id.unionLinkArrow2;
      ImageView unionLinkArrow2 = (ImageView) rootView.findViewById(id);
      if (unionLinkArrow2 == null) {
        break missingId;
      }

      id = R.id.unionLinkArrow3;
      ImageView unionLinkArrow3 = (ImageView) rootView.findViewById(id);
      if (unionLinkArrow3 == null) {
        break missingId;
      }

      id = R.id.unionLinkClear;
      TextView unionLinkClear = (TextView) rootView.findViewById(id);
      if (unionLinkClear == null) {
        break missingId;
      }

      // A view with this ID that is not an EditText makes this cast throw ClassCastException
      // rather than the NullPointerException used for a missing view.
      id = R.id.unionLinkEt;
      EditText unionLinkEt = (EditText) rootView.findViewById(id);
      if (unionLinkEt == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsBuy;
      TextView unionLinkGoodsBuy = (TextView) rootView.findViewById(id);
      if (unionLinkGoodsBuy == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsCoupon;
      TextView unionLinkGoodsCoupon = (TextView) rootView.findViewById(id);
      if (unionLinkGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsCouponRoot;
      LinearLayout unionLinkGoodsCouponRoot = (LinearLayout) rootView.findViewById(id);
      if (unionLinkGoodsCouponRoot == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsImg;
      ImageView unionLinkGoodsImg = (ImageView) rootView.findViewById(id);
      if (unionLinkGoodsImg == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsName;
      TextView unionLinkGoodsName = (TextView) rootView.findViewById(id);
      if (unionLinkGoodsName == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsOverlay;
      TextView unionLinkGoodsOverlay = (TextView) rootView.findViewById(id);
      if (unionLinkGoodsOverlay == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsOverlayRoot;
      LinearLayout unionLinkGoodsOverlayRoot = (LinearLayout) rootView.findViewById(id);
      if (unionLinkGoodsOverlayRoot == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsPrice;
      TextView unionLinkGoodsPrice = (TextView) rootView.findViewById(id);
      if (unionLinkGoodsPrice == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsRebate;
      TextView unionLinkGoodsRebate = (TextView) rootView.findViewById(id);
      if (unionLinkGoodsRebate == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsRebateRoot;
      LinearLayout unionLinkGoodsRebateRoot = (LinearLayout) rootView.findViewById(id);
      if (unionLinkGoodsRebateRoot == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsRoot;
      LinearLayout unionLinkGoodsRoot = (LinearLayout) rootView.findViewById(id);
      if (unionLinkGoodsRoot == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsSale;
      TextView unionLinkGoodsSale = (TextView) rootView.findViewById(id);
      if (unionLinkGoodsSale == null) {
        break missingId;
      }

      id = R.id.unionLinkGoodsSource;
      TextView unionLinkGoodsSource = (TextView) rootView.findViewById(id);
      if (unionLinkGoodsSource == null) {
        break missingId;
      }

      // findViewById returns the first match in the tree, so the cast depends on that view being a
      // ConstraintLayout.
      id = R.id.unionLinkHow;
      ConstraintLayout unionLinkHow = (ConstraintLayout) rootView.findViewById(id);
      if (unionLinkHow == null) {
        break missingId;
      }

      id = R.id.unionLinkQuery;
      TextView unionLinkQuery = (TextView) rootView.findViewById(id);
      if (unionLinkQuery == null) {
        break missingId;
      }

      id = R.id.unionLinkTip1;
      ImageView unionLinkTip1 = (ImageView) rootView.findViewById(id);
      if (unionLinkTip1 == null) {
        break missingId;
      }

      id = R.id.unionLinkTip2;
      ImageView unionLinkTip2 = (ImageView) rootView.findViewById(id);
      if (unionLinkTip2 == null) {
        break missingId;
      }

      id = R.id.unionLinkTip3;
      ImageView unionLinkTip3 = (ImageView) rootView.findViewById(id);
      if (unionLinkTip3 == null) {
        break missingId;
      }

      id = R.id.unionLinkTip4;
      ImageView unionLinkTip4 = (ImageView) rootView.findViewById(id);
      if (unionLinkTip4 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the root cast fails
      // with ClassCastException for any non-LinearLayout root.
      return new ActivityUnionLinkBinding((LinearLayout) rootView, unionLinkArrow1, unionLinkArrow2,
          unionLinkArrow3, unionLinkClear, unionLinkEt, unionLinkGoodsBuy, unionLinkGoodsCoupon,
          unionLinkGoodsCouponRoot, unionLinkGoodsImg, unionLinkGoodsName, unionLinkGoodsOverlay,
          unionLinkGoodsOverlayRoot, unionLinkGoodsPrice, unionLinkGoodsRebate,
          unionLinkGoodsRebateRoot, unionLinkGoodsRoot, unionLinkGoodsSale, unionLinkGoodsSource,
          unionLinkHow, unionLinkQuery, unionLinkTip1, unionLinkTip2, unionLinkTip3, unionLinkTip4);
    }
    // The message joins a fixed prefix with the resource name that getResourceName returns for the
    // ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
