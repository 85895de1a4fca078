/*
 * Gives typed access to the pop_serve_pcd layout: a LinearLayout root holding two RecyclerViews,
 * fisRcv and secRcv. inflate builds the view tree and hands it to bind, and bind resolves both
 * lists by id. If either id is missing from the given view, bind throws a NullPointerException
 * that names it. Callers holding an already inflated view can call bind directly.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.zalreren.serve.R;

/**
 * Binding for pop_serve_pcd.
 */
public final class PopServePcdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fisRcv;

  @NonNull
  public final RecyclerView secRcv;

  private PopServePcdBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fisRcv, @NonNull RecyclerView secRcv) {
    this.rootView = rootView;
    this.fisRcv = fisRcv;
    this.secRcv = secRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopServePcdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopServePcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so a
    // true value requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_serve_pcd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopServePcdBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    missingId: {
      // The lookups run in a fixed order. If both views are missing, id still holds fisRcv when
      // the block is left, so the exception names fisRcv.
      id = R.id.fisRcv;
      RecyclerView fisRcv = rootView.findViewById(id);
      if (fisRcv == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after break it names the view that failed, not
      // the last one that succeeded.
      id = R.id.secRcv;
      RecyclerView secRcv = rootView.findViewById(id);
      if (secRcv == null) {
        break missingId;
      }

      // Reached only when both lists were found; the root must be a LinearLayout or the cast
      // throws.
      return new PopServePcdBinding((LinearLayout) rootView, fisRcv, secRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
