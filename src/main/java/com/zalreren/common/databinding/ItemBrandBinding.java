/*
 * Wraps the item_brand layout, rooted in a CardView, and exposes fifteen typed child views as
 * final fields. bind resolves all fifteen in a fixed order and throws on the first one that is
 * missing, so an instance either has every field set or is never created. The inflate overloads
 * build the view tree from the layout resource and hand its root to bind. Callers then read the
 * fields directly and place getRoot into their own container.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemBrandBinding implements ViewBinding {
  /**
   * Concrete type is CardView. bind casts whatever root it receives to this type, so a view tree
   * with a different root class fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView brandIntro;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView brandNum;

  @NonNull
  public final ConstraintLayout brandRoot;

  /**
   * The numbered shop fields (brandShop, brandShopLogo and brandShopName with suffixes 1 and 2)
   * are looked up independently of one another. Every one of them must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout brandShop1;

  @NonNull
  public final LinearLayout brandShop2;

  @NonNull
  public final ImageView brandShopLogo1;

  @NonNull
  public final ImageView brandShopLogo2;

  @NonNull
  public final TextView brandShopName1;

  @NonNull
  public final TextView brandShopName2;

  @NonNull
  public final ConstraintLayout brandShopRoot;

  @NonNull
  public final TextView brandSort;

  @NonNull
  public final ImageView brandTop;

  @NonNull
  public final FrameLayout brandTopRoot;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view.
   */
  private ItemBrandBinding(@NonNull CardView rootView, @NonNull TextView brandIntro,
      @NonNull ImageView brandLogo, @NonNull TextView brandName, @NonNull TextView brandNum,
      @NonNull ConstraintLayout brandRoot, @NonNull LinearLayout brandShop1,
      @NonNull LinearLayout brandShop2, @NonNull ImageView brandShopLogo1,
      @NonNull ImageView brandShopLogo2, @NonNull TextView brandShopName1,
      @NonNull TextView brandShopName2, @NonNull ConstraintLayout brandShopRoot,
      @NonNull TextView brandSort, @NonNull ImageView brandTop, @NonNull FrameLayout brandTopRoot) {
    this.rootView = rootView;
    this.brandIntro = brandIntro;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.brandNum = brandNum;
    this.brandRoot = brandRoot;
    this.brandShop1 = brandShop1;
    this.brandShop2 = brandShop2;
    this.brandShopLogo1 = brandShopLogo1;
    this.brandShopLogo2 = brandShopLogo2;
    this.brandShopName1 = brandShopName1;
    this.brandShopName2 = brandShopName2;
    this.brandShopRoot = brandShopRoot;
    this.brandSort = brandSort;
    this.brandTop = brandTop;
    this.brandTopRoot = brandTopRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root therefore has no layout
    // parameters from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent only lends layout parameters. When
    // attachToParent is true the root is added by hand below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is overwritten
    // before each search, so after a break it holds the first missing id in lookup order. For
    // example, if brandLogo and brandSort were both absent, only brandLogo would be reported.
    missingId: {
      id = R.id.brandIntro;
      // findViewById's generic result is cast to the declared local type, so a view of the wrong
      // class at this id throws ClassCastException instead of taking the break.
      TextView brandIntro = rootView.findViewById(id);
      if (brandIntro == null) {
        break missingId;
      }

      id = R.id.brandLogo;
      ImageView brandLogo = rootView.findViewById(id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.brandNum;
      TextView brandNum = rootView.findViewById(id);
      if (brandNum == null) {
        break missingId;
      }

      id = R.id.brandRoot;
      ConstraintLayout brandRoot = rootView.findViewById(id);
      if (brandRoot == null) {
        break missingId;
      }

      id = R.id.brandShop1;
      LinearLayout brandShop1 = rootView.findViewById(id);
      if (brandShop1 == null) {
        break missingId;
      }

      id = R.id.brandShop2;
      LinearLayout brandShop2 = rootView.findViewById(id);
      if (brandShop2 == null) {
        break missingId;
      }

      id = R.id.brandShopLogo1;
      ImageView brandShopLogo1 = rootView.findViewById(id);
      if (brandShopLogo1 == null) {
        break missingId;
      }

      id = R.id.brandShopLogo2;
      ImageView brandShopLogo2 = rootView.findViewById(id);
      if (brandShopLogo2 == null) {
        break missingId;
      }

      id = R.id.brandShopName1;
      TextView brandShopName1 = rootView.findViewById(id);
      if (brandShopName1 == null) {
        break missingId;
      }

      id = R.id.brandShopName2;
      TextView brandShopName2 = rootView.findViewById(id);
      if (brandShopName2 == null) {
        break missingId;
      }

      id = R.id.brandShopRoot;
      ConstraintLayout brandShopRoot = rootView.findViewById(id);
      if (brandShopRoot == null) {
        break missingId;
      }

      id = R.id.brandSort;
      TextView brandSort = rootView.findViewById(id);
      if (brandSort == null) {
        break missingId;
      }

      id = R.id.brandTop;
      ImageView brandTop = rootView.findViewById(id);
      if (brandTop == null) {
        break missingId;
      }

      id = R.id.brandTopRoot;
      FrameLayout brandTopRoot = rootView.findViewById(id);
      if (brandTopRoot == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The views are passed in the same order as
      // the constructor's parameters.
      return new ItemBrandBinding((CardView) rootView, brandIntro, brandLogo, brandName, brandNum,
          brandRoot, brandShop1, brandShop2, brandShopLogo1, brandShopLogo2, brandShopName1,
          brandShopName2, brandShopRoot, brandSort, brandTop, brandTopRoot);
    }
    // getResourceName gives the package:type/name form of the id, so the message identifies the
    // missing view by its resource name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
