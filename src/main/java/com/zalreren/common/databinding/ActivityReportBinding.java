/*
 * Binds the report layout, a LinearLayout root holding a RecyclerView and a TitleBar, to typed
 * fields. inflate passes the new root to bind, which finds both children by id before building the
 * binding. If a child is missing it throws rather than returning a partly filled binding.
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
import com.zalreren.common.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reportRv;

  @NonNull
  public final TitleBar reportToolbar;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView reportRv,
      @NonNull TitleBar reportToolbar) {
    this.rootView = rootView;
    this.reportRv = reportRv;
    this.reportToolbar = reportToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. Attaching is done
    // separately, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the message names reportRv.
      id = R.id.reportRv;
      RecyclerView reportRv = (RecyclerView) rootView.findViewById(id);
      if (reportRv == null) {
        break missingId;
      }

      id = R.id.reportToolbar;
      TitleBar reportToolbar = (TitleBar) rootView.findViewById(id);
      if (reportToolbar == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, reportRv, reportToolbar);
    }
    // getResourceName gives a package:id/name string, such as one ending in id/reportToolbar when
    // only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
