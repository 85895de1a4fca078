/*
 * Binds the float_act layout, whose root is a ConstraintLayout, to its two ImageViews, floatClose
 * and floatImg. inflate builds the tree from the resource, optionally adds it to a parent, then
 * calls bind. bind resolves both views by ID in that order and stops at the first one not found,
 * throwing an exception that names it.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class FloatActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final ImageView floatImg;

  private FloatActBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView floatClose,
      @NonNull ImageView floatImg) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatImg = floatImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView so that bind always gets the layout's own root; inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.float_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatClose;
      ImageView floatClose = rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatImg;
      ImageView floatImg = rootView.findViewById(id);
      if (floatImg == null) {
        break missingId;
      }

      return new FloatActBinding((ConstraintLayout) rootView, floatClose, floatImg);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
