/*
 * Holds typed references to the eleven child views of the activity_health_report layout plus its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required ID in a fixed order, then either returns a fully populated instance or
 * throws with the name of the first ID it could not find. Every field is final and assigned once,
 * so an instance always points into the single tree it was bound from.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityHealthReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView healthReportBack;

  @NonNull
  public final NestedScrollView healthReportNsv;

  @NonNull
  public final TextView healthReportResult;

  @NonNull
  public final RecyclerView healthReportRv1;

  @NonNull
  public final RecyclerView healthReportRv2;

  @NonNull
  public final ImageView healthReportShare;

  @NonNull
  public final Toolbar healthReportTB;

  @NonNull
  public final TextView healthReportTime;

  @NonNull
  public final TextView healthReportTitle1;

  @NonNull
  public final TextView healthReportTitle2;

  @NonNull
  public final TextView healthReportTv;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private ActivityHealthReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView healthReportBack, @NonNull NestedScrollView healthReportNsv,
      @NonNull TextView healthReportResult, @NonNull RecyclerView healthReportRv1,
      @NonNull RecyclerView healthReportRv2, @NonNull ImageView healthReportShare,
      @NonNull Toolbar healthReportTB, @NonNull TextView healthReportTime,
      @NonNull TextView healthReportTitle1, @NonNull TextView healthReportTitle2,
      @NonNull TextView healthReportTv) {
    this.rootView = rootView;
    this.healthReportBack = healthReportBack;
    this.healthReportNsv = healthReportNsv;
    this.healthReportResult = healthReportResult;
    this.healthReportRv1 = healthReportRv1;
    this.healthReportRv2 = healthReportRv2;
    this.healthReportShare = healthReportShare;
    this.healthReportTB = healthReportTB;
    this.healthReportTime = healthReportTime;
    this.healthReportTitle1 = healthReportTitle1;
    this.healthReportTitle2 = healthReportTitle2;
    this.healthReportTv = healthReportTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout parameters from it;
   * attachment is always left to the explicit step below.
   */
  @NonNull
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_report, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so attachToParent
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a lookup fails the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view whose tree holds these IDs, not only one made by inflate; the root
   * must be a ConstraintLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityHealthReportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried when a lookup breaks
    // out.
    int id;
    // Breaking out of this block skips the return and falls to the error path; id is assigned
    // before each search so the error names the view that failed.
    missingId: {
      id = R.id.healthReportBack;
      ImageView healthReportBack = rootView.findViewById(id);
      if (healthReportBack == null) {
        break missingId;
      }

      id = R.id.healthReportNsv;
      NestedScrollView healthReportNsv = rootView.findViewById(id);
      if (healthReportNsv == null) {
        break missingId;
      }

      id = R.id.healthReportResult;
      TextView healthReportResult = rootView.findViewById(id);
      if (healthReportResult == null) {
        break missingId;
      }

      id = R.id.healthReportRv1;
      RecyclerView healthReportRv1 = rootView.findViewById(id);
      if (healthReportRv1 == null) {
        break missingId;
      }

      id = R.id.healthReportRv2;
      RecyclerView healthReportRv2 = rootView.findViewById(id);
      if (healthReportRv2 == null) {
        break missingId;
      }

      id = R.id.healthReportShare;
      ImageView healthReportShare = rootView.findViewById(id);
      if (healthReportShare == null) {
        break missingId;
      }

      id = R.id.healthReportTB;
      Toolbar healthReportTB = rootView.findViewById(id);
      if (healthReportTB == null) {
        break missingId;
      }

      id = R.id.healthReportTime;
      TextView healthReportTime = rootView.findViewById(id);
      if (healthReportTime == null) {
        break missingId;
      }

      id = R.id.healthReportTitle1;
      TextView healthReportTitle1 = rootView.findViewById(id);
      if (healthReportTitle1 == null) {
        break missingId;
      }

      id = R.id.healthReportTitle2;
      TextView healthReportTitle2 = rootView.findViewById(id);
      if (healthReportTitle2 == null) {
        break missingId;
      }

      id = R.id.healthReportTv;
      TextView healthReportTv = rootView.findViewById(id);
      if (healthReportTv == null) {
        break missingId;
      }

      return new ActivityHealthReportBinding((ConstraintLayout) rootView, healthReportBack,
          healthReportNsv, healthReportResult, healthReportRv1, healthReportRv2, healthReportShare,
          healthReportTB, healthReportTime, healthReportTitle1, healthReportTitle2, healthReportTv);
    }
    // For example, if healthReportRv1 is absent but the four views before it exist, id still
    // equals R.id.healthReportRv1 and getResourceName gives a string of the form
    // package:id/healthReportRv1. When several views are missing, only the first in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
