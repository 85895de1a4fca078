/*
 * Binds the item_chart_type layout: an ImageView with id chartTypeCheckIv, kept as checkIcon, and
 * a TextView with id chartTypeTv, kept as typeText, under a LinearLayout root. inflate creates the
 * layout and hands its root to bind, which finds both views in that order and builds the binding
 * through the private constructor.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemChartTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView typeText;

  private ItemChartTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView chartTypeCheckIv,
      @NonNull TextView chartTypeTv) {
    this.root = rootView;
    this.checkIcon = chartTypeCheckIv;
    this.typeText = chartTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view by hand when attachToParent is
    // true keeps the inflated view, not the parent, as the result, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_chart_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // If chartTypeCheckIv is found but chartTypeTv is not, id holds R.id.chartTypeTv when the
    // block is left, and that name goes into the exception.
    missingId: {
      id = R.id.chartTypeCheckIv;
      ImageView chartTypeCheckIv = rootView.findViewById(id);
      if (chartTypeCheckIv == null) {
        break missingId;
      }

      id = R.id.chartTypeTv;
      TextView chartTypeTv = rootView.findViewById(id);
      if (chartTypeTv == null) {
        break missingId;
      }

      return new ItemChartTypeBinding((LinearLayout) rootView, chartTypeCheckIv, chartTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
