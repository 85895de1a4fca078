/*
 * Binds the fragment_rank_staple_evalution layout, rooted in a LinearLayout, to a RecyclerView and
 * a SmartRefreshLayout. The inflate overloads inflate the layout unattached and call bind on its
 * root. bind looks up the RecyclerView first, so if both views are absent the message names only
 * rankStapleEvaluationRv. A returned binding always has both fields set.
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

public final class FragmentRankStapleEvalutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rankStapleEvaluationRv;

  @NonNull
  public final SmartRefreshLayout rankStapleEvaluationSrf;

  private FragmentRankStapleEvalutionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rankStapleEvaluationRv,
      @NonNull SmartRefreshLayout rankStapleEvaluationSrf) {
    this.rootView = rootView;
    this.rankStapleEvaluationRv = rankStapleEvaluationRv;
    this.rankStapleEvaluationSrf = rankStapleEvaluationSrf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankStapleEvalutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's XML layout params are not applied and it is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankStapleEvalutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return value is the inflated root, never parent. Attaching
    // happens below on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank_staple_evalution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankStapleEvalutionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rankStapleEvaluationRv;
      RecyclerView rankStapleEvaluationRv = rootView.findViewById(id);
      if (rankStapleEvaluationRv == null) {
        break missingId;
      }

      // id is overwritten here only after rankStapleEvaluationRv was found, so a break from this
      // point reports rankStapleEvaluationSrf.
      id = R.id.rankStapleEvaluationSrf;
      SmartRefreshLayout rankStapleEvaluationSrf = rootView.findViewById(id);
      if (rankStapleEvaluationSrf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // both lookups succeeded.
      return new FragmentRankStapleEvalutionBinding((LinearLayout) rootView, rankStapleEvaluationRv,
          rankStapleEvaluationSrf);
    }
    // Maps the id left from the last assignment to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
