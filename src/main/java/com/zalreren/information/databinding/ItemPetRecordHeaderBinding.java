/*
 * Holds the views of a pet-record header row: the root LinearLayout and a name TextView inside it.
 * inflate builds the item_pet_record_header layout and hands the root to bind. bind looks up the
 * name view and returns the binding, or throws an exception naming the missing id.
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

@SuppressWarnings("all")
public final class ItemPetRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout petDetailHeaderParent;

  @NonNull
  public final TextView petRecordHeaderName;

  private ItemPetRecordHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout petDetailHeaderParent, @NonNull TextView petRecordHeaderName) {
    this.root = rootView;
    this.petDetailHeaderParent = petDetailHeaderParent;
    this.petRecordHeaderName = petRecordHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPetRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetRecordHeaderBinding bind(@NonNull View rootView) {
    // The root view itself is the header parent; only the name view is looked up.
    int id;
    missingId: {
      // The cast needs the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException before any lookup.
      LinearLayout petDetailHeaderParent = (LinearLayout) rootView;

      id = R.id.petRecordHeaderName;
      TextView petRecordHeaderName = rootView.findViewById(id);
      if (petRecordHeaderName == null) {
        break missingId;
      }

      // petDetailHeaderParent and root end up as the same object, so getRoot() and the field can
      // be used interchangeably.
      return new ItemPetRecordHeaderBinding((LinearLayout) rootView, petDetailHeaderParent,
          petRecordHeaderName);
    }
    // Reached only through the break above, when id still holds the name view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
