/*
 * Wraps the item_sku_detail_same layout, whose LinearLayout root holds a title TextView, a
 * RecyclerView and a LinearLayout named skuDetailSameMore. inflate passes the inflated root to
 * bind, which resolves the three children by id in a fixed order and stores them in final fields.
 * A binding therefore only exists when all three were found.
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

public final class ItemSkuDetailSameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout skuDetailSameMore;

  @NonNull
  public final RecyclerView skuDetailSameRv;

  @NonNull
  public final TextView skuDetailSameTitle;

  private ItemSkuDetailSameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skuDetailSameMore, @NonNull RecyclerView skuDetailSameRv,
      @NonNull TextView skuDetailSameTitle) {
    this.root = rootView;
    this.skuDetailSameMore = skuDetailSameMore;
    this.skuDetailSameRv = skuDetailSameRv;
    this.skuDetailSameTitle = skuDetailSameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSkuDetailSameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailSameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sku_detail_same, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailSameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If skuDetailSameMore is found but
      // skuDetailSameRv is not, id is left at R.id.skuDetailSameRv, the title is never searched,
      // and the message names only that id.
      id = R.id.skuDetailSameMore;
      LinearLayout skuDetailSameMore = rootView.findViewById(id);
      if (skuDetailSameMore == null) {
        break missingId;
      }

      id = R.id.skuDetailSameRv;
      RecyclerView skuDetailSameRv = rootView.findViewById(id);
      if (skuDetailSameRv == null) {
        break missingId;
      }

      id = R.id.skuDetailSameTitle;
      TextView skuDetailSameTitle = rootView.findViewById(id);
      if (skuDetailSameTitle == null) {
        break missingId;
      }

      return new ItemSkuDetailSameBinding((LinearLayout) rootView, skuDetailSameMore,
          skuDetailSameRv, skuDetailSameTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This point
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
