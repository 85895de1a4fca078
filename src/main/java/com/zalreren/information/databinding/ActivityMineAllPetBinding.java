/*
 * Binds the activity_mine_all_pet layout to final fields: a LinearLayout root holding a TitleBar,
 * a SmartRefreshLayout and a RecyclerView. Both inflate overloads inflate the layout without
 * attaching it and route the root through bind. bind performs the ID lookups in field order and
 * stops at the first one that fails.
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

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;

public final class ActivityMineAllPetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar mineAllPetBar;

  @NonNull
  public final SmartRefreshLayout mineAllPetRefresh;

  @NonNull
  public final RecyclerView mineAllPetRv;

  private ActivityMineAllPetBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar mineAllPetBar, @NonNull SmartRefreshLayout mineAllPetRefresh,
      @NonNull RecyclerView mineAllPetRv) {
    this.root = rootView;
    this.mineAllPetBar = mineAllPetBar;
    this.mineAllPetRefresh = mineAllPetRefresh;
    this.mineAllPetRv = mineAllPetRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMineAllPetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout parameters from, so the root
    // comes back detached and unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAllPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_all_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAllPetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for nested ifs: each null result breaks out with id still set.
    // For example, a missing mineAllPetRefresh skips the mineAllPetRv lookup and is the ID
    // reported.
    missingId: {
      id = R.id.mineAllPetBar;
      TitleBar mineAllPetBar = rootView.findViewById(id);
      if (mineAllPetBar == null) {
        break missingId;
      }

      id = R.id.mineAllPetRefresh;
      SmartRefreshLayout mineAllPetRefresh = rootView.findViewById(id);
      if (mineAllPetRefresh == null) {
        break missingId;
      }

      id = R.id.mineAllPetRv;
      RecyclerView mineAllPetRv = rootView.findViewById(id);
      if (mineAllPetRv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // with ClassCastException even when every child is present.
      return new ActivityMineAllPetBinding((LinearLayout) rootView, mineAllPetBar, mineAllPetRefresh,
          mineAllPetRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
