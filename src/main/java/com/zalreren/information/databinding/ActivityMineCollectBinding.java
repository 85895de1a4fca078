/*
 * Turns the activity_mine_collect layout into a binding object that holds its SmartRefreshLayout,
 * RecyclerView and TitleBar. Callers get an instance either from inflate, which builds the view
 * tree and forwards its root to bind, or from bind on an existing tree. getRoot returns the
 * ConstraintLayout at the top of that tree. Lookups run in the order refresh layout, list, title
 * bar, and the first absent view stops construction.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;

public final class ActivityMineCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SmartRefreshLayout mineCollectRefresh;

  @NonNull
  public final RecyclerView mineCollectRv;

  @NonNull
  public final TitleBar mineCollectToolBar;

  private ActivityMineCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout mineCollectRefresh, @NonNull RecyclerView mineCollectRv,
      @NonNull TitleBar mineCollectToolBar) {
    this.root = rootView;
    this.mineCollectRefresh = mineCollectRefresh;
    this.mineCollectRv = mineCollectRv;
    this.mineCollectToolBar = mineCollectToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_collect, parent, false);
    // The root is added only after being inflated detached. So parent.addView runs once, and the
    // view handed to bind is the layout's root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView and its descendants. id is reassigned before every lookup, so
    // the exception after the block names whichever lookup returned null.
    missingId: {
      id = R.id.mineCollectRefresh;
      SmartRefreshLayout mineCollectRefresh = rootView.findViewById(id);
      if (mineCollectRefresh == null) {
        break missingId;
      }

      id = R.id.mineCollectRv;
      RecyclerView mineCollectRv = rootView.findViewById(id);
      if (mineCollectRv == null) {
        break missingId;
      }

      id = R.id.mineCollectToolBar;
      TitleBar mineCollectToolBar = rootView.findViewById(id);
      if (mineCollectToolBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root other than a ConstraintLayout.
      return new ActivityMineCollectBinding((ConstraintLayout) rootView, mineCollectRefresh,
          mineCollectRv, mineCollectToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
