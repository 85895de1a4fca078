/*
 * Binds the brand ranking layout to typed view references. inflate builds
 * R.layout.activity_rank_brand and hands it to bind. bind looks up a TitleBar, a
 * SmartRefreshLayout and a RecyclerView by id and passes them, with the root, to the private
 * constructor. Since bind is the only route to an instance, all three fields are non-null. The
 * root must be a LinearLayout, which getRoot returns.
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

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityRankBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar rankBrandBar;

  @NonNull
  public final SmartRefreshLayout rankBrandRefresh;

  @NonNull
  public final RecyclerView rankBrandRv;

  /**
   * Called only from bind after each of the three lookups has succeeded.
   */
  private ActivityRankBrandBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar rankBrandBar, @NonNull SmartRefreshLayout rankBrandRefresh,
      @NonNull RecyclerView rankBrandRv) {
    this.rootView = rootView;
    this.rankBrandBar = rankBrandBar;
    this.rankBrandRefresh = rankBrandRefresh;
    this.rankBrandRv = rankBrandRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams; attaching is done explicitly below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rankBrandBar, rankBrandRefresh and rankBrandRv in order. If both rankBrandRefresh and
   * rankBrandRv were absent, the message names rankBrandRefresh. A view of the wrong class throws
   * ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityRankBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rankBrandBar;
      TitleBar rankBrandBar = rootView.findViewById(id);
      if (rankBrandBar == null) {
        break missingId;
      }

      id = R.id.rankBrandRefresh;
      SmartRefreshLayout rankBrandRefresh = rootView.findViewById(id);
      if (rankBrandRefresh == null) {
        break missingId;
      }

      id = R.id.rankBrandRv;
      RecyclerView rankBrandRv = rootView.findViewById(id);
      if (rankBrandRv == null) {
        break missingId;
      }

      // The cast requires the top view of activity_rank_staple's sibling layout,
      // activity_rank_brand, to be a LinearLayout.
      return new ActivityRankBrandBinding((LinearLayout) rootView, rankBrandBar, rankBrandRefresh,
          rankBrandRv);
    }
    // id holds the id whose lookup returned null; getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
