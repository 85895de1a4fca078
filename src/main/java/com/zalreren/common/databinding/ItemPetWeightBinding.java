/*
 * Binds the pet-weight item layout: text fields, an image frame, an AutoGridView and a single
 * ImageView, all resolved once and kept in final fields. Callers get an instance from inflate,
 * which always goes through bind, or from bind on a tree they inflated themselves. bind checks
 * each view in the order the fields are declared and stops at the first one absent, so only that
 * id is reported. getRoot hands back the LinearLayout that the layout inflates to.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.autoGrid.AutoGridView;

public final class ItemPetWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView petMsgYear;

  @NonNull
  public final TextView petWeightDay;

  @NonNull
  public final FrameLayout petWeightImageRoot;

  @NonNull
  public final AutoGridView petWeightImages;

  @NonNull
  public final TextView petWeightMonth;

  @NonNull
  public final TextView petWeightRemark;

  @NonNull
  public final ImageView petWeightSingle;

  @NonNull
  public final TextView petWeightTitle;

  /**
   * The constructor is private and called only from bind after every lookup succeeded, so each
   * public field is non-null for the life of the binding.
   */
  private ItemPetWeightBinding(@NonNull LinearLayout rootView, @NonNull TextView petMsgYear,
      @NonNull TextView petWeightDay, @NonNull FrameLayout petWeightImageRoot,
      @NonNull AutoGridView petWeightImages, @NonNull TextView petWeightMonth,
      @NonNull TextView petWeightRemark, @NonNull ImageView petWeightSingle,
      @NonNull TextView petWeightTitle) {
    this.rootView = rootView;
    this.petMsgYear = petMsgYear;
    this.petWeightDay = petWeightDay;
    this.petWeightImageRoot = petWeightImageRoot;
    this.petWeightImages = petWeightImages;
    this.petWeightMonth = petWeightMonth;
    this.petWeightRemark = petWeightRemark;
    this.petWeightSingle = petWeightSingle;
    this.petWeightTitle = petWeightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root parent-derived layout parameters. The
    // optional attach follows, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in a fixed order. A missing petWeightMonth, for example, breaks out
    // with id equal to R.id.petWeightMonth, even if later views such as petWeightTitle are also
    // absent.
    missingId: {
      id = R.id.petMsgYear;
      TextView petMsgYear = rootView.findViewById(id);
      if (petMsgYear == null) {
        break missingId;
      }

      id = R.id.petWeightDay;
      TextView petWeightDay = rootView.findViewById(id);
      if (petWeightDay == null) {
        break missingId;
      }

      id = R.id.petWeightImageRoot;
      // The assignment casts the found view. A view with this id but another class throws
      // ClassCastException rather than taking the missing-view path.
      FrameLayout petWeightImageRoot = rootView.findViewById(id);
      if (petWeightImageRoot == null) {
        break missingId;
      }

      id = R.id.petWeightImages;
      AutoGridView petWeightImages = rootView.findViewById(id);
      if (petWeightImages == null) {
        break missingId;
      }

      id = R.id.petWeightMonth;
      TextView petWeightMonth = rootView.findViewById(id);
      if (petWeightMonth == null) {
        break missingId;
      }

      id = R.id.petWeightRemark;
      TextView petWeightRemark = rootView.findViewById(id);
      if (petWeightRemark == null) {
        break missingId;
      }

      id = R.id.petWeightSingle;
      ImageView petWeightSingle = rootView.findViewById(id);
      if (petWeightSingle == null) {
        break missingId;
      }

      id = R.id.petWeightTitle;
      TextView petWeightTitle = rootView.findViewById(id);
      if (petWeightTitle == null) {
        break missingId;
      }

      // Only here is the root cast to LinearLayout, after all eight lookups have passed.
      return new ItemPetWeightBinding((LinearLayout) rootView, petMsgYear, petWeightDay,
          petWeightImageRoot, petWeightImages, petWeightMonth, petWeightRemark, petWeightSingle,
          petWeightTitle);
    }
    // getResourceName converts the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
