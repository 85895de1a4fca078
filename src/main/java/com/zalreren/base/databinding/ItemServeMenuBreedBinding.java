/*
 * Binds the item_serve_menu_breed layout, whose root is itself a TextView, so the holder's root
 * and its menuBreedName field are the same view. bind does no child lookup and only casts the
 * given view.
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

public final class ItemServeMenuBreedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView menuBreedName;

  private ItemServeMenuBreedBinding(@NonNull TextView rootView, @NonNull TextView menuBreedName) {
    this.rootView = rootView;
    this.menuBreedName = menuBreedName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServeMenuBreedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeMenuBreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_serve_menu_breed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeMenuBreedBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the ID lookups in the other bindings, since
    // there is no child whose absence could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // menuBreedName aliases rootView; a layout whose root is not a TextView fails here with
    // ClassCastException.
    TextView menuBreedName = (TextView) rootView;

    return new ItemServeMenuBreedBinding((TextView) rootView, menuBreedName);
  }
}
