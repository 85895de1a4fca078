/*
 * Wraps the item_chart_day layout, whose LinearLayout root holds one text view with id chartDayTv,
 * exposed as chartDayText. inflate builds the layout and calls bind, which fails with an exception
 * naming chartDayTv if that view is absent.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemChartDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView chartDayText;

  private ItemChartDayBinding(@NonNull LinearLayout rootView, @NonNull TextView chartDayTv) {
    this.root = rootView;
    this.chartDayText = chartDayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChartDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated view as the returned value, so bind gets
    // the layout root. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chart_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.chartDayTv;
      TextView chartDayTv = rootView.findViewById(id);
      if (chartDayTv == null) {
        break missingId;
      }

      // rootView itself becomes root, so it must be a LinearLayout or the cast throws.
      return new ItemChartDayBinding((LinearLayout) rootView, chartDayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
