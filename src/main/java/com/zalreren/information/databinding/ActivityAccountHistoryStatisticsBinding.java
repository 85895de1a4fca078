/*
 * Builds a typed view holder for activity_account_history_statistics, whose root is a
 * ConstraintLayout. inflate turns the layout into a view tree and calls bind. bind looks up
 * sixteen children by id, including a chart, a list and a scroll container. The lookups run in a
 * fixed order, and the first missing id aborts the whole binding with a NullPointerException
 * carrying that id's resource name. The resulting fields are final and set once by the private
 * constructor, so they stay tied to the same tree for the life of the instance.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.hjq.bar.TitleBar;
import com.zalreren.information.R;

public final class ActivityAccountHistoryStatisticsBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to ConstraintLayout. A root of another class fails
   * there, before any field is assigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountHistoryCsl;

  @NonNull
  public final TextView accountHistoryDesTv;

  @NonNull
  public final ConstraintLayout accountHistoryDetailCsl;

  @NonNull
  public final TextView accountHistoryInTypeTv;

  @NonNull
  public final LinearLayout accountHistoryLl;

  @NonNull
  public final TextView accountHistoryMoneyTv;

  @NonNull
  public final NestedScrollView accountHistoryNsl;

  @NonNull
  public final TextView accountHistoryOutTypeTv;

  @NonNull
  public final TextView accountHistoryPetNameTv;

  /**
   * Looked up like the plain Android views; findViewById's generic result is cast to PieChart, so
   * a view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final PieChart accountHistoryPieChart;

  /**
   * Declared and looked up as LinearLayout. If the view under this id is of a different class, the
   * implicit cast in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final LinearLayout accountHistoryStatisticsCsl;

  @NonNull
  public final RecyclerView accountHistoryStatisticsRv;

  @NonNull
  public final TextView accountHistoryStatisticsTv;

  @NonNull
  public final TitleBar accountHistoryTB;

  @NonNull
  public final TextView accountHistoryTv;

  @NonNull
  public final LinearLayout accountHistoryTypeLl;

  /**
   * Receives only non-null views, because bind breaks out before this call whenever a lookup
   * returns null.
   */
  private ActivityAccountHistoryStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountHistoryCsl, @NonNull TextView accountHistoryDesTv,
      @NonNull ConstraintLayout accountHistoryDetailCsl, @NonNull TextView accountHistoryInTypeTv,
      @NonNull LinearLayout accountHistoryLl, @NonNull TextView accountHistoryMoneyTv,
      @NonNull NestedScrollView accountHistoryNsl, @NonNull TextView accountHistoryOutTypeTv,
      @NonNull TextView accountHistoryPetNameTv, @NonNull PieChart accountHistoryPieChart,
      @NonNull LinearLayout accountHistoryStatisticsCsl,
      @NonNull RecyclerView accountHistoryStatisticsRv,
      @NonNull TextView accountHistoryStatisticsTv, @NonNull TitleBar accountHistoryTB,
      @NonNull TextView accountHistoryTv, @NonNull LinearLayout accountHistoryTypeLl) {
    this.rootView = rootView;
    this.accountHistoryCsl = accountHistoryCsl;
    this.accountHistoryDesTv = accountHistoryDesTv;
    this.accountHistoryDetailCsl = accountHistoryDetailCsl;
    this.accountHistoryInTypeTv = accountHistoryInTypeTv;
    this.accountHistoryLl = accountHistoryLl;
    this.accountHistoryMoneyTv = accountHistoryMoneyTv;
    this.accountHistoryNsl = accountHistoryNsl;
    this.accountHistoryOutTypeTv = accountHistoryOutTypeTv;
    this.accountHistoryPetNameTv = accountHistoryPetNameTv;
    this.accountHistoryPieChart = accountHistoryPieChart;
    this.accountHistoryStatisticsCsl = accountHistoryStatisticsCsl;
    this.accountHistoryStatisticsRv = accountHistoryStatisticsRv;
    this.accountHistoryStatisticsTv = accountHistoryStatisticsTv;
    this.accountHistoryTB = accountHistoryTB;
    this.accountHistoryTv = accountHistoryTv;
    this.accountHistoryTypeLl = accountHistoryTypeLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountHistoryStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching. The caller then owns where getRoot() is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountHistoryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's root instead of parent.
    // The parent, if given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_account_history_statistics, parent, false);
    // Attaching happens here instead. It requires a non-null parent, since addView is invoked on
    // it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountHistoryStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step writes id before calling findViewById and breaks on null. After a break, id
    // identifies exactly the view that was absent; earlier views were found and later ones were
    // never checked.
    missingId: {
      id = R.id.accountHistoryCsl;
      ConstraintLayout accountHistoryCsl = rootView.findViewById(id);
      if (accountHistoryCsl == null) {
        break missingId;
      }

      id = R.id.accountHistoryDesTv;
      TextView accountHistoryDesTv = rootView.findViewById(id);
      if (accountHistoryDesTv == null) {
        break missingId;
      }

      id = R.id.accountHistoryDetailCsl;
      ConstraintLayout accountHistoryDetailCsl = rootView.findViewById(id);
      if (accountHistoryDetailCsl == null) {
        break missingId;
      }

      id = R.id.accountHistoryInTypeTv;
      TextView accountHistoryInTypeTv = rootView.findViewById(id);
      if (accountHistoryInTypeTv == null) {
        break missingId;
      }

      id = R.id.accountHistoryLl;
      LinearLayout accountHistoryLl = rootView.findViewById(id);
      if (accountHistoryLl == null) {
        break missingId;
      }

      id = R.id.accountHistoryMoneyTv;
      TextView accountHistoryMoneyTv = rootView.findViewById(id);
      if (accountHistoryMoneyTv == null) {
        break missingId;
      }

      id = R.id.accountHistoryNsl;
      NestedScrollView accountHistoryNsl = rootView.findViewById(id);
      if (accountHistoryNsl == null) {
        break missingId;
      }

      id = R.id.accountHistoryOutTypeTv;
      TextView accountHistoryOutTypeTv = rootView.findViewById(id);
      if (accountHistoryOutTypeTv == null) {
        break missingId;
      }

      id = R.id.accountHistoryPetNameTv;
      TextView accountHistoryPetNameTv = rootView.findViewById(id);
      if (accountHistoryPetNameTv == null) {
        break missingId;
      }

      // If every earlier view exists but the chart does not, the block exits here with id equal to
      // R.id.accountHistoryPieChart, and the message names the chart.
      id = R.id.accountHistoryPieChart;
      PieChart accountHistoryPieChart = rootView.findViewById(id);
      if (accountHistoryPieChart == null) {
        break missingId;
      }

      id = R.id.accountHistoryStatisticsCsl;
      LinearLayout accountHistoryStatisticsCsl = rootView.findViewById(id);
      if (accountHistoryStatisticsCsl == null) {
        break missingId;
      }

      id = R.id.accountHistoryStatisticsRv;
      RecyclerView accountHistoryStatisticsRv = rootView.findViewById(id);
      if (accountHistoryStatisticsRv == null) {
        break missingId;
      }

      id = R.id.accountHistoryStatisticsTv;
      TextView accountHistoryStatisticsTv = rootView.findViewById(id);
      if (accountHistoryStatisticsTv == null) {
        break missingId;
      }

      id = R.id.accountHistoryTB;
      TitleBar accountHistoryTB = rootView.findViewById(id);
      if (accountHistoryTB == null) {
        break missingId;
      }

      id = R.id.accountHistoryTv;
      TextView accountHistoryTv = rootView.findViewById(id);
      if (accountHistoryTv == null) {
        break missingId;
      }

      id = R.id.accountHistoryTypeLl;
      LinearLayout accountHistoryTypeLl = rootView.findViewById(id);
      if (accountHistoryTypeLl == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast of rootView is what ties
      // getRoot() to ConstraintLayout.
      return new ActivityAccountHistoryStatisticsBinding((ConstraintLayout) rootView,
          accountHistoryCsl, accountHistoryDesTv, accountHistoryDetailCsl, accountHistoryInTypeTv,
          accountHistoryLl, accountHistoryMoneyTv, accountHistoryNsl, accountHistoryOutTypeTv,
          accountHistoryPetNameTv, accountHistoryPieChart, accountHistoryStatisticsCsl,
          accountHistoryStatisticsRv, accountHistoryStatisticsTv, accountHistoryTB, accountHistoryTv,
          accountHistoryTypeLl);
    }
    // The numeric id in id is resolved through the root's resources into a name such as
    // ":id/accountHistoryTB". That name is appended to the fixed message in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
