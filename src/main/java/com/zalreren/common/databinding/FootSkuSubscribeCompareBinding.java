/*
 * Wraps the SKU subscribe-compare footer layout, which exposes only its LinearLayout root. inflate
 * creates the view and bind stores it after a null check and a cast.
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

public final class FootSkuSubscribeCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private FootSkuSubscribeCompareBinding(@NonNull LinearLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FootSkuSubscribeCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootSkuSubscribeCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.foot_sku_subscribe_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootSkuSubscribeCompareBinding bind(@NonNull View rootView) {
    // There are no children to verify, so this is the only validation. A view of the wrong type
    // passes it and then fails on the LinearLayout cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FootSkuSubscribeCompareBinding((LinearLayout) rootView);
  }
}
