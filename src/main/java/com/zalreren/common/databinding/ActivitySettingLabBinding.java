/*
 * Binds the seven ConstraintLayout rows of the activity_setting_lab layout to final fields under a
 * LinearLayout root. The inflate overloads build the tree and delegate to bind. bind looks up each
 * id in order and stops at the first absent one; otherwise it hands all seven views to the private
 * constructor. getRoot then returns the root for the caller to display.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

/**
 * Every bound view here is a ConstraintLayout, so a view of another class under one of these ids
 * fails the implicit cast in bind with ClassCastException.
 */
public final class ActivitySettingLabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout settingChangeLocation;

  @NonNull
  public final ConstraintLayout settingChangeService;

  @NonNull
  public final ConstraintLayout settingResetAdoptClickGuide;

  @NonNull
  public final ConstraintLayout settingResetPetGuide;

  @NonNull
  public final ConstraintLayout settingResetPlanGuide;

  @NonNull
  public final ConstraintLayout settingResetPublishGuide;

  @NonNull
  public final ConstraintLayout settingResetRankGuide;

  /**
   * Called only from bind after all seven lookups succeed, so no field is ever null.
   */
  private ActivitySettingLabBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout settingChangeLocation,
      @NonNull ConstraintLayout settingChangeService,
      @NonNull ConstraintLayout settingResetAdoptClickGuide,
      @NonNull ConstraintLayout settingResetPetGuide,
      @NonNull ConstraintLayout settingResetPlanGuide,
      @NonNull ConstraintLayout settingResetPublishGuide,
      @NonNull ConstraintLayout settingResetRankGuide) {
    this.rootView = rootView;
    this.settingChangeLocation = settingChangeLocation;
    this.settingChangeService = settingChangeService;
    this.settingResetAdoptClickGuide = settingResetAdoptClickGuide;
    this.settingResetPetGuide = settingResetPetGuide;
    this.settingResetPlanGuide = settingResetPlanGuide;
    this.settingResetPublishGuide = settingResetPublishGuide;
    this.settingResetRankGuide = settingResetRankGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used here only to build the root's layout params. Attaching is done
    // separately below, so the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_setting_lab, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at addView, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If, say, settingResetPetGuide is missing, the three lookups before it succeed, the break
    // leaves id set to R.id.settingResetPetGuide, and the remaining lookups never run.
    missingId: {
      id = R.id.settingChangeLocation;
      ConstraintLayout settingChangeLocation = rootView.findViewById(id);
      if (settingChangeLocation == null) {
        break missingId;
      }

      id = R.id.settingChangeService;
      ConstraintLayout settingChangeService = rootView.findViewById(id);
      if (settingChangeService == null) {
        break missingId;
      }

      id = R.id.settingResetAdoptClickGuide;
      ConstraintLayout settingResetAdoptClickGuide = rootView.findViewById(id);
      if (settingResetAdoptClickGuide == null) {
        break missingId;
      }

      id = R.id.settingResetPetGuide;
      ConstraintLayout settingResetPetGuide = rootView.findViewById(id);
      if (settingResetPetGuide == null) {
        break missingId;
      }

      id = R.id.settingResetPlanGuide;
      ConstraintLayout settingResetPlanGuide = rootView.findViewById(id);
      if (settingResetPlanGuide == null) {
        break missingId;
      }

      id = R.id.settingResetPublishGuide;
      ConstraintLayout settingResetPublishGuide = rootView.findViewById(id);
      if (settingResetPublishGuide == null) {
        break missingId;
      }

      id = R.id.settingResetRankGuide;
      ConstraintLayout settingResetRankGuide = rootView.findViewById(id);
      if (settingResetRankGuide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type that getRoot declares.
      return new ActivitySettingLabBinding((LinearLayout) rootView, settingChangeLocation,
          settingChangeService, settingResetAdoptClickGuide, settingResetPetGuide,
          settingResetPlanGuide, settingResetPublishGuide, settingResetRankGuide);
    }
    // Runs only after a break and names the first missing view by its resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
