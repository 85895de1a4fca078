/*
 * Gives typed access to a single-line pet row: a LinearLayout root holding one text view, which
 * bind looks up by id after inflate creates the row.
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

import com.zalreren.serve.R;

public final class ItemPetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view, and the only one bind has to find.
   */
  @NonNull
  public final TextView petsTv;

  private ItemPetsBinding(@NonNull LinearLayout rootView, @NonNull TextView petsTv) {
    this.rootView = rootView;
    this.petsTv = petsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated detached and attached only when attachToParent is true, which then needs a
   * non-null parent. bind always receives the row root.
   */
  @NonNull
  public static ItemPetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetsBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be R.id.petsTv by the time the exception message is built.
    int id;
    missingId: {
      id = R.id.petsTv;
      TextView petsTv = rootView.findViewById(id);
      if (petsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPetsBinding((LinearLayout) rootView, petsTv);
    }
    // Reached only when petsTv is absent. The message carries its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
