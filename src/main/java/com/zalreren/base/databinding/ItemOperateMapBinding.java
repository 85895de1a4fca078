/*
 * Wraps the item_operate_map layout, whose root is a TextView that also serves as operateMapName.
 * bind does no child search and only checks and casts the root.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemOperateMapBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView operateMapName;

  private ItemOperateMapBinding(@NonNull TextView rootView, @NonNull TextView operateMapName) {
    this.rootView = rootView;
    this.operateMapName = operateMapName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperateMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the TextView root, with layout params taken from a
    // non-null parent. If attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_operate_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateMapBinding bind(@NonNull View rootView) {
    // A null root would pass the cast, so this check stops a binding from holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // operateMapName and rootView are the same object. A non-TextView root throws
    // ClassCastException.
    TextView operateMapName = (TextView) rootView;

    return new ItemOperateMapBinding((TextView) rootView, operateMapName);
  }
}
