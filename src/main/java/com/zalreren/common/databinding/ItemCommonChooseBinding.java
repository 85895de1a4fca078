/*
 * Binds item_common_choose, a layout made of a single TextView. bind checks for null and casts the
 * view, and the inflate overloads feed it a freshly inflated root.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCommonChooseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView commonChooseName;

  private ItemCommonChooseBinding(@NonNull TextView rootView, @NonNull TextView commonChooseName) {
    this.rootView = rootView;
    this.commonChooseName = commonChooseName;
  }

  @NonNull
  public static ItemCommonChooseBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null argument would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has no children to look up: the TextView itself is the name view. So
    // commonChooseName and rootView are the same object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView commonChooseName = (TextView) rootView;

    return new ItemCommonChooseBinding((TextView) rootView, commonChooseName);
  }

  @NonNull
  public static ItemCommonChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
