/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes its RecyclerView and
 * TextView children as final fields. Both inflate overloads lead to bind, which looks up each
 * child by id. It either builds the binding or throws, naming the first id it could not find. A
 * binding is returned only after both lookups succeed, so every field is non-null on any binding a
 * caller receives.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ViewImageMultiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dragRv;

  @NonNull
  public final TextView dragTip;

  private ViewImageMultiLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dragRv,
      @NonNull TextView dragTip) {
    this.rootView = rootView;
    this.dragRv = dragRv;
    this.dragTip = dragTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageMultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so a given parent only supplies
    // layout params. Attaching is done by addView below, so a null parent is acceptable only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_image_multi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageMultiLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dragRv;
      RecyclerView dragRv = rootView.findViewById(id);
      if (dragRv == null) {
        break missingId;
      }

      id = R.id.dragTip;
      TextView dragTip = rootView.findViewById(id);
      if (dragTip == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view that is not a LinearLayout throws
      // ClassCastException here instead of the missing-id message.
      return new ViewImageMultiLayoutBinding((LinearLayout) rootView, dragRv, dragTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
