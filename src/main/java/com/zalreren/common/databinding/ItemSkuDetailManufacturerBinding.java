/*
 * Binds an inflated manufacturer layout rooted at a LinearLayout, exposing its single TextView as
 * manufacturerText. Both inflate overloads end in bind, which finds the child by id and throws
 * when it is absent.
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

public final class ItemSkuDetailManufacturerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id skuDetailManufacturer.
   */
  @NonNull
  public final TextView manufacturerText;

  private ItemSkuDetailManufacturerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skuDetailManufacturer) {
    this.rootView = rootView;
    this.manufacturerText = skuDetailManufacturer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDetailManufacturerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailManufacturerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only gives layout params. addView attaches the view
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sku_detail_manufacturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailManufacturerBinding bind(@NonNull View rootView) {
    // Set before the lookup so the failure path can turn it into a resource name for the exception
    // message.
    int id;
    missingId: {
      id = R.id.skuDetailManufacturer;
      TextView manufacturerText = rootView.findViewById(id);
      if (manufacturerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSkuDetailManufacturerBinding((LinearLayout) rootView, manufacturerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
