/*
 * Binds the item_compare_material layout: a LinearLayout root holding a RecyclerView and two
 * TextViews, one for each of a left and a right side. Inflate builds the tree and hands its root
 * to bind. Bind finds all three views before calling the private constructor, so the fields are
 * never null and no instance exists for an incomplete layout.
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

public final class ItemCompareMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView leftMaterialAllCount;

  /**
   * No adapter or layout manager is set on this list by this class.
   */
  @NonNull
  public final RecyclerView materialRv;

  @NonNull
  public final TextView rightMaterialAllCount;

  private ItemCompareMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftMaterialAllCount, @NonNull RecyclerView materialRv,
      @NonNull TextView rightMaterialAllCount) {
    this.root = rootView;
    this.leftMaterialAllCount = leftMaterialAllCount;
    this.materialRv = materialRv;
    this.rightMaterialAllCount = rightMaterialAllCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompareMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no LayoutParams until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_compare_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order is left count, list, right count; a null at any step skips the remaining lookups and
    // the constructor.
    missingId: {
      id = R.id.leftMaterialAllCount;
      TextView leftMaterialAllCount = rootView.findViewById(id);
      if (leftMaterialAllCount == null) {
        break missingId;
      }

      id = R.id.materialRv;
      RecyclerView materialRv = rootView.findViewById(id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.rightMaterialAllCount;
      TextView rightMaterialAllCount = rootView.findViewById(id);
      if (rightMaterialAllCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCompareMaterialBinding((LinearLayout) rootView, leftMaterialAllCount, materialRv,
          rightMaterialAllCount);
    }
    // Example: a layout lacking materialRv but having both counts is reported as materialRv, since
    // id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
