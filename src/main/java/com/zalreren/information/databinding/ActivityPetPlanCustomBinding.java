/*
 * Holds direct references to the views of the activity_pet_plan_custom layout: a LinearLayout root
 * with a title bar, a name field, text views, the date, repeat and plan containers, and a time
 * list. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and then go through bind. bind looks up each view by id and builds the object only once
 * all of them are found, so every field ends up set and non-null.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.hjq.bar.TitleBar;
import com.zalreren.information.R;

/**
 * Binding for activity_pet_plan_custom.
 */
public final class ActivityPetPlanCustomBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to it. A layout with another root type
   * fails at that cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView petPlanCustomCycle;

  @NonNull
  public final TextView petPlanCustomDate;

  @NonNull
  public final LinearLayout petPlanCustomDateRoot;

  @NonNull
  public final TextView petPlanCustomDel;

  @NonNull
  public final EditText petPlanCustomNameEdit;

  @NonNull
  public final LinearLayout petPlanCustomPlanRoot;

  @NonNull
  public final LinearLayout petPlanCustomRepeatRoot;

  @NonNull
  public final TextView petPlanCustomSave;

  @NonNull
  public final RecyclerView petPlanCustomTimeRv;

  @NonNull
  public final TextView petPlanCustomTip;

  @NonNull
  public final TitleBar petPlanCustomTitleBar;

  /**
   * Private, so bind is the only way to get an instance, and only after every view was found.
   */
  private ActivityPetPlanCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView petPlanCustomCycle, @NonNull TextView petPlanCustomDate, @NonNull LinearLayout petPlanCustomDateRoot, @NonNull TextView petPlanCustomDel, @NonNull EditText petPlanCustomNameEdit, @NonNull LinearLayout petPlanCustomPlanRoot, @NonNull LinearLayout petPlanCustomRepeatRoot, @NonNull TextView petPlanCustomSave, @NonNull RecyclerView petPlanCustomTimeRv, @NonNull TextView petPlanCustomTip, @NonNull TitleBar petPlanCustomTitleBar) {
    this.rootView = rootView;
    this.petPlanCustomCycle = petPlanCustomCycle;
    this.petPlanCustomDate = petPlanCustomDate;
    this.petPlanCustomDateRoot = petPlanCustomDateRoot;
    this.petPlanCustomDel = petPlanCustomDel;
    this.petPlanCustomNameEdit = petPlanCustomNameEdit;
    this.petPlanCustomPlanRoot = petPlanCustomPlanRoot;
    this.petPlanCustomRepeatRoot = petPlanCustomRepeatRoot;
    this.petPlanCustomSave = petPlanCustomSave;
    this.petPlanCustomTimeRv = petPlanCustomTimeRv;
    this.petPlanCustomTip = petPlanCustomTip;
    this.petPlanCustomTitleBar = petPlanCustomTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPetPlanCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetPlanCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pet_plan_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetPlanCustomBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out of this block, id still
    // holds the id that was not found.
    missingId: {
      id = R.id.petPlanCustomCycle;
      // findViewById searches rootView and its descendants and returns the first match, so each id
      // must be unique inside the layout.
      TextView petPlanCustomCycle = rootView.findViewById(id);
      if (petPlanCustomCycle == null) {
        break missingId;
      }

      id = R.id.petPlanCustomDate;
      TextView petPlanCustomDate = rootView.findViewById(id);
      if (petPlanCustomDate == null) {
        break missingId;
      }

      id = R.id.petPlanCustomDateRoot;
      LinearLayout petPlanCustomDateRoot = rootView.findViewById(id);
      if (petPlanCustomDateRoot == null) {
        break missingId;
      }

      id = R.id.petPlanCustomDel;
      TextView petPlanCustomDel = rootView.findViewById(id);
      if (petPlanCustomDel == null) {
        break missingId;
      }

      id = R.id.petPlanCustomNameEdit;
      EditText petPlanCustomNameEdit = rootView.findViewById(id);
      if (petPlanCustomNameEdit == null) {
        break missingId;
      }

      id = R.id.petPlanCustomPlanRoot;
      LinearLayout petPlanCustomPlanRoot = rootView.findViewById(id);
      if (petPlanCustomPlanRoot == null) {
        break missingId;
      }

      id = R.id.petPlanCustomRepeatRoot;
      LinearLayout petPlanCustomRepeatRoot = rootView.findViewById(id);
      if (petPlanCustomRepeatRoot == null) {
        break missingId;
      }

      id = R.id.petPlanCustomSave;
      TextView petPlanCustomSave = rootView.findViewById(id);
      if (petPlanCustomSave == null) {
        break missingId;
      }

      id = R.id.petPlanCustomTimeRv;
      RecyclerView petPlanCustomTimeRv = rootView.findViewById(id);
      if (petPlanCustomTimeRv == null) {
        break missingId;
      }

      id = R.id.petPlanCustomTip;
      TextView petPlanCustomTip = rootView.findViewById(id);
      if (petPlanCustomTip == null) {
        break missingId;
      }

      id = R.id.petPlanCustomTitleBar;
      TitleBar petPlanCustomTitleBar = rootView.findViewById(id);
      if (petPlanCustomTitleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ActivityPetPlanCustomBinding((LinearLayout) rootView, petPlanCustomCycle, petPlanCustomDate, petPlanCustomDateRoot, petPlanCustomDel, petPlanCustomNameEdit, petPlanCustomPlanRoot, petPlanCustomRepeatRoot, petPlanCustomSave, petPlanCustomTimeRv, petPlanCustomTip, petPlanCustomTitleBar);
    }
    // getResourceName gives the package-qualified name, so a missing petPlanCustomTip is reported
    // with a name ending in id/petPlanCustomTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
