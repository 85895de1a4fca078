/*
 * Wraps the item_promise_pet layout, whose root is a LinearLayout, as typed references to one text
 * view and one image view. Callers can inflate the layout with either inflate method or hand an
 * already inflated view to bind. Both inflate methods end in bind, which looks up each child by id
 * and builds the object only when every one is found.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemPromisePetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView promisePetInfo;

  @NonNull
  public final ImageView promisePetSelect;

  /**
   * Private, so an instance can only come from bind after both children were found, which is why
   * the final fields can be marked non-null.
   */
  private ItemPromisePetBinding(@NonNull LinearLayout rootView, @NonNull TextView promisePetInfo,
      @NonNull ImageView promisePetSelect) {
    this.root = rootView;
    this.promisePetInfo = promisePetInfo;
    this.promisePetSelect = promisePetSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromisePetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromisePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only borrows layout params from parent;
    // the view is added to parent below, and only when the caller asks.
    View root = inflater.inflate(R.layout.item_promise_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromisePetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.promisePetInfo;
      TextView promisePetInfo = rootView.findViewById(id);
      if (promisePetInfo == null) {
        break missingId;
      }

      id = R.id.promisePetSelect;
      ImageView promisePetSelect = rootView.findViewById(id);
      if (promisePetSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemPromisePetBinding((LinearLayout) rootView, promisePetInfo, promisePetSelect);
    }
    // Example: if promisePetInfo is found but promisePetSelect is not, id still holds
    // R.id.promisePetSelect, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
