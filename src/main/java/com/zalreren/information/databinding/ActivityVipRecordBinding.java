/*
 * Binds the VIP record layout, R.layout.activity_vip_record, to a LinearLayout root plus a title
 * bar, a SmartRefreshLayout and a RecyclerView, each resolved by id in bind. Both inflate
 * overloads end in bind, and a binding is returned only once all three views are found.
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

public final class ActivityVipRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar vipRecordBar;

  @NonNull
  public final SmartRefreshLayout vipRecordRefresh;

  @NonNull
  public final RecyclerView vipRecordRv;

  private ActivityVipRecordBinding(@NonNull LinearLayout rootView, @NonNull TitleBar vipRecordBar,
      @NonNull SmartRefreshLayout vipRecordRefresh, @NonNull RecyclerView vipRecordRv) {
    this.rootView = rootView;
    this.vipRecordBar = vipRecordBar;
    this.vipRecordRefresh = vipRecordRefresh;
    this.vipRecordRv = vipRecordRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params while attachToRoot stays false, so the inflated
    // root is passed to bind; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_vip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // Lookups run bar, refresh layout, then list; if several are absent the exception names the
    // first of them in that order.
    missingId: {
      id = R.id.vipRecordBar;
      TitleBar vipRecordBar = rootView.findViewById(id);
      if (vipRecordBar == null) {
        break missingId;
      }

      id = R.id.vipRecordRefresh;
      SmartRefreshLayout vipRecordRefresh = rootView.findViewById(id);
      if (vipRecordRefresh == null) {
        break missingId;
      }

      id = R.id.vipRecordRv;
      RecyclerView vipRecordRv = rootView.findViewById(id);
      if (vipRecordRv == null) {
        break missingId;
      }

      // Cast requires the layout's top element to be a LinearLayout, otherwise a
      // ClassCastException is thrown instead.
      return new ActivityVipRecordBinding((LinearLayout) rootView, vipRecordBar, vipRecordRefresh,
          vipRecordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
