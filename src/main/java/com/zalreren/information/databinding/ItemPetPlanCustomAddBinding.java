/*
 * Binds the item_pet_plan_custom_add layout, which exposes no child views, so the object holds
 * only the LinearLayout root returned by getRoot.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemPetPlanCustomAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemPetPlanCustomAddBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPetPlanCustomAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetPlanCustomAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_plan_custom_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetPlanCustomAddBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail on a null rootView, and since casting null succeeds in
    // Java, this explicit test is what stops null from being stored as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPetPlanCustomAddBinding((LinearLayout) rootView);
  }
}
