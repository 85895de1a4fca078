/*
 * Binds the item_health_item_uric layout: the root LinearLayout, also exposed as healthItemLl, and
 * a RecyclerView found by id. Both inflate overloads inflate without attaching, add the view to
 * the parent only when asked, and then hand it to bind. bind returns the instance or throws an
 * exception naming the missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemHealthItemUricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout healthItemLl;

  @NonNull
  public final RecyclerView healthItemUricRv;

  private ItemHealthItemUricBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout healthItemLl, @NonNull RecyclerView healthItemUricRv) {
    this.root = rootView;
    this.healthItemLl = healthItemLl;
    this.healthItemUricRv = healthItemUricRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHealthItemUricBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied, so layout
    // parameters must come from whoever adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthItemUricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_item_uric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthItemUricBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked.
    LinearLayout healthItemLl = (LinearLayout) rootView;

    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.healthItemUricRv;
      RecyclerView healthItemUricRv = rootView.findViewById(id);
      if (healthItemUricRv == null) {
        break missingId;
      }

      return new ItemHealthItemUricBinding((LinearLayout) rootView, healthItemLl, healthItemUricRv);
    }
    // getResourceName turns the integer id into its package:type/entry name, which the exception
    // message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
