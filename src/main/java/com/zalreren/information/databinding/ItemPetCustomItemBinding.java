/*
 * Binds the item_pet_custom_item layout, whose LinearLayout root holds one required text view.
 * Both inflate overloads end in bind, which either returns a wrapper holding that view or throws a
 * NullPointerException naming its id.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemPetCustomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView petCustomPlanTv;

  private ItemPetCustomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView petCustomPlanTv) {
    this.rootView = rootView;
    this.petCustomPlanTv = petCustomPlanTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the row joins it through addView below when
    // attachToParent is true, and not otherwise.
    View root = inflater.inflate(R.layout.item_pet_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetCustomItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.petCustomPlanTv;
      TextView petCustomPlanTv = rootView.findViewById(id);
      if (petCustomPlanTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemPetCustomItemBinding((LinearLayout) rootView, petCustomPlanTv);
    }
    // With a single lookup, the only id that can reach here is R.id.petCustomPlanTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
