/*
 * Binds the item_health_item layout to final fields: a LinearLayout root with one TextView title
 * and three RecyclerViews. Instances come from either inflate method or directly from bind. bind
 * resolves the four ids in declaration order and builds the binding only if all are present;
 * otherwise it throws with the first missing id's name.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemHealthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three list fields are plain references; this class sets no adapter or layout manager on
   * any of them.
   */
  @NonNull
  public final RecyclerView healthItemItemRv;

  @NonNull
  public final TextView healthItemItemTitle;

  @NonNull
  public final RecyclerView healthItemTextRv;

  @NonNull
  public final RecyclerView healthItemUrineMassRv;

  private ItemHealthItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView healthItemItemRv, @NonNull TextView healthItemItemTitle,
      @NonNull RecyclerView healthItemTextRv, @NonNull RecyclerView healthItemUrineMassRv) {
    this.rootView = rootView;
    this.healthItemItemRv = healthItemItemRv;
    this.healthItemItemTitle = healthItemItemTitle;
    this.healthItemTextRv = healthItemTextRv;
    this.healthItemUrineMassRv = healthItemUrineMassRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only for layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_health_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.healthItemItemRv;
      RecyclerView healthItemItemRv = rootView.findViewById(id);
      if (healthItemItemRv == null) {
        break missingId;
      }

      id = R.id.healthItemItemTitle;
      TextView healthItemItemTitle = rootView.findViewById(id);
      if (healthItemItemTitle == null) {
        break missingId;
      }

      id = R.id.healthItemTextRv;
      // If both healthItemTextRv and healthItemUrineMassRv are missing, id stops at
      // R.id.healthItemTextRv and only that name appears in the message.
      RecyclerView healthItemTextRv = rootView.findViewById(id);
      if (healthItemTextRv == null) {
        break missingId;
      }

      id = R.id.healthItemUrineMassRv;
      RecyclerView healthItemUrineMassRv = rootView.findViewById(id);
      if (healthItemUrineMassRv == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout itself.
      return new ItemHealthItemBinding((LinearLayout) rootView, healthItemItemRv,
          healthItemItemTitle, healthItemTextRv, healthItemUrineMassRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/name string of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
