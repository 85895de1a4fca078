/*
 * Binds the item_compare_ingredient_item layout: a LinearLayout root with three TextViews,
 * ingredientTv plus a left and a right counterpart. Inflate builds the tree and passes its root to
 * bind, which finds all three before creating the instance, so each field is non-null.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCompareIngredientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView ingredientTv;

  @NonNull
  public final TextView leftIngredientTv;

  @NonNull
  public final TextView rightIngredientTv;

  /**
   * Private; instances come only from bind, after every view was found. The three arguments share
   * one type, so swapping them would compile yet bind the wrong views.
   */
  private ItemCompareIngredientItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ingredientTv, @NonNull TextView leftIngredientTv,
      @NonNull TextView rightIngredientTv) {
    this.root = rootView;
    this.ingredientTv = ingredientTv;
    this.leftIngredientTv = leftIngredientTv;
    this.rightIngredientTv = rightIngredientTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompareIngredientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareIngredientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_compare_ingredient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareIngredientItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookup order is ingredientTv, leftIngredientTv, rightIngredientTv, and the first one missing
    // is the one named in the exception.
    missingId: {
      id = R.id.ingredientTv;
      TextView ingredientTv = rootView.findViewById(id);
      if (ingredientTv == null) {
        break missingId;
      }

      id = R.id.leftIngredientTv;
      TextView leftIngredientTv = rootView.findViewById(id);
      if (leftIngredientTv == null) {
        break missingId;
      }

      id = R.id.rightIngredientTv;
      TextView rightIngredientTv = rootView.findViewById(id);
      if (rightIngredientTv == null) {
        break missingId;
      }

      return new ItemCompareIngredientItemBinding((LinearLayout) rootView, ingredientTv,
          leftIngredientTv, rightIngredientTv);
    }
    // Example: if only rightIngredientTv is missing, the first two lookups pass and the message
    // carries rightIngredientTv's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
