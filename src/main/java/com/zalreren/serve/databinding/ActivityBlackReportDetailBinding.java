/*
 * Gives typed access to the activity_black_report_detail layout: a LinearLayout root with a
 * RecyclerView, a SmartRefreshLayout, a TextView and a TitleBar. Every construction path runs
 * inflate, then bind, then the private constructor. bind refuses to build an instance unless all
 * four ids are found, so the public fields are never null.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.serve.R;

public final class ActivityBlackReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from R.id.proofRv. proofRefreshLayout, proofText and titleBar come from R.id.proofSrf,
   * R.id.proofTv and R.id.tb.
   */
  @NonNull
  public final RecyclerView proofRecyclerView;

  @NonNull
  public final SmartRefreshLayout proofRefreshLayout;

  @NonNull
  public final TextView proofText;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBlackReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView proofRv, @NonNull SmartRefreshLayout proofSrf,
      @NonNull TextView proofTv, @NonNull TitleBar tb) {
    this.root = rootView;
    this.proofRecyclerView = proofRv;
    this.proofRefreshLayout = proofSrf;
    this.proofText = proofTv;
    this.titleBar = tb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBlackReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against. Use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_black_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackReportDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run in the order proofRv, proofSrf, proofTv, tb. If both proofTv and tb are missing,
    // only proofTv is reported, because the break happens before tb is looked up.
    missingId: {
      id = R.id.proofRv;
      RecyclerView proofRv = rootView.findViewById(id);
      if (proofRv == null) {
        break missingId;
      }

      id = R.id.proofSrf;
      SmartRefreshLayout proofSrf = rootView.findViewById(id);
      if (proofSrf == null) {
        break missingId;
      }

      id = R.id.proofTv;
      TextView proofTv = rootView.findViewById(id);
      if (proofTv == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root element is not a LinearLayout.
      return new ActivityBlackReportDetailBinding((LinearLayout) rootView, proofRv, proofSrf,
          proofTv, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
