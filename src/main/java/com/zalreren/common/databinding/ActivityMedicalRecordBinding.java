/*
 * Binds the activity_medical_record layout, a LinearLayout root holding two RecyclerViews, a
 * SmartRefreshLayout, three ImageViews and a title, to typed fields. inflate builds the tree
 * without attaching through the inflater and then calls bind. bind checks the eight ids in
 * alphabetical order and either returns a complete instance or throws for the first id it could
 * not find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityMedicalRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView medicalAdd;

  @NonNull
  public final ImageView medicalBack;

  @NonNull
  public final ImageView medicalHelp;

  @NonNull
  public final RecyclerView medicalPetRv;

  @NonNull
  public final SmartRefreshLayout medicalRefresh;

  @NonNull
  public final LinearLayout medicalRoot;

  @NonNull
  public final RecyclerView medicalRv;

  @NonNull
  public final TextView medicalTitle;

  private ActivityMedicalRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView medicalAdd,
      @NonNull ImageView medicalBack, @NonNull ImageView medicalHelp,
      @NonNull RecyclerView medicalPetRv, @NonNull SmartRefreshLayout medicalRefresh,
      @NonNull LinearLayout medicalRoot, @NonNull RecyclerView medicalRv,
      @NonNull TextView medicalTitle) {
    this.rootView = rootView;
    this.medicalAdd = medicalAdd;
    this.medicalBack = medicalBack;
    this.medicalHelp = medicalHelp;
    this.medicalPetRv = medicalPetRv;
    this.medicalRefresh = medicalRefresh;
    this.medicalRoot = medicalRoot;
    this.medicalRv = medicalRv;
    this.medicalTitle = medicalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the layout's own root for bind and still gives it layout
    // parameters from parent; a null parent leaves the XML layout_ attributes unapplied.
    View root = inflater.inflate(R.layout.activity_medical_record, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalRecordBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw below; the only normal exit from the block is the
    // return at its end.
    missingId: {
      id = R.id.medicalAdd;
      ImageView medicalAdd = rootView.findViewById(id);
      if (medicalAdd == null) {
        break missingId;
      }

      id = R.id.medicalBack;
      ImageView medicalBack = rootView.findViewById(id);
      if (medicalBack == null) {
        break missingId;
      }

      id = R.id.medicalHelp;
      ImageView medicalHelp = rootView.findViewById(id);
      if (medicalHelp == null) {
        break missingId;
      }

      id = R.id.medicalPetRv;
      RecyclerView medicalPetRv = rootView.findViewById(id);
      if (medicalPetRv == null) {
        break missingId;
      }

      id = R.id.medicalRefresh;
      // The generic findViewById result is cast to SmartRefreshLayout at this assignment, so a
      // view of another type with this id throws ClassCastException rather than being reported as
      // missing.
      SmartRefreshLayout medicalRefresh = rootView.findViewById(id);
      if (medicalRefresh == null) {
        break missingId;
      }

      id = R.id.medicalRoot;
      // findViewById checks the root itself before its children, so if the root carried this id
      // the field would be the same object as rootView.
      LinearLayout medicalRoot = rootView.findViewById(id);
      if (medicalRoot == null) {
        break missingId;
      }

      id = R.id.medicalRv;
      RecyclerView medicalRv = rootView.findViewById(id);
      if (medicalRv == null) {
        break missingId;
      }

      id = R.id.medicalTitle;
      TextView medicalTitle = rootView.findViewById(id);
      if (medicalTitle == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is checked only after all eight children have been
      // found.
      return new ActivityMedicalRecordBinding((LinearLayout) rootView, medicalAdd, medicalBack,
          medicalHelp, medicalPetRv, medicalRefresh, medicalRoot, medicalRv, medicalTitle);
    }
    // For example, if medicalRv were absent, id would still hold R.id.medicalRv here, and the
    // message would name it in package:id/medicalRv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
