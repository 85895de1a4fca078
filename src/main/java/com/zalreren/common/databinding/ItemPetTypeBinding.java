/*
 * Wraps the pet-type item layout, whose only looked-up child is the name text. The root doubles as
 * petTypeParent. Both inflate paths finish in bind, so every lookup and failure is handled there.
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

public final class ItemPetTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView petTypeName;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout petTypeParent;

  private ItemPetTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView petTypeName,
      @NonNull LinearLayout petTypeParent) {
    this.rootView = rootView;
    this.petTypeName = petTypeName;
    this.petTypeParent = petTypeParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout parameters without adding
    // root to it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The message names the single missing id. A root that is not a LinearLayout fails with
    // ClassCastException at the cast below.
    missingId: {
      id = R.id.petTypeName;
      TextView petTypeName = rootView.findViewById(id);
      if (petTypeName == null) {
        break missingId;
      }

      LinearLayout petTypeParent = (LinearLayout) rootView;

      return new ItemPetTypeBinding((LinearLayout) rootView, petTypeName, petTypeParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
