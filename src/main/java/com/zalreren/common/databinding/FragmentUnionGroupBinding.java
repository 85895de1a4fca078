/*
 * Gives typed access to the fragment_union_group layout: a LinearLayout root, an inner
 * LinearLayout and a RecyclerView. Either inflate overload inflates the layout and passes the root
 * to bind. bind builds the binding only when both views are found. Otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.zalreren.common.R;

/**
 * Binding for fragment_union_group.
 */
public final class FragmentUnionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout unionGroupRoot;

  @NonNull
  public final RecyclerView unionGroupRv;

  private FragmentUnionGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout unionGroupRoot, @NonNull RecyclerView unionGroupRv) {
    this.rootView = rootView;
    this.unionGroupRoot = unionGroupRoot;
    this.unionGroupRv = unionGroupRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it in the next step when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_union_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionGroupBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    missingId: {
      id = R.id.unionGroupRoot;
      // findViewById also matches the root view itself, so if the layout gave its root this id,
      // unionGroupRoot and the root would be the same view.
      LinearLayout unionGroupRoot = rootView.findViewById(id);
      if (unionGroupRoot == null) {
        break missingId;
      }

      id = R.id.unionGroupRv;
      RecyclerView unionGroupRv = rootView.findViewById(id);
      if (unionGroupRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentUnionGroupBinding((LinearLayout) rootView, unionGroupRoot, unionGroupRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
