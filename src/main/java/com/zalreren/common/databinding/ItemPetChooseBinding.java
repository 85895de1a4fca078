/*
 * Binds the item_pet_choose layout, which has a LinearLayout root holding a circular image and a
 * name label. inflate creates the tree and always hands it to bind. bind finds both children once,
 * so the public fields are non-null for the binding's whole life.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPetChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView petChooseImg;

  @NonNull
  public final TextView petChooseName;

  /**
   * Private, so instances are only created by bind once both children have been found.
   */
  private ItemPetChooseBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView petChooseImg,
      @NonNull TextView petChooseName) {
    this.rootView = rootView;
    this.petChooseImg = petChooseImg;
    this.petChooseName = petChooseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root. Attaching is a separate
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetChooseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // If petChooseImg is found but petChooseName is not, the break happens with id set to
    // R.id.petChooseName, and the exception below names that entry.
    missingId: {
      id = R.id.petChooseImg;
      CircleImageView petChooseImg = rootView.findViewById(id);
      if (petChooseImg == null) {
        break missingId;
      }

      id = R.id.petChooseName;
      TextView petChooseName = rootView.findViewById(id);
      if (petChooseName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here.
      return new ItemPetChooseBinding((LinearLayout) rootView, petChooseImg, petChooseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
