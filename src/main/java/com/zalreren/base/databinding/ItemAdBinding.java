/*
 * Binds item_ad, a layout whose root view is an ImageView, so there are no child lookups. bind
 * casts the root and stores it both as the root and as adImage.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

import java.util.Objects;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView adImage;

  private ItemAdBinding(@NonNull ImageView rootView, @NonNull ImageView adImage) {
    this.rootView = rootView;
    this.adImage = adImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message rootView here, before the
    // cast. A root that is not an ImageView throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the ad image.
    ImageView adImage = (ImageView) rootView;
    // The same object is passed twice, so getRoot() and adImage always refer to one view.
    return new ItemAdBinding(adImage, adImage);
  }
}
