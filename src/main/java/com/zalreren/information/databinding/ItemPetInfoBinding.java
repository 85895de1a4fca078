/*
 * Wraps the item_pet_info layout, whose LinearLayout root must contain a TextView with id
 * petInfoTv. inflate creates that layout and hands it to bind, and bind either returns a binding
 * exposing both views or throws with the missing id's name.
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

public final class ItemPetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView infoText;

  private ItemPetInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText) {
    this.root = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies LayoutParams, while false keeps the inflater from returning the
    // parent, so bind receives the new root.
    View root = inflater.inflate(R.layout.item_pet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetInfoBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the block has a single exit; id is set before the lookup so the
    // message can name it.
    missingId: {
      id = R.id.petInfoTv;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      return new ItemPetInfoBinding((LinearLayout) rootView, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
