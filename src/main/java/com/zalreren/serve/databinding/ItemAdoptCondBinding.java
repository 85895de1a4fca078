/*
 * Wraps the item_adopt_cond layout, whose root is itself a TextView, so callers get that label
 * through a typed field instead of a lookup. Either inflate overload builds the view and then
 * hands it to bind, which casts the root and stores the same object in both fields.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

import java.util.Objects;

public final class ItemAdoptCondBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView adoptCondName;

  private ItemAdoptCondBinding(@NonNull TextView rootView, @NonNull TextView adoptCondName) {
    this.root = rootView;
    this.adoptCondName = adoptCondName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdoptCondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdoptCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Attaching is left to the flag, so a true flag needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.item_adopt_cond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdoptCondBinding bind(@NonNull View rootView) {
    // The root view itself is the name label.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any class other than TextView throws ClassCastException here, so no binding is
    // built for a wrong layout.
    TextView adoptCondName = (TextView) rootView;

    return new ItemAdoptCondBinding((TextView) rootView, adoptCondName);
  }
}
