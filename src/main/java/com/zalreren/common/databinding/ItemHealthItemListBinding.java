/*
 * Binds the item_health_item_list layout to typed fields: an ImageView found by id, and the root
 * LinearLayout, which is exposed both through getRoot and as healthItemLl. Both inflate overloads
 * end in bind. bind looks up the child, casts the root, and either returns a filled instance or
 * throws an exception naming the missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemHealthItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView healthItemIv;

  @NonNull
  public final LinearLayout healthItemLl;

  private ItemHealthItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView healthItemIv,
      @NonNull LinearLayout healthItemLl) {
    this.root = rootView;
    this.healthItemIv = healthItemIv;
    this.healthItemLl = healthItemLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater does not apply the root's layout_ attributes from the XML, so the
   * caller must supply layout parameters when adding the view.
   */
  @NonNull
  public static ItemHealthItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and
    // attaching is done separately below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_health_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthItemListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.healthItemIv;
      ImageView healthItemIv = rootView.findViewById(id);
      if (healthItemIv == null) {
        break missingId;
      }

      // healthItemLl is the root view itself, so it and getRoot return the same object. The cast
      // runs only after the ImageView is found and throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout healthItemLl = (LinearLayout) rootView;

      return new ItemHealthItemListBinding((LinearLayout) rootView, healthItemIv, healthItemLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
