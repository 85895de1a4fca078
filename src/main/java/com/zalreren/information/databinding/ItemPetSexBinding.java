/*
 * Binds a pet selection row built from the item_pet_sex layout: a pet image, a name text and a
 * selection image under a ConstraintLayout root. inflate produces the view tree and bind collects
 * the three children by id in a fixed order. bind returns a binding only when all three exist, and
 * otherwise throws with the resource name of the first absent id.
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

@SuppressWarnings("all")
public final class ItemPetSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView petIv;

  @NonNull
  public final TextView petNameTv;

  @NonNull
  public final ImageView petSelIv;

  private ItemPetSexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView petIv,
      @NonNull TextView petNameTv, @NonNull ImageView petSelIv) {
    this.root = rootView;
    this.petIv = petIv;
    this.petNameTv = petNameTv;
    this.petSelIv = petSelIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPetSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only contributes layout params. The explicit
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pet_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetSexBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.petIv;
      ImageView petIv = rootView.findViewById(id);
      if (petIv == null) {
        break missingId;
      }

      id = R.id.petNameTv;
      TextView petNameTv = rootView.findViewById(id);
      if (petNameTv == null) {
        break missingId;
      }

      id = R.id.petSelIv;
      ImageView petSelIv = rootView.findViewById(id);
      if (petSelIv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ItemPetSexBinding((ConstraintLayout) rootView, petIv, petNameTv, petSelIv);
    }
    // id holds whichever lookup failed. For example, it is petNameTv if the image was found but
    // the name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
