/*
 * Wraps the layout activity_lucky_record, exposing a SmartRefreshLayout and a RecyclerView that
 * sit under a LinearLayout root and are found by id. Inflation runs through bind, which checks
 * both ids in order and throws a NullPointerException naming the first one that is absent.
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

public final class ActivityLuckyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout luckyRecordRefresh;

  @NonNull
  public final RecyclerView luckyRecordRv;

  private ActivityLuckyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout luckyRecordRefresh, @NonNull RecyclerView luckyRecordRv) {
    this.rootLayout = rootView;
    this.luckyRecordRefresh = luckyRecordRefresh;
    this.luckyRecordRv = luckyRecordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLuckyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. Inflation still passes attach false, so
   * the returned view is the layout root that bind expects.
   */
  @NonNull
  public static ActivityLuckyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lucky_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // A failed lookup breaks out with id holding that view's id; if the refresh layout is missing,
    // the list is never looked up.
    missingId: {
      id = R.id.luckyRecordRefresh;
      SmartRefreshLayout luckyRecordRefresh = rootView.findViewById(id);
      if (luckyRecordRefresh == null) {
        break missingId;
      }

      id = R.id.luckyRecordRv;
      RecyclerView luckyRecordRv = rootView.findViewById(id);
      if (luckyRecordRv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ActivityLuckyRecordBinding((LinearLayout) rootView, luckyRecordRefresh,
          luckyRecordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
