/*
 * Binds an inflated ingredient-section layout rooted at a LinearLayout, holding a RecyclerView, a
 * tip text and four title texts. The inflate overloads inflate the layout and pass it to bind.
 * bind looks up all six children in declaration order and only then builds the instance. A missing
 * child stops the process with a NullPointerException naming its id, so no partly filled binding
 * exists.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemSkuDetailIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipText;

  /**
   * titleText1 to titleText4 map to skuDetailIngredientTitle1 to skuDetailIngredientTitle4 in that
   * order, so the field numbers match the id numbers.
   */
  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  @NonNull
  public final TextView titleText4;

  private ItemSkuDetailIngredientBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView skuDetailIngredientRv, @NonNull TextView skuDetailIngredientTip,
      @NonNull TextView skuDetailIngredientTitle1, @NonNull TextView skuDetailIngredientTitle2,
      @NonNull TextView skuDetailIngredientTitle3, @NonNull TextView skuDetailIngredientTitle4) {
    this.rootView = rootView;
    this.recyclerView = skuDetailIngredientRv;
    this.tipText = skuDetailIngredientTip;
    this.titleText1 = skuDetailIngredientTitle1;
    this.titleText2 = skuDetailIngredientTitle2;
    this.titleText3 = skuDetailIngredientTitle3;
    this.titleText4 = skuDetailIngredientTitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDetailIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes the inflater use it only for layout params. The
    // explicit addView does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_sku_detail_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailIngredientBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. If Rv and Tip are found but Title1 is missing, the break
    // leaves id at skuDetailIngredientTitle1, which the message reports.
    int id;
    missingId: {
      id = R.id.skuDetailIngredientRv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skuDetailIngredientTip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.skuDetailIngredientTitle1;
      TextView titleText1 = rootView.findViewById(id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.skuDetailIngredientTitle2;
      TextView titleText2 = rootView.findViewById(id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.skuDetailIngredientTitle3;
      TextView titleText3 = rootView.findViewById(id);
      if (titleText3 == null) {
        break missingId;
      }

      id = R.id.skuDetailIngredientTitle4;
      TextView titleText4 = rootView.findViewById(id);
      if (titleText4 == null) {
        break missingId;
      }

      // The argument order must follow the constructor: the recycler, the tip, then titles 1 to 4.
      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemSkuDetailIngredientBinding((LinearLayout) rootView, recyclerView, tipText,
          titleText1, titleText2, titleText3, titleText4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
