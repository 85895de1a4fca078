/*
 * Binds the activity_pet_weight_add layout to sixteen typed view fields. inflate creates the
 * layout and passes its root to bind. bind fetches each required view by id, one after another,
 * and the first absent one stops it with a NullPointerException carrying that view's resource
 * name. On success the root, cast to ConstraintLayout, and the views go to the private
 * constructor, which sets every final field once; the fields are final, so they never change after
 * that.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.hjq.bar.TitleBar;
import com.zalreren.common.R;
import com.zalreren.pethelper.view.RuleView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPetWeightAddBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is a different field from weightRoot,
   * which is looked up by id like any child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView weightArrow1;

  @NonNull
  public final ImageView weightArrow2;

  @NonNull
  public final TitleBar weightBar;

  @NonNull
  public final TextView weightDate;

  /**
   * One of three ConstraintLayout children located by id; unlike rootView, they come from the
   * generic lookup and are cast on assignment.
   */
  @NonNull
  public final ConstraintLayout weightDateRoot;

  @NonNull
  public final ImageView weightImgChoose;

  @NonNull
  public final RecyclerView weightImgRv;

  @NonNull
  public final TextView weightNum;

  @NonNull
  public final ConstraintLayout weightNumRoot;

  /**
   * findViewById's result is cast to CircleImageView on assignment, so any other view type under
   * this id throws ClassCastException.
   */
  @NonNull
  public final CircleImageView weightPetAvatar;

  @NonNull
  public final TextView weightPetName;

  @NonNull
  public final ConstraintLayout weightPetRoot;

  @NonNull
  public final EditText weightRemarkEdit;

  /**
   * Not the binding root despite the name; getRoot returns rootView instead.
   */
  @NonNull
  public final ConsecutiveScrollerLayout weightRoot;

  /**
   * RuleView is declared in another package; here it is only looked up and stored.
   */
  @NonNull
  public final RuleView weightRuler;

  @NonNull
  public final TextView weightSave;

  private ActivityPetWeightAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView weightArrow1, @NonNull ImageView weightArrow2,
      @NonNull TitleBar weightBar, @NonNull TextView weightDate,
      @NonNull ConstraintLayout weightDateRoot, @NonNull ImageView weightImgChoose,
      @NonNull RecyclerView weightImgRv, @NonNull TextView weightNum,
      @NonNull ConstraintLayout weightNumRoot, @NonNull CircleImageView weightPetAvatar,
      @NonNull TextView weightPetName, @NonNull ConstraintLayout weightPetRoot,
      @NonNull EditText weightRemarkEdit, @NonNull ConsecutiveScrollerLayout weightRoot,
      @NonNull RuleView weightRuler, @NonNull TextView weightSave) {
    this.rootView = rootView;
    this.weightArrow1 = weightArrow1;
    this.weightArrow2 = weightArrow2;
    this.weightBar = weightBar;
    this.weightDate = weightDate;
    this.weightDateRoot = weightDateRoot;
    this.weightImgChoose = weightImgChoose;
    this.weightImgRv = weightImgRv;
    this.weightNum = weightNum;
    this.weightNumRoot = weightNumRoot;
    this.weightPetAvatar = weightPetAvatar;
    this.weightPetName = weightPetName;
    this.weightPetRoot = weightPetRoot;
    this.weightRemarkEdit = weightRemarkEdit;
    this.weightRoot = weightRoot;
    this.weightRuler = weightRuler;
    this.weightSave = weightSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build the root's layout parameters from.
   */
  @NonNull
  public static ActivityPetWeightAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetWeightAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is the layout root that bind checks, not parent.
    View root = inflater.inflate(R.layout.activity_pet_weight_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added before bind
      // runs, so a bind that throws still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetWeightAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // As an example of the id tracking, if weightArrow1 and weightArrow2 exist but weightBar
      // does not, id ends as R.id.weightBar and the exception names it.
      id = R.id.weightArrow1;
      ImageView weightArrow1 = rootView.findViewById(id);
      if (weightArrow1 == null) {
        break missingId;
      }

      id = R.id.weightArrow2;
      ImageView weightArrow2 = rootView.findViewById(id);
      if (weightArrow2 == null) {
        break missingId;
      }

      id = R.id.weightBar;
      TitleBar weightBar = rootView.findViewById(id);
      if (weightBar == null) {
        break missingId;
      }

      id = R.id.weightDate;
      TextView weightDate = rootView.findViewById(id);
      if (weightDate == null) {
        break missingId;
      }

      id = R.id.weightDateRoot;
      ConstraintLayout weightDateRoot = rootView.findViewById(id);
      if (weightDateRoot == null) {
        break missingId;
      }

      id = R.id.weightImgChoose;
      ImageView weightImgChoose = rootView.findViewById(id);
      if (weightImgChoose == null) {
        break missingId;
      }

      id = R.id.weightImgRv;
      RecyclerView weightImgRv = rootView.findViewById(id);
      if (weightImgRv == null) {
        break missingId;
      }

      id = R.id.weightNum;
      TextView weightNum = rootView.findViewById(id);
      if (weightNum == null) {
        break missingId;
      }

      id = R.id.weightNumRoot;
      ConstraintLayout weightNumRoot = rootView.findViewById(id);
      if (weightNumRoot == null) {
        break missingId;
      }

      id = R.id.weightPetAvatar;
      CircleImageView weightPetAvatar = rootView.findViewById(id);
      if (weightPetAvatar == null) {
        break missingId;
      }

      id = R.id.weightPetName;
      TextView weightPetName = rootView.findViewById(id);
      if (weightPetName == null) {
        break missingId;
      }

      id = R.id.weightPetRoot;
      ConstraintLayout weightPetRoot = rootView.findViewById(id);
      if (weightPetRoot == null) {
        break missingId;
      }

      id = R.id.weightRemarkEdit;
      // The view under this id must be an EditText or a subclass; a plain TextView there throws
      // ClassCastException on assignment.
      EditText weightRemarkEdit = rootView.findViewById(id);
      if (weightRemarkEdit == null) {
        break missingId;
      }

      id = R.id.weightRoot;
      // Required like every other child; a layout without this id fails here even though rootView
      // itself exists.
      ConsecutiveScrollerLayout weightRoot = rootView.findViewById(id);
      if (weightRoot == null) {
        break missingId;
      }

      id = R.id.weightRuler;
      RuleView weightRuler = rootView.findViewById(id);
      if (weightRuler == null) {
        break missingId;
      }

      id = R.id.weightSave;
      TextView weightSave = rootView.findViewById(id);
      if (weightSave == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; three ImageViews, four TextViews
      // and three ConstraintLayouts share types, so swapping two of the same type would compile
      // yet wire the wrong views. The root cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ActivityPetWeightAddBinding((ConstraintLayout) rootView, weightArrow1,
          weightArrow2, weightBar, weightDate, weightDateRoot, weightImgChoose, weightImgRv,
          weightNum, weightNumRoot, weightPetAvatar, weightPetName, weightPetRoot, weightRemarkEdit,
          weightRoot, weightRuler, weightSave);
    }
    // getResourceName turns the failing id into package:type/entry text; later missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
