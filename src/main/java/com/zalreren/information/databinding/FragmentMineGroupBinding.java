/*
 * Binds fragment_mine_group, a LinearLayout root holding a SmartRefreshLayout and a RecyclerView.
 * Either inflate overload passes the new tree to bind, which returns a binding only when both ids
 * are found and otherwise throws with the first missing id's name.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;

public final class FragmentMineGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout mineGroupRefresh;

  @NonNull
  public final RecyclerView mineGroupRv;

  private FragmentMineGroupBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mineGroupRefresh, @NonNull RecyclerView mineGroupRv) {
    this.rootView = rootView;
    this.mineGroupRefresh = mineGroupRefresh;
    this.mineGroupRv = mineGroupRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, not the parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_mine_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.mineGroupRefresh;
      SmartRefreshLayout mineGroupRefresh = rootView.findViewById(id);
      if (mineGroupRefresh == null) {
        break missingId;
      }

      id = R.id.mineGroupRv;
      RecyclerView mineGroupRv = rootView.findViewById(id);
      if (mineGroupRv == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here, after both lookups; any other root
      // type throws ClassCastException rather than the missing-id error.
      return new FragmentMineGroupBinding((LinearLayout) rootView, mineGroupRefresh, mineGroupRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
