/*
 * Binds an inflated comparison-section layout rooted at a LinearLayout, exposing a "more"
 * container and a RecyclerView. Both inflate overloads go through bind. bind finds the two
 * children in order and throws a NullPointerException naming the first id that is absent.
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

public final class ItemSkuDetailCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id skuDetailCompareMore.
   */
  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemSkuDetailCompareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skuDetailCompareMore, @NonNull RecyclerView skuDetailCompareRv) {
    this.rootView = rootView;
    this.moreLayout = skuDetailCompareMore;
    this.recyclerView = skuDetailCompareRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDetailCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, so parent only supplies layout params. The view is added by
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sku_detail_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailCompareBinding bind(@NonNull View rootView) {
    // If skuDetailCompareMore is found but skuDetailCompareRv is not, id still holds
    // skuDetailCompareRv when the block is left, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.skuDetailCompareMore;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.skuDetailCompareRv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemSkuDetailCompareBinding((LinearLayout) rootView, moreLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
