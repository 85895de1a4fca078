/*
 * Binds the activity_union_goods_same layout, a LinearLayout root holding a SmartRefreshLayout and
 * a RecyclerView that are exposed as final public fields. Both inflate paths end in bind, which
 * resolves the refresh layout first and then the list. It returns an instance only when both exist
 * and otherwise throws a NullPointerException naming the first absent ID.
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

public final class ActivityUnionGoodsSameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout unionGoodsSameRefresh;

  @NonNull
  public final RecyclerView unionGoodsSameRv;

  private ActivityUnionGoodsSameBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout unionGoodsSameRefresh,
      @NonNull RecyclerView unionGoodsSameRv) {
    this.rootView = rootView;
    this.unionGoodsSameRefresh = unionGoodsSameRefresh;
    this.unionGoodsSameRv = unionGoodsSameRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionGoodsSameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionGoodsSameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_union_goods_same, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionGoodsSameBinding bind(@NonNull View rootView) {
    // id records the last lookup tried, so a break leaves it on the missing view; getResourceName
    // then turns it into a readable name of the form package:id/entry, such as one ending in
    // id/unionGoodsSameRv.
    int id;
    missingId: {
      id = R.id.unionGoodsSameRefresh;
      SmartRefreshLayout unionGoodsSameRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (unionGoodsSameRefresh == null) {
        break missingId;
      }

      id = R.id.unionGoodsSameRv;
      RecyclerView unionGoodsSameRv = (RecyclerView) rootView.findViewById(id);
      if (unionGoodsSameRv == null) {
        break missingId;
      }

      return new ActivityUnionGoodsSameBinding((LinearLayout) rootView, unionGoodsSameRefresh,
          unionGoodsSameRv);
    }
    // getResourceName itself throws Resources.NotFoundException if the ID is unknown to these
    // resources, in which case that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
