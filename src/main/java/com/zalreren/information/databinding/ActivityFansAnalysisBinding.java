/*
 * Binds the activity_fans_analysis layout, whose top view is a NestedScrollView, to a LineChart
 * and three RecyclerViews. inflate passes the inflated top view to bind. bind finds each view by
 * id in a fixed order, throws on the first one that is absent, and otherwise builds the object,
 * whose fields and getRoot stay tied to that one view tree.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.zalreren.information.R;

public final class ActivityFansAnalysisBinding implements ViewBinding {
  /**
   * The scrolling top view handed to bind; getRoot returns it and every other field lies inside
   * it.
   */
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final LineChart fansChart;

  @NonNull
  public final RecyclerView fansContentDayRv;

  @NonNull
  public final RecyclerView fansContentTypeCheckRv;

  @NonNull
  public final RecyclerView fansContentTypeRv;

  private ActivityFansAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart fansChart, @NonNull RecyclerView fansContentDayRv,
      @NonNull RecyclerView fansContentTypeCheckRv, @NonNull RecyclerView fansContentTypeRv) {
    this.rootScroll = rootView;
    this.fansChart = fansChart;
    this.fansContentDayRv = fansContentDayRv;
    this.fansContentTypeCheckRv = fansContentTypeCheckRv;
    this.fansContentTypeRv = fansContentTypeRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static ActivityFansAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's NestedScrollView rather than parent, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.activity_fans_analysis, parent, false);
    // A true attachToParent needs a non-null parent; the view is added before bind runs, so it
    // stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookup order is fansChart, fansContentDayRv, fansContentTypeCheckRv, fansContentTypeRv; when
    // two are absent, the earlier one is named.
    missingId: {
      id = R.id.fansChart;
      LineChart fansChart = rootView.findViewById(id);
      if (fansChart == null) {
        break missingId;
      }

      id = R.id.fansContentDayRv;
      RecyclerView fansContentDayRv = rootView.findViewById(id);
      if (fansContentDayRv == null) {
        break missingId;
      }

      id = R.id.fansContentTypeCheckRv;
      RecyclerView fansContentTypeCheckRv = rootView.findViewById(id);
      if (fansContentTypeCheckRv == null) {
        break missingId;
      }

      id = R.id.fansContentTypeRv;
      RecyclerView fansContentTypeRv = rootView.findViewById(id);
      if (fansContentTypeRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a NestedScrollView.
      return new ActivityFansAnalysisBinding((NestedScrollView) rootView, fansChart,
          fansContentDayRv, fansContentTypeCheckRv, fansContentTypeRv);
    }
    // id still holds the lookup that returned null when control arrives here through break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
