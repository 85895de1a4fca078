/*
 * Wraps one inflated pet-record row and exposes its arrow image, picture, name text and time text
 * as fields. Callers get an instance only through inflate or bind. inflate turns the
 * item_pet_record layout into views and passes the root to bind. bind finds each child by id,
 * casts the root to ConstraintLayout and stores all five references through the private
 * constructor. The fields are final, so a binding keeps referring to the views it was built with.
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
public final class ItemPetRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView petRecordArrow;

  @NonNull
  public final ImageView petRecordImg;

  @NonNull
  public final TextView petRecordName;

  @NonNull
  public final TextView petRecordTime;

  /**
   * Private so that every instance goes through bind, which has already checked that none of the
   * four child views is null.
   */
  private ItemPetRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView petRecordArrow, @NonNull ImageView petRecordImg,
      @NonNull TextView petRecordName, @NonNull TextView petRecordTime) {
    this.root = rootView;
    this.petRecordArrow = petRecordArrow;
    this.petRecordImg = petRecordImg;
    this.petRecordName = petRecordName;
    this.petRecordTime = petRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. The add happens below only on request, and passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_pet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetRecordBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.petRecordArrow;
      ImageView petRecordArrow = rootView.findViewById(id);
      if (petRecordArrow == null) {
        break missingId;
      }

      id = R.id.petRecordImg;
      ImageView petRecordImg = rootView.findViewById(id);
      if (petRecordImg == null) {
        break missingId;
      }

      id = R.id.petRecordName;
      TextView petRecordName = rootView.findViewById(id);
      if (petRecordName == null) {
        break missingId;
      }

      id = R.id.petRecordTime;
      TextView petRecordTime = rootView.findViewById(id);
      if (petRecordTime == null) {
        break missingId;
      }

      return new ItemPetRecordBinding((ConstraintLayout) rootView, petRecordArrow, petRecordImg,
          petRecordName, petRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
