/*
 * Binds the item_health_record layout to seven child views, two FlowLayouts and five TextViews,
 * under a LinearLayout root. The inflate overloads create the view tree and delegate to bind. bind
 * looks the children up one at a time inside a labelled block. Every lookup must succeed before
 * the constructor runs, and the first absent view ends the block and triggers an exception that
 * names it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.flow.FlowLayout;

public final class ItemHealthRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FlowLayout flow1;

  @NonNull
  public final FlowLayout flow2;

  @NonNull
  public final TextView healthRecordDay;

  @NonNull
  public final TextView healthRecordMonth;

  @NonNull
  public final TextView healthRecordTitle1;

  @NonNull
  public final TextView healthRecordTitle2;

  @NonNull
  public final TextView healthRecordYearTv;

  private ItemHealthRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flow1, @NonNull FlowLayout flow2,
      @NonNull TextView healthRecordDay, @NonNull TextView healthRecordMonth,
      @NonNull TextView healthRecordTitle1, @NonNull TextView healthRecordTitle2,
      @NonNull TextView healthRecordYearTv) {
    this.root = rootView;
    this.flow1 = flow1;
    this.flow2 = flow2;
    this.healthRecordDay = healthRecordDay;
    this.healthRecordMonth = healthRecordMonth;
    this.healthRecordTitle1 = healthRecordTitle1;
    this.healthRecordTitle2 = healthRecordTitle2;
    this.healthRecordYearTv = healthRecordYearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHealthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters, and
    // attaching is left to the check below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_health_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if flow1 is found but
    // flow2 is not, id still holds R.id.flow2 when the break fires, so the message names flow2 and
    // the five TextViews are never searched.
    missingId: {
      id = R.id.flow1;
      // findViewById searches rootView and all of its descendants, so a matching id anywhere in
      // the tree satisfies the check.
      FlowLayout flow1 = rootView.findViewById(id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.flow2;
      FlowLayout flow2 = rootView.findViewById(id);
      if (flow2 == null) {
        break missingId;
      }

      id = R.id.healthRecordDay;
      TextView healthRecordDay = rootView.findViewById(id);
      if (healthRecordDay == null) {
        break missingId;
      }

      id = R.id.healthRecordMonth;
      TextView healthRecordMonth = rootView.findViewById(id);
      if (healthRecordMonth == null) {
        break missingId;
      }

      id = R.id.healthRecordTitle1;
      TextView healthRecordTitle1 = rootView.findViewById(id);
      if (healthRecordTitle1 == null) {
        break missingId;
      }

      id = R.id.healthRecordTitle2;
      TextView healthRecordTitle2 = rootView.findViewById(id);
      if (healthRecordTitle2 == null) {
        break missingId;
      }

      id = R.id.healthRecordYearTv;
      TextView healthRecordYearTv = rootView.findViewById(id);
      if (healthRecordYearTv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException here, but only after all seven lookups succeed.
      return new ItemHealthRecordBinding((LinearLayout) rootView, flow1,
          flow2, healthRecordDay, healthRecordMonth, healthRecordTitle1,
          healthRecordTitle2, healthRecordYearTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
