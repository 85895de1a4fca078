/*
 * Binds the item_compare_ingredient layout, a LinearLayout root holding a single RecyclerView.
 * Inflate builds the tree and hands its root to bind, which checks for the list before building
 * the instance, so ingredientRv is never null.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCompareIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This class sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView ingredientRv;

  private ItemCompareIngredientBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ingredientRv) {
    this.root = rootView;
    this.ingredientRv = ingredientRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompareIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent by hand when asked, so bind always gets the
    // layout root; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_compare_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareIngredientBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ingredientRv;
      RecyclerView ingredientRv = rootView.findViewById(id);
      if (ingredientRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCompareIngredientBinding((LinearLayout) rootView, ingredientRv);
    }
    // With a single lookup, id here can only be R.id.ingredientRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
