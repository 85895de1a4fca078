/*
 * Binds the item_compare_material_item layout: a LinearLayout root with four TextViews,
 * leftMaterialTv and leftMaterialContentTv plus their right-side twins. Inflate builds the tree
 * and passes its root to bind, which resolves all four before constructing, so every field is
 * non-null once an instance exists.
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

public final class ItemCompareMaterialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView leftMaterialContentTv;

  @NonNull
  public final TextView leftMaterialTv;

  @NonNull
  public final TextView rightMaterialContentTv;

  @NonNull
  public final TextView rightMaterialTv;

  /**
   * Arguments arrive in the order bind looks them up, with each side's content view first. All
   * four are TextViews, so swapping two would compile yet bind the wrong views.
   */
  private ItemCompareMaterialItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftMaterialContentTv, @NonNull TextView leftMaterialTv,
      @NonNull TextView rightMaterialContentTv, @NonNull TextView rightMaterialTv) {
    this.root = rootView;
    this.leftMaterialContentTv = leftMaterialContentTv;
    this.leftMaterialTv = leftMaterialTv;
    this.rightMaterialContentTv = rightMaterialContentTv;
    this.rightMaterialTv = rightMaterialTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompareMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's own layout attributes yield no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating, so the view handed to bind is the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_compare_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareMaterialItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The four lookups run in constructor-argument order and stop at the first miss.
    missingId: {
      id = R.id.leftMaterialContentTv;
      TextView leftMaterialContentTv = rootView.findViewById(id);
      if (leftMaterialContentTv == null) {
        break missingId;
      }

      id = R.id.leftMaterialTv;
      TextView leftMaterialTv = rootView.findViewById(id);
      if (leftMaterialTv == null) {
        break missingId;
      }

      id = R.id.rightMaterialContentTv;
      TextView rightMaterialContentTv = rootView.findViewById(id);
      if (rightMaterialContentTv == null) {
        break missingId;
      }

      id = R.id.rightMaterialTv;
      TextView rightMaterialTv = rootView.findViewById(id);
      if (rightMaterialTv == null) {
        break missingId;
      }

      return new ItemCompareMaterialItemBinding((LinearLayout) rootView, leftMaterialContentTv,
          leftMaterialTv, rightMaterialContentTv, rightMaterialTv);
    }
    // Example: if rightMaterialContentTv is missing, the message names it even if rightMaterialTv
    // is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
