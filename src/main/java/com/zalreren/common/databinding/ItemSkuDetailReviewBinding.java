/*
 * Holds the views of the item_sku_detail_review layout, whose LinearLayout root contains a
 * WebView. The inflate overloads build the view tree and pass its root to bind. bind finds the
 * WebView by id and either returns the binding or throws when the WebView is absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemSkuDetailReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WebView skuDetailReviewWeb;

  private ItemSkuDetailReviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView skuDetailReviewWeb) {
    this.root = rootView;
    this.skuDetailReviewWeb = skuDetailReviewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSkuDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so parent, if given, only shapes the root's
    // layout parameters. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_sku_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skuDetailReviewWeb;
      WebView skuDetailReviewWeb = rootView.findViewById(id);
      if (skuDetailReviewWeb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root view is not a LinearLayout.
      return new ItemSkuDetailReviewBinding((LinearLayout) rootView, skuDetailReviewWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
