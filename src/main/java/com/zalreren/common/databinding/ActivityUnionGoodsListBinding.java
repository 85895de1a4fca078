/*
 * Holds typed references to the TitleBar, SmartRefreshLayout and RecyclerView of the
 * activity_union_goods_list layout, whose root must be a LinearLayout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by ID in a fixed order and
 * builds an instance only once all three are found. The first missing ID stops the lookup with a
 * NullPointerException that names that resource. All fields are final, so one instance stays tied
 * to one inflated tree.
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

public final class ActivityUnionGoodsListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the LinearLayout type rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar unionGoodsListBar;

  @NonNull
  public final SmartRefreshLayout unionGoodsListRefresh;

  @NonNull
  public final RecyclerView unionGoodsListRv;

  private ActivityUnionGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar unionGoodsListBar, @NonNull SmartRefreshLayout unionGoodsListRefresh,
      @NonNull RecyclerView unionGoodsListRv) {
    this.rootView = rootView;
    this.unionGoodsListBar = unionGoodsListBar;
    this.unionGoodsListRefresh = unionGoodsListRefresh;
    this.unionGoodsListRv = unionGoodsListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_union_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionGoodsListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed; for example, if the bar and refresh layout are found but the list is not, id equals
    // R.id.unionGoodsListRv when the message is built.
    int id;
    missingId: {
      id = R.id.unionGoodsListBar;
      TitleBar unionGoodsListBar = (TitleBar) rootView.findViewById(id);
      if (unionGoodsListBar == null) {
        break missingId;
      }

      id = R.id.unionGoodsListRefresh;
      SmartRefreshLayout unionGoodsListRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (unionGoodsListRefresh == null) {
        break missingId;
      }

      id = R.id.unionGoodsListRv;
      RecyclerView unionGoodsListRv = (RecyclerView) rootView.findViewById(id);
      if (unionGoodsListRv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when every child was found.
      return new ActivityUnionGoodsListBinding((LinearLayout) rootView, unionGoodsListBar,
          unionGoodsListRefresh, unionGoodsListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
