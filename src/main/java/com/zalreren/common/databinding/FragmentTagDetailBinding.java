/*
 * Binds the fragment_tag_detail layout: a RecyclerView and a SmartRefreshLayout under a
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds both views by id and builds the binding, or throws naming the first id not found.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class FragmentTagDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id detailRv.
   */
  @NonNull
  public final RecyclerView detailList;

  /**
   * Looked up by the id refresh, and checked only after detailRv was found.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentTagDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.detailList = detailList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailRv;
      RecyclerView detailList = (RecyclerView) rootView.findViewById(id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentTagDetailBinding((LinearLayout) rootView, detailList, refreshLayout);
    }
    // If detailRv is missing, the message names it even when refresh is missing too, since the
    // search stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
