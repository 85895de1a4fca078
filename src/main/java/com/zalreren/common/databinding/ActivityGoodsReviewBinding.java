/*
 * Gives typed, direct access to the 28 views of the activity_goods_review layout, so callers need
 * no lookups of their own. Both inflate overloads build the layout and pass its top view to bind.
 * bind finds each view by id in a fixed order, casts it to the field's type and hands them all to
 * the private constructor. The first id with no matching view ends the search and becomes a
 * NullPointerException naming that resource. A binding therefore exists only with every field set,
 * and reviewRoot is the same object as the root view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CommonNestedScrollView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ActivityGoodsReviewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind also stores this same object in reviewRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView additive;

  @NonNull
  public final LinearLayout additiveRoot;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ImageView barBack;

  @NonNull
  public final TextView barTitle;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final LinearLayout compareMore;

  @NonNull
  public final LinearLayout compareRoot;

  @NonNull
  public final RecyclerView compareRv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout ingredientRoot;

  @NonNull
  public final RecyclerView ingredientRv;

  @NonNull
  public final TextView ingredientTip;

  @NonNull
  public final TextView ingredientTitle1;

  @NonNull
  public final TextView ingredientTitle2;

  @NonNull
  public final TextView ingredientTitle3;

  @NonNull
  public final TextView ingredientTitle4;

  @NonNull
  public final TextView manufacturer;

  @NonNull
  public final LinearLayout manufacturerRoot;

  @NonNull
  public final ExpandableTextView name;

  @NonNull
  public final ExpandableTextView raw;

  @NonNull
  public final LinearLayout rawRoot;

  @NonNull
  public final RecyclerView recommendRv;

  /**
   * Not found by id like the other fields: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout reviewRoot;

  /**
   * bind casts to this custom scroll class, so the layout must use exactly that type (or a
   * subclass) under goodsReviewScroll.
   */
  @NonNull
  public final CommonNestedScrollView scroll;

  @NonNull
  public final RecyclerView skuRv;

  @NonNull
  public final TextView skuTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null;
   * the final fields never change after this.
   */
  private ActivityGoodsReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView additive, @NonNull LinearLayout additiveRoot,
      @NonNull ImageView back, @NonNull Toolbar bar, @NonNull ImageView barBack,
      @NonNull TextView barTitle, @NonNull TextView brandName, @NonNull LinearLayout compareMore,
      @NonNull LinearLayout compareRoot, @NonNull RecyclerView compareRv, @NonNull ImageView image,
      @NonNull LinearLayout ingredientRoot, @NonNull RecyclerView ingredientRv,
      @NonNull TextView ingredientTip, @NonNull TextView ingredientTitle1,
      @NonNull TextView ingredientTitle2, @NonNull TextView ingredientTitle3,
      @NonNull TextView ingredientTitle4, @NonNull TextView manufacturer,
      @NonNull LinearLayout manufacturerRoot, @NonNull ExpandableTextView name,
      @NonNull ExpandableTextView raw, @NonNull LinearLayout rawRoot,
      @NonNull RecyclerView recommendRv, @NonNull ConstraintLayout reviewRoot,
      @NonNull CommonNestedScrollView scroll, @NonNull RecyclerView skuRv,
      @NonNull TextView skuTitle) {
    this.rootView = rootView;
    this.additive = additive;
    this.additiveRoot = additiveRoot;
    this.back = back;
    this.bar = bar;
    this.barBack = barBack;
    this.barTitle = barTitle;
    this.brandName = brandName;
    this.compareMore = compareMore;
    this.compareRoot = compareRoot;
    this.compareRv = compareRv;
    this.image = image;
    this.ingredientRoot = ingredientRoot;
    this.ingredientRv = ingredientRv;
    this.ingredientTip = ingredientTip;
    this.ingredientTitle1 = ingredientTitle1;
    this.ingredientTitle2 = ingredientTitle2;
    this.ingredientTitle3 = ingredientTitle3;
    this.ingredientTitle4 = ingredientTitle4;
    this.manufacturer = manufacturer;
    this.manufacturerRoot = manufacturerRoot;
    this.name = name;
    this.raw = raw;
    this.rawRoot = rawRoot;
    this.recommendRv = recommendRv;
    this.reviewRoot = reviewRoot;
    this.scroll = scroll;
    this.skuRv = skuRv;
    this.skuTitle = skuTitle;
  }

  /**
   * Narrowed from the ViewBinding return type to ConstraintLayout because bind has already cast
   * the root to that class, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters have no container to resolve
   * against; suited to an activity's setContentView.
   */
  @NonNull
  public static ActivityGoodsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, not the parent; the
    // parent, if given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_goods_review, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but calling with a null parent and attachToParent true fails here
      // with a NullPointerException, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a view inflated elsewhere; that view must be a ConstraintLayout containing every id
   * below, or this throws instead of returning.
   */
  @NonNull
  public static ActivityGoodsReviewBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message below.
    int id;
    // This labelled block works as a forward jump: a failed lookup breaks out to the error path,
    // while full success returns from inside, so the code after the block runs only on a miss.
    missingId: {
      // Lookups follow field order, so if several ids are missing only the first in this order is
      // reported; a view found under an id but of another class fails its cast with
      // ClassCastException instead.
      id = R.id.goodsReviewAdditive;
      ExpandableTextView additive = (ExpandableTextView) rootView.findViewById(id);
      if (additive == null) {
        break missingId;
      }

      id = R.id.goodsReviewAdditiveRoot;
      LinearLayout additiveRoot = (LinearLayout) rootView.findViewById(id);
      if (additiveRoot == null) {
        break missingId;
      }

      id = R.id.goodsReviewBack;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.goodsReviewBar;
      Toolbar bar = (Toolbar) rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.goodsReviewBarBack;
      ImageView barBack = (ImageView) rootView.findViewById(id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.goodsReviewBarTitle;
      TextView barTitle = (TextView) rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.goodsReviewBrandName;
      TextView brandName = (TextView) rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.goodsReviewCompareMore;
      LinearLayout compareMore = (LinearLayout) rootView.findViewById(id);
      if (compareMore == null) {
        break missingId;
      }

      id = R.id.goodsReviewCompareRoot;
      LinearLayout compareRoot = (LinearLayout) rootView.findViewById(id);
      if (compareRoot == null) {
        break missingId;
      }

      id = R.id.goodsReviewCompareRv;
      RecyclerView compareRv = (RecyclerView) rootView.findViewById(id);
      if (compareRv == null) {
        break missingId;
      }

      id = R.id.goodsReviewImg;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.goodsReviewIngredientRoot;
      LinearLayout ingredientRoot = (LinearLayout) rootView.findViewById(id);
      if (ingredientRoot == null) {
        break missingId;
      }

      id = R.id.goodsReviewIngredientRv;
      RecyclerView ingredientRv = (RecyclerView) rootView.findViewById(id);
      if (ingredientRv == null) {
        break missingId;
      }

      id = R.id.goodsReviewIngredientTip;
      TextView ingredientTip = (TextView) rootView.findViewById(id);
      if (ingredientTip == null) {
        break missingId;
      }

      id = R.id.goodsReviewIngredientTitle1;
      TextView ingredientTitle1 = (TextView) rootView.findViewById(id);
      if (ingredientTitle1 == null) {
        break missingId;
      }

      id = R.id.goodsReviewIngredientTitle2;
      TextView ingredientTitle2 = (TextView) rootView.findViewById(id);
      if (ingredientTitle2 == null) {
        break missingId;
      }

      id = R.id.goodsReviewIngredientTitle3;
      TextView ingredientTitle3 = (TextView) rootView.findViewById(id);
      if (ingredientTitle3 == null) {
        break missingId;
      }

      id = R.id.goodsReviewIngredientTitle4;
      TextView ingredientTitle4 = (TextView) rootView.findViewById(id);
      if (ingredientTitle4 == null) {
        break missingId;
      }

      id = R.id.goodsReviewManufacturer;
      TextView manufacturer = (TextView) rootView.findViewById(id);
      if (manufacturer == null) {
        break missingId;
      }

      id = R.id.goodsReviewManufacturerRoot;
      LinearLayout manufacturerRoot = (LinearLayout) rootView.findViewById(id);
      if (manufacturerRoot == null) {
        break missingId;
      }

      id = R.id.goodsReviewName;
      ExpandableTextView name = (ExpandableTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.goodsReviewRaw;
      ExpandableTextView raw = (ExpandableTextView) rootView.findViewById(id);
      if (raw == null) {
        break missingId;
      }

      id = R.id.goodsReviewRawRoot;
      LinearLayout rawRoot = (LinearLayout) rootView.findViewById(id);
      if (rawRoot == null) {
        break missingId;
      }

      id = R.id.goodsReviewRecommendRv;
      RecyclerView recommendRv = (RecyclerView) rootView.findViewById(id);
      if (recommendRv == null) {
        break missingId;
      }

      // No lookup here; if the root is not a ConstraintLayout this cast throws ClassCastException
      // before the scroll lookup runs.
      ConstraintLayout reviewRoot = (ConstraintLayout) rootView;

      id = R.id.goodsReviewScroll;
      CommonNestedScrollView scroll = (CommonNestedScrollView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.goodsReviewSkuRv;
      RecyclerView skuRv = (RecyclerView) rootView.findViewById(id);
      if (skuRv == null) {
        break missingId;
      }

      id = R.id.goodsReviewSkuTitle;
      TextView skuTitle = (TextView) rootView.findViewById(id);
      if (skuTitle == null) {
        break missingId;
      }

      // Reached only when all 27 looked-up views exist; the root is cast again to fill the
      // rootView parameter.
      return new ActivityGoodsReviewBinding((ConstraintLayout) rootView, additive, additiveRoot,
          back, bar, barBack, barTitle, brandName, compareMore, compareRoot, compareRv, image,
          ingredientRoot, ingredientRv, ingredientTip, ingredientTitle1, ingredientTitle2,
          ingredientTitle3, ingredientTitle4, manufacturer, manufacturerRoot, name, raw, rawRoot,
          recommendRv, reviewRoot, scroll, skuRv, skuTitle);
    }
    // Example: if goodsReviewBack is absent, the search stops at that step with id still holding
    // R.id.goodsReviewBack, and getResourceName turns it into a name of the form
    // package:id/goodsReviewBack for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces as this NullPointerException at bind time, not later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
