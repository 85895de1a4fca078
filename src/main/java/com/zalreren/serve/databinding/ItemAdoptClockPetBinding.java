/*
 * Binds R.layout.item_adopt_clock_pet to a LinearLayout root, a CircleImageView and two TextViews.
 * Both inflate overloads end in bind, which can also take a tree that is already inflated. bind
 * resolves the three IDs in a fixed order and throws a NullPointerException naming the first
 * missing one, so every binding returned has all its fields set.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.zalreren.serve.R;

/**
 * Binding for item_adopt_clock_pet.
 */
public final class ItemAdoptClockPetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CircleImageView, so a view of another class under R.id.adoptClockPetAvatar makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView adoptClockPetAvatar;

  @NonNull
  public final TextView adoptClockPetName;

  @NonNull
  public final TextView adoptClockPetVarieties;

  /**
   * Called only by bind with lookups that succeeded; it does not check the references it stores.
   */
  private ItemAdoptClockPetBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView adoptClockPetAvatar, @NonNull TextView adoptClockPetName, @NonNull TextView adoptClockPetVarieties) {
    this.rootView = rootView;
    this.adoptClockPetAvatar = adoptClockPetAvatar;
    this.adoptClockPetName = adoptClockPetName;
    this.adoptClockPetVarieties = adoptClockPetVarieties;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdoptClockPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdoptClockPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, which bind expects to be a
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_adopt_clock_pet, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdoptClockPetBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // If adoptClockPetName is absent, the break leaves id at R.id.adoptClockPetName, so the
    // message names it even when adoptClockPetVarieties is absent too.
    missingId: {
      id = R.id.adoptClockPetAvatar;
      CircleImageView adoptClockPetAvatar = rootView.findViewById(id);
      if (adoptClockPetAvatar == null) {
        break missingId;
      }

      id = R.id.adoptClockPetName;
      TextView adoptClockPetName = rootView.findViewById(id);
      if (adoptClockPetName == null) {
        break missingId;
      }

      id = R.id.adoptClockPetVarieties;
      TextView adoptClockPetVarieties = rootView.findViewById(id);
      if (adoptClockPetVarieties == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemAdoptClockPetBinding((LinearLayout) rootView, adoptClockPetAvatar, adoptClockPetName, adoptClockPetVarieties);
    }
    // Looks up the full package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
