/*
 * Binds the activity_union_goods layout into an object with its title bar, a SmartRefreshLayout
 * and a RecyclerView under a LinearLayout root. Both inflate paths finish in bind, which checks
 * the three ids in order and stops with a NullPointerException that names the first one missing.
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

public final class ActivityUnionGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  private ActivityUnionGoodsBinding(@NonNull LinearLayout rootView, @NonNull TitleBar unionGoodsBar,
      @NonNull SmartRefreshLayout unionGoodsRefresh, @NonNull RecyclerView unionGoodsRv) {
    this.root = rootView;
    this.bar = unionGoodsBar;
    this.refresh = unionGoodsRefresh;
    this.rv = unionGoodsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUnionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent set to true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_union_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported. If both unionGoodsRefresh and
    // unionGoodsRv are absent, the break after the refresh lookup leaves id at
    // R.id.unionGoodsRefresh, and only that name appears in the message.
    missingId: {
      id = R.id.unionGoodsBar;
      TitleBar unionGoodsBar = rootView.findViewById(id);
      if (unionGoodsBar == null) {
        break missingId;
      }

      id = R.id.unionGoodsRefresh;
      SmartRefreshLayout unionGoodsRefresh = rootView.findViewById(id);
      if (unionGoodsRefresh == null) {
        break missingId;
      }

      id = R.id.unionGoodsRv;
      RecyclerView unionGoodsRv = rootView.findViewById(id);
      if (unionGoodsRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityUnionGoodsBinding((LinearLayout) rootView, unionGoodsBar,
          unionGoodsRefresh, unionGoodsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
