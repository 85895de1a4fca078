/*
 * Binds the fragment_science_dimension layout: a CoordinatorLayout root and the RecyclerView
 * inside it. The inflate overloads inflate the layout and hand the root to bind, which checks the
 * list by id and builds the binding.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class FragmentScienceDimensionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout scienceDimRoot;

  @NonNull
  public final RecyclerView scienceDimList;

  /**
   * Private; bind is the only caller, and it passes the root twice, once for rootView and once for
   * scienceDimRoot.
   */
  private FragmentScienceDimensionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout scienceDimRoot, @NonNull RecyclerView scienceDimList) {
    this.rootView = rootView;
    this.scienceDimRoot = scienceDimRoot;
    this.scienceDimList = scienceDimList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScienceDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScienceDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_science_dimension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScienceDimensionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root with no lookup and no null check, so it can never trigger the
      // missing-id path.
      CoordinatorLayout scienceDimRoot = (CoordinatorLayout) rootView;

      id = R.id.scienceDimRv;
      RecyclerView scienceDimList = (RecyclerView) rootView.findViewById(id);
      if (scienceDimList == null) {
        break missingId;
      }

      return new FragmentScienceDimensionBinding((CoordinatorLayout) rootView, scienceDimRoot,
          scienceDimList);
    }
    // Only reached when scienceDimRv is absent, so id always holds R.id.scienceDimRv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
