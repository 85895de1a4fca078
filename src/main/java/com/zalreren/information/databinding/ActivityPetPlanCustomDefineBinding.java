/*
 * Binds the views of the activity_pet_plan_custom_define layout: inflate builds the tree from the
 * layout resource and passes its root to bind. bind finds six required children by ID in a fixed
 * order and hands them, with the root, to the private constructor. The results are exposed as
 * public final fields and through getRoot. A child missing from the tree ends binding with a
 * NullPointerException, so no binding is built with an absent view.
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

import androidx.recyclerview.widget.RecyclerView;
import com.zalreren.information.R;

/**
 * Binding for activity_pet_plan_custom_define.
 */
public final class ActivityPetPlanCustomDefineBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, typed as the LinearLayout that bind cast from its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final RecyclerView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  private ActivityPetPlanCustomDefineBinding(@NonNull LinearLayout rootView, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j, @NonNull RecyclerView k, @NonNull TextView l, @NonNull TextView m) {
    this.rootView = rootView;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetPlanCustomDefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetPlanCustomDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the inflated view itself; with attachToParent true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_pet_plan_custom_define, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetPlanCustomDefineBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so when several views are absent, the earliest one
      // in this order is the one reported.
      id = R.id.h;
      TextView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      RecyclerView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPetPlanCustomDefineBinding((LinearLayout) rootView, h, i, j, k, l, m);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
