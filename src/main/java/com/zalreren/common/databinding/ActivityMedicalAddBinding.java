/*
 * Wraps the activity_medical_add layout so its views can be used as typed final fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by id and stops at the first one that is absent. It either returns a fully
 * populated instance or throws naming that id. The constructor is private, so bind is the only
 * place an instance is made, and getRoot returns the same LinearLayout that bind was given.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMedicalAddBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return the concrete type; bind casts its
   * argument to this type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar addMedicalBar;

  @NonNull
  public final EditText addMedicalDiseaseEdit;

  @NonNull
  public final EditText addMedicalHospitalEdit;

  @NonNull
  public final RecyclerView addMedicalImgRv;

  @NonNull
  public final LinearLayout addMedicalLocRoot;

  @NonNull
  public final EditText addMedicalMedicineEdit;

  @NonNull
  public final ImageView addMedicalPetArrow;

  @NonNull
  public final CircleImageView addMedicalPetAvatar;

  @NonNull
  public final TextView addMedicalPetName;

  @NonNull
  public final ConstraintLayout addMedicalPetRoot;

  @NonNull
  public final EditText addMedicalResultEdit;

  /**
   * This is a child found by id, not the object getRoot returns: NestedScrollView is a
   * FrameLayout, not a LinearLayout, so after a successful bind this field and rootView are never
   * the same view.
   */
  @NonNull
  public final NestedScrollView addMedicalRoot;

  @NonNull
  public final EditText addMedicalTargetEdit;

  @NonNull
  public final TextView addMedicalTime;

  @NonNull
  public final ImageView addMedicalTimeArrow;

  @NonNull
  public final ConstraintLayout addMedicalTimeRoot;

  @NonNull
  public final TextView addMedicalTimeTitle;

  @NonNull
  public final TextView addMedicalTip;

  private ActivityMedicalAddBinding(@NonNull LinearLayout rootView, @NonNull TitleBar addMedicalBar,
      @NonNull EditText addMedicalDiseaseEdit, @NonNull EditText addMedicalHospitalEdit,
      @NonNull RecyclerView addMedicalImgRv, @NonNull LinearLayout addMedicalLocRoot,
      @NonNull EditText addMedicalMedicineEdit, @NonNull ImageView addMedicalPetArrow,
      @NonNull CircleImageView addMedicalPetAvatar, @NonNull TextView addMedicalPetName,
      @NonNull ConstraintLayout addMedicalPetRoot, @NonNull EditText addMedicalResultEdit,
      @NonNull NestedScrollView addMedicalRoot, @NonNull EditText addMedicalTargetEdit,
      @NonNull TextView addMedicalTime, @NonNull ImageView addMedicalTimeArrow,
      @NonNull ConstraintLayout addMedicalTimeRoot, @NonNull TextView addMedicalTimeTitle,
      @NonNull TextView addMedicalTip) {
    this.rootView = rootView;
    this.addMedicalBar = addMedicalBar;
    this.addMedicalDiseaseEdit = addMedicalDiseaseEdit;
    this.addMedicalHospitalEdit = addMedicalHospitalEdit;
    this.addMedicalImgRv = addMedicalImgRv;
    this.addMedicalLocRoot = addMedicalLocRoot;
    this.addMedicalMedicineEdit = addMedicalMedicineEdit;
    this.addMedicalPetArrow = addMedicalPetArrow;
    this.addMedicalPetAvatar = addMedicalPetAvatar;
    this.addMedicalPetName = addMedicalPetName;
    this.addMedicalPetRoot = addMedicalPetRoot;
    this.addMedicalResultEdit = addMedicalResultEdit;
    this.addMedicalRoot = addMedicalRoot;
    this.addMedicalTargetEdit = addMedicalTargetEdit;
    this.addMedicalTime = addMedicalTime;
    this.addMedicalTimeArrow = addMedicalTimeArrow;
    this.addMedicalTimeRoot = addMedicalTimeRoot;
    this.addMedicalTimeTitle = addMedicalTimeTitle;
    this.addMedicalTip = addMedicalTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes in the XML are not applied until a caller attaches the view with its own
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the inflater returns the layout's
    // own root rather than parent, which is what bind needs; parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_medical_add, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException;
    // bind runs after the add, so a missing view is reported with root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalAddBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below with id
    // still set; control leaves the block normally only through the return at its end.
    missingId: {
      // Lookups run in alphabetical order of id name and the first null ends the search, so when
      // several views are missing only the earliest in this order is reported.
      id = R.id.addMedicalBar;
      // findViewById is generic, so this assignment casts to TitleBar; a view with this id but
      // another class throws ClassCastException here instead of being reported as missing.
      TitleBar addMedicalBar = rootView.findViewById(id);
      if (addMedicalBar == null) {
        break missingId;
      }

      id = R.id.addMedicalDiseaseEdit;
      EditText addMedicalDiseaseEdit = rootView.findViewById(id);
      if (addMedicalDiseaseEdit == null) {
        break missingId;
      }

      id = R.id.addMedicalHospitalEdit;
      EditText addMedicalHospitalEdit = rootView.findViewById(id);
      if (addMedicalHospitalEdit == null) {
        break missingId;
      }

      id = R.id.addMedicalImgRv;
      RecyclerView addMedicalImgRv = rootView.findViewById(id);
      if (addMedicalImgRv == null) {
        break missingId;
      }

      id = R.id.addMedicalLocRoot;
      LinearLayout addMedicalLocRoot = rootView.findViewById(id);
      if (addMedicalLocRoot == null) {
        break missingId;
      }

      id = R.id.addMedicalMedicineEdit;
      EditText addMedicalMedicineEdit = rootView.findViewById(id);
      if (addMedicalMedicineEdit == null) {
        break missingId;
      }

      id = R.id.addMedicalPetArrow;
      ImageView addMedicalPetArrow = rootView.findViewById(id);
      if (addMedicalPetArrow == null) {
        break missingId;
      }

      id = R.id.addMedicalPetAvatar;
      // Worked case: if the layout lacked this view, the seven lookups above succeed, id still
      // holds R.id.addMedicalPetAvatar at the break, and the message ends in a name of the form
      // package:id/addMedicalPetAvatar.
      CircleImageView addMedicalPetAvatar = rootView.findViewById(id);
      if (addMedicalPetAvatar == null) {
        break missingId;
      }

      id = R.id.addMedicalPetName;
      TextView addMedicalPetName = rootView.findViewById(id);
      if (addMedicalPetName == null) {
        break missingId;
      }

      id = R.id.addMedicalPetRoot;
      ConstraintLayout addMedicalPetRoot = rootView.findViewById(id);
      if (addMedicalPetRoot == null) {
        break missingId;
      }

      id = R.id.addMedicalResultEdit;
      EditText addMedicalResultEdit = rootView.findViewById(id);
      if (addMedicalResultEdit == null) {
        break missingId;
      }

      id = R.id.addMedicalRoot;
      NestedScrollView addMedicalRoot = rootView.findViewById(id);
      if (addMedicalRoot == null) {
        break missingId;
      }

      id = R.id.addMedicalTargetEdit;
      EditText addMedicalTargetEdit = rootView.findViewById(id);
      if (addMedicalTargetEdit == null) {
        break missingId;
      }

      id = R.id.addMedicalTime;
      TextView addMedicalTime = rootView.findViewById(id);
      if (addMedicalTime == null) {
        break missingId;
      }

      id = R.id.addMedicalTimeArrow;
      ImageView addMedicalTimeArrow = rootView.findViewById(id);
      if (addMedicalTimeArrow == null) {
        break missingId;
      }

      id = R.id.addMedicalTimeRoot;
      ConstraintLayout addMedicalTimeRoot = rootView.findViewById(id);
      if (addMedicalTimeRoot == null) {
        break missingId;
      }

      id = R.id.addMedicalTimeTitle;
      TextView addMedicalTimeTitle = rootView.findViewById(id);
      if (addMedicalTimeTitle == null) {
        break missingId;
      }

      id = R.id.addMedicalTip;
      TextView addMedicalTip = rootView.findViewById(id);
      if (addMedicalTip == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null; the root cast comes after them, so a
      // wrong root type shows up as ClassCastException only for a tree that had every id.
      return new ActivityMedicalAddBinding((LinearLayout) rootView, addMedicalBar,
          addMedicalDiseaseEdit, addMedicalHospitalEdit, addMedicalImgRv, addMedicalLocRoot,
          addMedicalMedicineEdit, addMedicalPetArrow, addMedicalPetAvatar, addMedicalPetName,
          addMedicalPetRoot, addMedicalResultEdit, addMedicalRoot, addMedicalTargetEdit,
          addMedicalTime, addMedicalTimeArrow, addMedicalTimeRoot, addMedicalTimeTitle,
          addMedicalTip);
    }
    // getResourceName turns the id of the failed lookup into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
