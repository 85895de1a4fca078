/*
 * Collects the views of the activity_pair_user_order layout, a LinearLayout root holding a
 * SmartRefreshLayout and a RecyclerView, into final fields so callers reach them without repeated
 * lookups. Both inflate methods inflate the layout and pass the new root to bind, which also
 * accepts a root inflated elsewhere. bind resolves each required child by id and throws instead of
 * returning a binding with a null field.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.serve.R;

public final class ActivityPairUserOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout userOrderRefresh;

  @NonNull
  public final RecyclerView userOrderRv;

  private ActivityPairUserOrderBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout userOrderRefresh, @NonNull RecyclerView userOrderRv) {
    this.rootView = rootView;
    this.userOrderRefresh = userOrderRefresh;
    this.userOrderRv = userOrderRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than the parent, so
    // that root is what gets bound; parent only supplies layout params, and it must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pair_user_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairUserOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.userOrderRefresh;
      SmartRefreshLayout userOrderRefresh = rootView.findViewById(id);
      if (userOrderRefresh == null) {
        break missingId;
      }

      id = R.id.userOrderRv;
      RecyclerView userOrderRv = rootView.findViewById(id);
      if (userOrderRv == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityPairUserOrderBinding((LinearLayout) rootView, userOrderRefresh, userOrderRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
