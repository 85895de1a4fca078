/*
 * Wraps the pop_serve_breed layout, whose root is a single RecyclerView exposed both through
 * getRoot and as breedRcv. inflate inflates it unattached, optionally adds it to a parent and
 * calls bind, which only checks the root for null and casts it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class PopServeBreedBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView breedRcv;

  private PopServeBreedBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView breedRcv) {
    this.rootView = rootView;
    this.breedRcv = breedRcv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopServeBreedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopServeBreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false applies the parent's layout params without attaching.
    // The addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.pop_serve_breed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopServeBreedBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below, so this check is what stops a binding that holds
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView breedRcv = (RecyclerView) rootView;

    // Both fields receive the same RecyclerView.
    return new PopServeBreedBinding((RecyclerView) rootView, breedRcv);
  }
}
