/*
 * Wraps the item_floating layout, whose root is itself a CircleImageView, so bind does no child
 * lookups and only checks and casts the root.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFloatingBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView cardItemFx;

  private ItemFloatingBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView cardItemFx) {
    this.rootView = rootView;
    this.cardItemFx = cardItemFx;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params from it and
    // still return the root. addView then attaches the root, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would give a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cardItemFx and rootView are one and the same object. A root of another type throws
    // ClassCastException.
    CircleImageView cardItemFx = (CircleImageView) rootView;

    return new ItemFloatingBinding((CircleImageView) rootView, cardItemFx);
  }
}
