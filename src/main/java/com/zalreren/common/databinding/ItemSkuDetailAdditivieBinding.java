/*
 * Binds an inflated layout rooted at a LinearLayout that holds a single ExpandableTextView,
 * exposed as additive. The inflate calls end in bind, which finds that child by its id and fails
 * at once if it is absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemSkuDetailAdditivieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id skuDetailAdditive; the field name differs from the id.
   */
  @NonNull
  public final ExpandableTextView additive;

  private ItemSkuDetailAdditivieBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView skuDetailAdditive) {
    this.rootView = rootView;
    this.additive = skuDetailAdditive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDetailAdditivieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailAdditivieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater only uses parent for layout params. A
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_sku_detail_additivie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailAdditivieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skuDetailAdditive;
      ExpandableTextView additive = rootView.findViewById(id);
      if (additive == null) {
        break missingId;
      }

      return new ItemSkuDetailAdditivieBinding((LinearLayout) rootView, additive);
    }
    // Reached only through the break, with id still set to skuDetailAdditive; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
