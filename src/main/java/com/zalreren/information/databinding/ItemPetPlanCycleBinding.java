/*
 * Binds the item_pet_plan_cycle layout, whose ConstraintLayout root holds a TextView at cycleName
 * and an ImageView at cycleSel. inflate produces the layout and hands it to bind, which checks
 * both ids before building the binding, so nameText and selectedImage are never null on a returned
 * object.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemPetPlanCycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectedImage;

  private ItemPetPlanCycleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView selectedImage) {
    this.root = rootView;
    this.nameText = nameText;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses a null parent and no attachment, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemPetPlanCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetPlanCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_plan_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetPlanCycleBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order cycleName, then cycleSel, and id keeps the value of the first
    // lookup that returned null.
    missingId: {
      id = R.id.cycleName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.cycleSel;
      ImageView selectedImage = rootView.findViewById(id);
      if (selectedImage == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after both children are found.
      return new ItemPetPlanCycleBinding((ConstraintLayout) rootView, nameText, selectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
