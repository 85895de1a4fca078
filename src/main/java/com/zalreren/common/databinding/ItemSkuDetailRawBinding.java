/*
 * Binds the item_sku_detail_raw layout, a LinearLayout root holding one ExpandableTextView. Both
 * inflate overloads create the views and pass the root to bind, which finds the child by id and
 * builds the holder. Code that already has an inflated root can call bind directly.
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

public final class ItemSkuDetailRawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ExpandableTextView skuDetailRaw;

  private ItemSkuDetailRawBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView skuDetailRaw) {
    this.root = rootView;
    this.skuDetailRaw = skuDetailRaw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSkuDetailRawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters. Attaching is
    // the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sku_detail_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailRawBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor while id still holds the id
    // that was not found.
    missingId: {
      id = R.id.skuDetailRaw;
      ExpandableTextView skuDetailRaw = rootView.findViewById(id);
      if (skuDetailRaw == null) {
        break missingId;
      }

      return new ItemSkuDetailRawBinding((LinearLayout) rootView, skuDetailRaw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
