/*
 * Binds the views of the activity_pet_plan_immune layout, which include a TitleBar toolbar, a
 * RecyclerView and a set of date, alert and tip TextViews. inflate builds the tree and passes its
 * root to bind. bind looks up fourteen required children by ID, one after another, and hands them
 * with the root to the private constructor, whose public final fields callers then use. When any
 * lookup returns null, binding stops with a NullPointerException carrying the missing ID's
 * resource name, so a constructed binding holds every view.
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
import com.hjq.bar.TitleBar;
import com.zalreren.information.R;

/**
 * Binding for activity_pet_plan_immune.
 */
public final class ActivityPetPlanImmuneBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView immuneDel;

  @NonNull
  public final TextView immuneFirstAlert;

  @NonNull
  public final TextView immuneFirstDate;

  @NonNull
  public final TextView immuneSecondAlert;

  @NonNull
  public final TextView immuneSecondDate;

  @NonNull
  public final TextView immuneSecondDateTitle;

  @NonNull
  public final TextView immuneSubmit;

  @NonNull
  public final TextView immuneThirdAlert;

  @NonNull
  public final TextView immuneThirdDate;

  @NonNull
  public final TextView immuneThirdDateTitle;

  @NonNull
  public final TextView immuneTip;

  /**
   * Typed as a LinearLayout rather than a TextView, so the layout's view with this ID must be
   * assignable to LinearLayout.
   */
  @NonNull
  public final LinearLayout immuneTipRoot;

  /**
   * TitleBar comes from the com.hjq.bar library; the layout's view with this ID must be a TitleBar
   * or a subclass of it.
   */
  @NonNull
  public final TitleBar immuneToolbar;

  @NonNull
  public final RecyclerView petServeImgRv;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityPetPlanImmuneBinding(@NonNull LinearLayout rootView, @NonNull TextView immuneDel, @NonNull TextView immuneFirstAlert, @NonNull TextView immuneFirstDate, @NonNull TextView immuneSecondAlert, @NonNull TextView immuneSecondDate, @NonNull TextView immuneSecondDateTitle, @NonNull TextView immuneSubmit, @NonNull TextView immuneThirdAlert, @NonNull TextView immuneThirdDate, @NonNull TextView immuneThirdDateTitle, @NonNull TextView immuneTip, @NonNull LinearLayout immuneTipRoot, @NonNull TitleBar immuneToolbar, @NonNull RecyclerView petServeImgRv) {
    this.rootView = rootView;
    this.immuneDel = immuneDel;
    this.immuneFirstAlert = immuneFirstAlert;
    this.immuneFirstDate = immuneFirstDate;
    this.immuneSecondAlert = immuneSecondAlert;
    this.immuneSecondDate = immuneSecondDate;
    this.immuneSecondDateTitle = immuneSecondDateTitle;
    this.immuneSubmit = immuneSubmit;
    this.immuneThirdAlert = immuneThirdAlert;
    this.immuneThirdDate = immuneThirdDate;
    this.immuneThirdDateTitle = immuneThirdDateTitle;
    this.immuneTip = immuneTip;
    this.immuneTipRoot = immuneTipRoot;
    this.immuneToolbar = immuneToolbar;
    this.petServeImgRv = petServeImgRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetPlanImmuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetPlanImmuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root is the layout's own root view; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_pet_plan_immune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetPlanImmuneBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    missingId: {
      id = R.id.immuneDel;
      // findViewById is generic, so a view of the wrong class under this ID throws
      // ClassCastException at the assignment rather than returning null.
      TextView immuneDel = rootView.findViewById(id);
      if (immuneDel == null) {
        break missingId;
      }

      id = R.id.immuneFirstAlert;
      TextView immuneFirstAlert = rootView.findViewById(id);
      if (immuneFirstAlert == null) {
        break missingId;
      }

      id = R.id.immuneFirstDate;
      TextView immuneFirstDate = rootView.findViewById(id);
      if (immuneFirstDate == null) {
        break missingId;
      }

      id = R.id.immuneSecondAlert;
      TextView immuneSecondAlert = rootView.findViewById(id);
      if (immuneSecondAlert == null) {
        break missingId;
      }

      id = R.id.immuneSecondDate;
      TextView immuneSecondDate = rootView.findViewById(id);
      if (immuneSecondDate == null) {
        break missingId;
      }

      id = R.id.immuneSecondDateTitle;
      TextView immuneSecondDateTitle = rootView.findViewById(id);
      if (immuneSecondDateTitle == null) {
        break missingId;
      }

      id = R.id.immuneSubmit;
      TextView immuneSubmit = rootView.findViewById(id);
      if (immuneSubmit == null) {
        break missingId;
      }

      id = R.id.immuneThirdAlert;
      TextView immuneThirdAlert = rootView.findViewById(id);
      if (immuneThirdAlert == null) {
        break missingId;
      }

      id = R.id.immuneThirdDate;
      TextView immuneThirdDate = rootView.findViewById(id);
      if (immuneThirdDate == null) {
        break missingId;
      }

      id = R.id.immuneThirdDateTitle;
      TextView immuneThirdDateTitle = rootView.findViewById(id);
      if (immuneThirdDateTitle == null) {
        break missingId;
      }

      id = R.id.immuneTip;
      TextView immuneTip = rootView.findViewById(id);
      if (immuneTip == null) {
        break missingId;
      }

      id = R.id.immuneTipRoot;
      LinearLayout immuneTipRoot = rootView.findViewById(id);
      if (immuneTipRoot == null) {
        break missingId;
      }

      id = R.id.immuneToolbar;
      TitleBar immuneToolbar = rootView.findViewById(id);
      if (immuneToolbar == null) {
        break missingId;
      }

      id = R.id.petServeImgRv;
      RecyclerView petServeImgRv = rootView.findViewById(id);
      if (petServeImgRv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityPetPlanImmuneBinding((LinearLayout) rootView, immuneDel, immuneFirstAlert, immuneFirstDate, immuneSecondAlert, immuneSecondDate, immuneSecondDateTitle, immuneSubmit, immuneThirdAlert, immuneThirdDate, immuneThirdDateTitle, immuneTip, immuneTipRoot, immuneToolbar, petServeImgRv);
    }
    // Example: if immuneThirdDate is absent, the break leaves id at R.id.immuneThirdDate and the
    // message ends with a name such as com.zalreren.information:id/immuneThirdDate. The views
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
