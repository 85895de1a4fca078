/*
 * Turns the activity_adopt_user_order layout into an object holding its root LinearLayout, a
 * SmartRefreshLayout and a RecyclerView. Both inflate overloads build the tree from that layout
 * and pass its root to bind, which finds the two children by ID and is the only caller of the
 * private constructor, so no instance exists with a missing view.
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

public final class ActivityAdoptUserOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout adoptUserOrderRefresh;

  @NonNull
  public final RecyclerView adoptUserOrderRv;

  private ActivityAdoptUserOrderBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout adoptUserOrderRefresh,
      @NonNull RecyclerView adoptUserOrderRv) {
    this.root = rootView;
    this.adoptUserOrderRefresh = adoptUserOrderRefresh;
    this.adoptUserOrderRv = adoptUserOrderRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAdoptUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdoptUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout root rather than the
    // parent. The parent, when given, only lends layout params, and adding the root afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_adopt_user_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdoptUserOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.adoptUserOrderRefresh;
      SmartRefreshLayout adoptUserOrderRefresh = rootView.findViewById(id);
      if (adoptUserOrderRefresh == null) {
        break missingId;
      }

      id = R.id.adoptUserOrderRv;
      RecyclerView adoptUserOrderRv = rootView.findViewById(id);
      if (adoptUserOrderRv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is another type throws
      // ClassCastException here.
      return new ActivityAdoptUserOrderBinding((LinearLayout) rootView, adoptUserOrderRefresh,
          adoptUserOrderRv);
    }
    // getResourceName gives a readable name, for example one ending in id/adoptUserOrderRv,
    // instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
