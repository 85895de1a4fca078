/*
 * Binds the item_medical_record layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload inflates the layout and passes the root to bind. bind finds the
 * seven child views by id, casts the root to LinearLayout and hands everything to the private
 * constructor. A layout that lacks any of those ids fails inside bind, not later in caller code.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;

public final class ItemMedicalRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; each public field below is a view found by
   * id in this root's tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medicalRecordDiagnose;

  @NonNull
  public final TextView medicalRecordDisease;

  @NonNull
  public final TextView medicalRecordHospital;

  @NonNull
  public final ImageNice9Layout medicalRecordImgLayout;

  @NonNull
  public final TextView medicalRecordMedicine;

  @NonNull
  public final FrameLayout medicalRecordOption;

  @NonNull
  public final TextView medicalRecordTime;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling here.
   */
  private ItemMedicalRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView medicalRecordDiagnose, @NonNull TextView medicalRecordDisease,
      @NonNull TextView medicalRecordHospital, @NonNull ImageNice9Layout medicalRecordImgLayout,
      @NonNull TextView medicalRecordMedicine, @NonNull FrameLayout medicalRecordOption,
      @NonNull TextView medicalRecordTime) {
    this.rootView = rootView;
    this.medicalRecordDiagnose = medicalRecordDiagnose;
    this.medicalRecordDisease = medicalRecordDisease;
    this.medicalRecordHospital = medicalRecordHospital;
    this.medicalRecordImgLayout = medicalRecordImgLayout;
    this.medicalRecordMedicine = medicalRecordMedicine;
    this.medicalRecordOption = medicalRecordOption;
    this.medicalRecordTime = medicalRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while attaching is left to the next lines. When attachToParent is true, parent
    // must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.item_medical_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalRecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. Reaching the return skips the throw below.
    missingId: {
      id = R.id.medicalRecordDiagnose;
      TextView medicalRecordDiagnose = rootView.findViewById(id);
      if (medicalRecordDiagnose == null) {
        break missingId;
      }

      id = R.id.medicalRecordDisease;
      TextView medicalRecordDisease = rootView.findViewById(id);
      if (medicalRecordDisease == null) {
        break missingId;
      }

      id = R.id.medicalRecordHospital;
      TextView medicalRecordHospital = rootView.findViewById(id);
      if (medicalRecordHospital == null) {
        break missingId;
      }

      id = R.id.medicalRecordImgLayout;
      ImageNice9Layout medicalRecordImgLayout = rootView.findViewById(id);
      if (medicalRecordImgLayout == null) {
        break missingId;
      }

      id = R.id.medicalRecordMedicine;
      TextView medicalRecordMedicine = rootView.findViewById(id);
      if (medicalRecordMedicine == null) {
        break missingId;
      }

      id = R.id.medicalRecordOption;
      FrameLayout medicalRecordOption = rootView.findViewById(id);
      if (medicalRecordOption == null) {
        break missingId;
      }

      id = R.id.medicalRecordTime;
      TextView medicalRecordTime = rootView.findViewById(id);
      if (medicalRecordTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, and
      // only after all seven lookups have succeeded.
      return new ItemMedicalRecordBinding((LinearLayout) rootView, medicalRecordDiagnose,
          medicalRecordDisease, medicalRecordHospital, medicalRecordImgLayout, medicalRecordMedicine,
          medicalRecordOption, medicalRecordTime);
    }
    // Example: if medicalRecordOption is absent, id still holds R.id.medicalRecordOption and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
