/*
 * Binds the chart_marker_view layout, exposing its TextView chartContent under a LinearLayout
 * root. The one-argument inflate passes a null parent and does not attach, and both overloads end
 * in bind.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ChartMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView chartContent;

  private ChartMarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView chartContent) {
    this.root = rootView;
    this.chartContent = chartContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflater has no parent to generate layout parameters from, so the
    // root's layout_ attributes from the XML are not applied. Pass a parent when those attributes
    // matter.
    View root = inflater.inflate(R.layout.chart_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerViewBinding bind(@NonNull View rootView) {
    TextView chartContent;
    // findViewById searches rootView and its descendants. bind therefore also works on a root
    // obtained elsewhere, as long as it holds this id and is a LinearLayout.
    chartContent = rootView.findViewById(R.id.chartContent);
    if (chartContent == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.chartContent);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ChartMarkerViewBinding((LinearLayout) rootView, chartContent);
  }
}
