/*
 * Binds the views of the activity_pet_plan_custom_cycle layout: inflate builds the view tree and
 * hands its root to bind, which looks up four required children by ID and passes them, with the
 * root, to the private constructor. Callers then reach the children through the public final
 * fields and the root through getRoot. Any absent child stops binding with an exception, so a
 * built binding never holds a missing view.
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
 * Binding for activity_pet_plan_custom_cycle.
 */
public final class ActivityPetPlanCustomCycleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object that bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final TextView petPlanCustomCycleDefineSel;

  @NonNull
  public final RecyclerView petPlanCustomCycleRv;

  @NonNull
  public final TextView tvDeclare;

  private ActivityPetPlanCustomCycleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCustom, @NonNull TextView petPlanCustomCycleDefineSel, @NonNull RecyclerView petPlanCustomCycleRv, @NonNull TextView tvDeclare) {
    this.rootView = rootView;
    this.llCustom = llCustom;
    this.petPlanCustomCycleDefineSel = petPlanCustomCycleDefineSel;
    this.petPlanCustomCycleRv = petPlanCustomCycleRv;
    this.tvDeclare = tvDeclare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetPlanCustomCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetPlanCustomCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes root the layout's own root view; when attaching,
    // parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_pet_plan_custom_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetPlanCustomCycleBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    missingId: {
      id = R.id.llCustom;
      LinearLayout llCustom = rootView.findViewById(id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.petPlanCustomCycleDefineSel;
      TextView petPlanCustomCycleDefineSel = rootView.findViewById(id);
      if (petPlanCustomCycleDefineSel == null) {
        break missingId;
      }

      id = R.id.petPlanCustomCycleRv;
      RecyclerView petPlanCustomCycleRv = rootView.findViewById(id);
      if (petPlanCustomCycleRv == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      TextView tvDeclare = rootView.findViewById(id);
      if (tvDeclare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPetPlanCustomCycleBinding((LinearLayout) rootView, llCustom, petPlanCustomCycleDefineSel, petPlanCustomCycleRv, tvDeclare);
    }
    // Example: if petPlanCustomCycleRv is absent, the break leaves id at
    // R.id.petPlanCustomCycleRv, and getResourceName gives a name such as
    // com.zalreren.information:id/petPlanCustomCycleRv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
