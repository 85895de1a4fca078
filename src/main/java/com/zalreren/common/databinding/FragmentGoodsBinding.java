/*
 * Gives typed access to the fragment_goods layout: a SmartRefreshLayout and a RecyclerView under a
 * LinearLayout root. Inflating through either overload ends in bind, which resolves goodsRefresh
 * first and then goodsRv and stops at the first one it cannot find. Since bind takes any View, it
 * also serves roots inflated by other code.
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

public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout goodsRefresh;

  @NonNull
  public final RecyclerView goodsRv;

  private FragmentGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout goodsRefresh, @NonNull RecyclerView goodsRv) {
    this.root = rootView;
    this.goodsRefresh = goodsRefresh;
    this.goodsRv = goodsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; when attachToParent is true, addView attaches
    // afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters for error messages: when goodsRefresh is missing, goodsRv is never looked up
      // and the exception names goodsRefresh.
      id = R.id.goodsRefresh;
      SmartRefreshLayout goodsRefresh = rootView.findViewById(id);
      if (goodsRefresh == null) {
        break missingId;
      }

      id = R.id.goodsRv;
      RecyclerView goodsRv = rootView.findViewById(id);
      if (goodsRv == null) {
        break missingId;
      }

      // Both children have been found here; a root that is not a LinearLayout still fails with a
      // ClassCastException.
      return new FragmentGoodsBinding((LinearLayout) rootView, goodsRefresh, goodsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
