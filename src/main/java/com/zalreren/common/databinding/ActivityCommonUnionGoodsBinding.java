/*
 * Wraps the activity_common_union_goods layout: a TitleBar, a SmartRefreshLayout and a
 * RecyclerView beneath a LinearLayout root, each exposed as a public final field. Control runs
 * from inflate, which creates the tree without attaching it, to bind. bind resolves the three ids
 * in order and builds the binding only when all are present.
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

public final class ActivityCommonUnionGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar commonGoodsBar;

  @NonNull
  public final SmartRefreshLayout commonGoodsRefresh;

  @NonNull
  public final RecyclerView commonGoodsRv;

  private ActivityCommonUnionGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar commonGoodsBar, @NonNull SmartRefreshLayout commonGoodsRefresh,
      @NonNull RecyclerView commonGoodsRv) {
    this.rootView = rootView;
    this.commonGoodsBar = commonGoodsBar;
    this.commonGoodsRefresh = commonGoodsRefresh;
    this.commonGoodsRv = commonGoodsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout rather than ViewBinding's View, so callers need no cast to use the
    // root.
    return rootView;
  }

  @NonNull
  public static ActivityCommonUnionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonUnionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_union_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonUnionGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure. If both commonGoodsRefresh and commonGoodsRv are
      // absent, id is left at commonGoodsRefresh and only that name is reported.
      id = R.id.commonGoodsBar;
      TitleBar commonGoodsBar = rootView.findViewById(id);
      if (commonGoodsBar == null) {
        break missingId;
      }

      id = R.id.commonGoodsRefresh;
      SmartRefreshLayout commonGoodsRefresh = rootView.findViewById(id);
      if (commonGoodsRefresh == null) {
        break missingId;
      }

      id = R.id.commonGoodsRv;
      RecyclerView commonGoodsRv = rootView.findViewById(id);
      if (commonGoodsRv == null) {
        break missingId;
      }

      return new ActivityCommonUnionGoodsBinding((LinearLayout) rootView, commonGoodsBar,
          commonGoodsRefresh, commonGoodsRv);
    }
    // getResourceName gives the full package:type/entry form, so the message carries the complete
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
