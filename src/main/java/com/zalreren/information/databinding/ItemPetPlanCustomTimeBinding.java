/*
 * Binds the item_pet_plan_custom_time layout, a LinearLayout holding an ImageView at
 * petPlanCustomDel and a TextView at petPlanCustomTime. inflate creates the layout and passes it
 * to bind, which returns the binding only if both ids resolve and otherwise throws a
 * NullPointerException naming the missing resource.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemPetPlanCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView timeText;

  private ItemPetPlanCustomTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImage, @NonNull TextView timeText) {
    this.root = rootView;
    this.deleteImage = deleteImage;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPetPlanCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added with addView after
   * inflation rather than by the inflater, so the value returned is the inflated root itself.
   */
  @NonNull
  public static ItemPetPlanCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_plan_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetPlanCustomTimeBinding bind(@NonNull View rootView) {
    int id;
    // petPlanCustomDel is checked first, so if both views are missing the message names it rather
    // than petPlanCustomTime.
    missingId: {
      id = R.id.petPlanCustomDel;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.petPlanCustomTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemPetPlanCustomTimeBinding((LinearLayout) rootView, deleteImage, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
