/*
 * Binds fragment_content_analysis, whose root is a NestedScrollView, to eight views: two
 * ConstraintLayouts, a TextView, a LineChart and four RecyclerViews. Both inflate overloads end in
 * bind, which looks each view up by id once and either returns a binding with all eight fields set
 * or throws naming the first id it could not find.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.zalreren.information.R;

public final class FragmentContentAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to NestedScrollView, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentAnalysisCsl;

  @NonNull
  public final TextView contentAnalysisTv;

  @NonNull
  public final LineChart contentChart;

  @NonNull
  public final RecyclerView contentDayRv;

  @NonNull
  public final ConstraintLayout contentPostCsl;

  @NonNull
  public final RecyclerView contentPostRv;

  @NonNull
  public final RecyclerView contentTypeCheckRv;

  @NonNull
  public final RecyclerView contentTypeRv;

  /**
   * Private so every instance comes from bind, after each of the eight views was checked non-null.
   */
  private FragmentContentAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentAnalysisCsl, @NonNull TextView contentAnalysisTv,
      @NonNull LineChart contentChart, @NonNull RecyclerView contentDayRv,
      @NonNull ConstraintLayout contentPostCsl, @NonNull RecyclerView contentPostRv,
      @NonNull RecyclerView contentTypeCheckRv, @NonNull RecyclerView contentTypeRv) {
    this.rootView = rootView;
    this.contentAnalysisCsl = contentAnalysisCsl;
    this.contentAnalysisTv = contentAnalysisTv;
    this.contentChart = contentChart;
    this.contentDayRv = contentDayRv;
    this.contentPostCsl = contentPostCsl;
    this.contentPostRv = contentPostRv;
    this.contentTypeCheckRv = contentTypeCheckRv;
    this.contentTypeRv = contentTypeRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the fragment returns getRoot() and its host attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attachToRoot stays false, so bind gets the
    // inflated root; attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_content_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // Lookups follow field order, from contentAnalysisCsl to contentTypeRv; with contentChart and
    // contentTypeRv both absent, the message names contentChart since it is checked first.
    missingId: {
      id = R.id.contentAnalysisCsl;
      ConstraintLayout contentAnalysisCsl = rootView.findViewById(id);
      if (contentAnalysisCsl == null) {
        break missingId;
      }

      id = R.id.contentAnalysisTv;
      TextView contentAnalysisTv = rootView.findViewById(id);
      if (contentAnalysisTv == null) {
        break missingId;
      }

      id = R.id.contentChart;
      LineChart contentChart = rootView.findViewById(id);
      if (contentChart == null) {
        break missingId;
      }

      id = R.id.contentDayRv;
      RecyclerView contentDayRv = rootView.findViewById(id);
      if (contentDayRv == null) {
        break missingId;
      }

      id = R.id.contentPostCsl;
      ConstraintLayout contentPostCsl = rootView.findViewById(id);
      if (contentPostCsl == null) {
        break missingId;
      }

      id = R.id.contentPostRv;
      RecyclerView contentPostRv = rootView.findViewById(id);
      if (contentPostRv == null) {
        break missingId;
      }

      id = R.id.contentTypeCheckRv;
      RecyclerView contentTypeCheckRv = rootView.findViewById(id);
      if (contentTypeCheckRv == null) {
        break missingId;
      }

      id = R.id.contentTypeRv;
      RecyclerView contentTypeRv = rootView.findViewById(id);
      if (contentTypeRv == null) {
        break missingId;
      }

      // Casting here means a root that is not a NestedScrollView fails with a ClassCastException
      // rather than the missing-view message.
      return new FragmentContentAnalysisBinding((NestedScrollView) rootView, contentAnalysisCsl,
          contentAnalysisTv, contentChart, contentDayRv, contentPostCsl, contentPostRv,
          contentTypeCheckRv, contentTypeRv);
    }
    // getResourceName gives the "package:type/entry" form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
