/*
 * Binds the views of the activity_adopt_clock layout, whose root is a CoordinatorLayout, to typed,
 * non-null fields. inflate inflates the layout and passes its root to bind. bind finds the title
 * bar, floating action button, refresh layout and RecyclerView by ID, in that order, and builds
 * the binding only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * missing ID.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.serve.R;

public final class ActivityAdoptClockBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TitleBar adoptClockBar;

  @NonNull
  public final FloatingActionButton adoptClockPublish;

  @NonNull
  public final SmartRefreshLayout adoptClockRefresh;

  @NonNull
  public final RecyclerView adoptClockRv;

  private ActivityAdoptClockBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TitleBar adoptClockBar, @NonNull FloatingActionButton adoptClockPublish,
      @NonNull SmartRefreshLayout adoptClockRefresh, @NonNull RecyclerView adoptClockRv) {
    this.rootView = rootView;
    this.adoptClockBar = adoptClockBar;
    this.adoptClockPublish = adoptClockPublish;
    this.adoptClockRefresh = adoptClockRefresh;
    this.adoptClockRv = adoptClockRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdoptClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdoptClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent.
    // The root is added only when attachToParent is true, which therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_adopt_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdoptClockBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break leaves id on the failing view. With
    // adoptClockRefresh missing, the exception reads "Missing required view with ID: " followed by
    // that view's full resource name.
    int id;
    missingId: {
      id = R.id.adoptClockBar;
      TitleBar adoptClockBar = rootView.findViewById(id);
      if (adoptClockBar == null) {
        break missingId;
      }

      id = R.id.adoptClockPublish;
      FloatingActionButton adoptClockPublish = rootView.findViewById(id);
      if (adoptClockPublish == null) {
        break missingId;
      }

      id = R.id.adoptClockRefresh;
      SmartRefreshLayout adoptClockRefresh = rootView.findViewById(id);
      if (adoptClockRefresh == null) {
        break missingId;
      }

      id = R.id.adoptClockRv;
      RecyclerView adoptClockRv = rootView.findViewById(id);
      if (adoptClockRv == null) {
        break missingId;
      }

      return new ActivityAdoptClockBinding((CoordinatorLayout) rootView, adoptClockBar,
          adoptClockPublish, adoptClockRefresh, adoptClockRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
