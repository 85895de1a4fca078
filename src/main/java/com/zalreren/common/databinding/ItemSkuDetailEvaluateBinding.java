/*
 * Binds an inflated evaluation-text layout rooted at a LinearLayout, whose single TextView is
 * exposed as evaluateText. The inflate overloads end in bind, which finds that child by id or
 * throws.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemSkuDetailEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluateText;

  private ItemSkuDetailEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skuDetailEvaluate) {
    this.rootView = rootView;
    this.evaluateText = skuDetailEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so parent only contributes layout
    // params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sku_detail_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skuDetailEvaluate;
      TextView evaluateText = rootView.findViewById(id);
      if (evaluateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSkuDetailEvaluateBinding((LinearLayout) rootView, evaluateText);
    }
    // Reached only when skuDetailEvaluate was not found; its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
