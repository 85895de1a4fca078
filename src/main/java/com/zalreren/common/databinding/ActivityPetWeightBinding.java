/*
 * Binds the activity_pet_weight layout to seven typed view fields. Both inflate methods inflate
 * the layout and pass its root to bind. bind checks the required views by id in a fixed order and
 * throws a NullPointerException naming the first one missing. If all are present, it casts the
 * root to ConstraintLayout and passes everything to the private constructor, which fills the final
 * fields.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityPetWeightBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it, not petWeightRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar petWeightBar;

  /**
   * The generic lookup is cast to LineChart on assignment, so another view type under this id
   * throws ClassCastException.
   */
  @NonNull
  public final LineChart petWeightChart;

  @NonNull
  public final TextView petWeightGo;

  @NonNull
  public final LinearLayout petWeightGoRoot;

  @NonNull
  public final RecyclerView petWeightPetRv;

  @NonNull
  public final RecyclerView petWeightRecordRv;

  /**
   * A required child found by id, separate from the binding root despite its name.
   */
  @NonNull
  public final ConsecutiveScrollerLayout petWeightRoot;

  private ActivityPetWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar petWeightBar, @NonNull LineChart petWeightChart,
      @NonNull TextView petWeightGo, @NonNull LinearLayout petWeightGoRoot,
      @NonNull RecyclerView petWeightPetRv, @NonNull RecyclerView petWeightRecordRv,
      @NonNull ConsecutiveScrollerLayout petWeightRoot) {
    this.rootView = rootView;
    this.petWeightBar = petWeightBar;
    this.petWeightChart = petWeightChart;
    this.petWeightGo = petWeightGo;
    this.petWeightGoRoot = petWeightGoRoot;
    this.petWeightPetRv = petWeightPetRv;
    this.petWeightRecordRv = petWeightRecordRv;
    this.petWeightRoot = petWeightRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so no parent layout parameters are applied to the
   * root.
   */
  @NonNull
  public static ActivityPetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind rather than parent; parent only supplies
    // context for layout parameters.
    View root = inflater.inflate(R.layout.activity_pet_weight, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetWeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup: if petWeightBar and petWeightChart exist but petWeightGo is
      // absent, id stays R.id.petWeightGo and that name ends up in the exception.
      id = R.id.petWeightBar;
      TitleBar petWeightBar = rootView.findViewById(id);
      if (petWeightBar == null) {
        break missingId;
      }

      id = R.id.petWeightChart;
      LineChart petWeightChart = rootView.findViewById(id);
      if (petWeightChart == null) {
        break missingId;
      }

      id = R.id.petWeightGo;
      TextView petWeightGo = rootView.findViewById(id);
      if (petWeightGo == null) {
        break missingId;
      }

      id = R.id.petWeightGoRoot;
      LinearLayout petWeightGoRoot = rootView.findViewById(id);
      if (petWeightGoRoot == null) {
        break missingId;
      }

      id = R.id.petWeightPetRv;
      RecyclerView petWeightPetRv = rootView.findViewById(id);
      if (petWeightPetRv == null) {
        break missingId;
      }

      id = R.id.petWeightRecordRv;
      RecyclerView petWeightRecordRv = rootView.findViewById(id);
      if (petWeightRecordRv == null) {
        break missingId;
      }

      id = R.id.petWeightRoot;
      ConsecutiveScrollerLayout petWeightRoot = rootView.findViewById(id);
      if (petWeightRoot == null) {
        break missingId;
      }

      // petWeightPetRv and petWeightRecordRv are both RecyclerView, so swapping them would compile
      // but bind each field to the other list; the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ActivityPetWeightBinding((ConstraintLayout) rootView, petWeightBar,
          petWeightChart, petWeightGo, petWeightGoRoot, petWeightPetRv, petWeightRecordRv,
          petWeightRoot);
    }
    // getResourceName yields package:type/entry; only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
