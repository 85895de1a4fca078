/*
 * Wraps the activity_black_report layout: a LinearLayout root holding a TitleBar, a RecyclerView
 * and a SmartRefreshLayout. inflate builds the view tree and hands it to bind. bind finds each
 * child by id and only then constructs the immutable binding, so callers can use the three public
 * fields without null checks.
 */
package com.zalreren.serve.databinding;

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
import com.zalreren.serve.R;

public final class ActivityBlackReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from R.id.messageNoticeTitleBar. recyclerView comes from R.id.rv and refreshLayout from
   * R.id.srf.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBlackReportBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar messageNoticeTitleBar, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srf) {
    this.root = rootView;
    this.titleBar = messageNoticeTitleBar;
    this.recyclerView = rv;
    this.refreshLayout = srf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBlackReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned view is always the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.activity_black_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // findViewById searches the whole subtree, so a matching id nested at any depth passes the
    // check. The first id that is not found ends the block.
    missingId: {
      id = R.id.messageNoticeTitleBar;
      TitleBar messageNoticeTitleBar = rootView.findViewById(id);
      if (messageNoticeTitleBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      return new ActivityBlackReportBinding((LinearLayout) rootView, messageNoticeTitleBar, rv, srf);
    }
    // Converts the failing int id into its resource name, so the exception says which layout id
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
