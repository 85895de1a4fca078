/*
 * Inflates or wraps the fragment_home_rank_brand layout and holds its refresh container and list.
 * Both inflate overloads funnel into bind, which resolves the refresh layout and then the list by
 * id. bind returns the holder when both are present and otherwise throws NullPointerException
 * carrying the first missing id's resource name.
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

public final class FragmentHomeRankBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout rankBrandRefresh;

  @NonNull
  public final RecyclerView rankBrandList;

  /**
   * The rankBrandRv argument becomes rankBrandList, while rankBrandRefresh keeps its name. Both
   * are positional, matching the call in bind.
   */
  private FragmentHomeRankBrandBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout rankBrandRefresh, @NonNull RecyclerView rankBrandRv) {
    this.root = rootView;
    this.rankBrandRefresh = rankBrandRefresh;
    this.rankBrandList = rankBrandRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeRankBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRankBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. The flag adds the view afterwards and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_home_rank_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRankBrandBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the lookup that failed.
    int id;
    missingId: {
      id = R.id.rankBrandRefresh;
      SmartRefreshLayout rankBrandRefresh = rootView.findViewById(id);
      if (rankBrandRefresh == null) {
        break missingId;
      }

      // This lookup runs only after the refresh layout was found. Without this view, id still
      // holds rankBrandRv when control leaves the block.
      id = R.id.rankBrandRv;
      RecyclerView rankBrandRv = rootView.findViewById(id);
      if (rankBrandRv == null) {
        break missingId;
      }

      return new FragmentHomeRankBrandBinding((LinearLayout) rootView, rankBrandRefresh,
          rankBrandRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
