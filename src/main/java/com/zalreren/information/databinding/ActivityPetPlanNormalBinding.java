/*
 * Gives typed, direct references to the views of the activity_pet_plan_normal layout so callers
 * need no repeated lookups. An instance comes from inflate, which builds the view tree from that
 * layout and hands its root to bind, or from bind on a tree inflated elsewhere. bind finds each
 * required child by id and passes them all, with the root, to the private constructor. If any
 * child is absent, bind throws before an object exists, so every public field of a returned
 * instance is non-null. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.information.R;

public final class ActivityPetPlanNormalBinding implements ViewBinding {
  /**
   * Top of the bound tree, exactly the view passed to bind; it is private and exposed only through
   * getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView petAlertTime;

  @NonNull
  public final ImageView petAlertTimeArrow;

  @NonNull
  public final LinearLayout petAlertTimeRoot;

  @NonNull
  public final TextView petAlertTimeTitle;

  @NonNull
  public final EditText petExpelEdit;

  @NonNull
  public final ImageView petExpelLine;

  @NonNull
  public final LinearLayout petExpelRoot;

  @NonNull
  public final TitleBar petServeBar;

  @NonNull
  public final TextView petServeCycle;

  @NonNull
  public final LinearLayout petServeCycleRoot;

  @NonNull
  public final TextView petServeDateTip;

  @NonNull
  public final TextView petServeNameTip;

  @NonNull
  public final TextView petServeDel;

  @NonNull
  public final ImageView petServeExamLine;

  @NonNull
  public final LinearLayout petServeExamRoot;

  @NonNull
  public final RecyclerView petServeImgRv;

  @NonNull
  public final TextView petServeSave;

  @NonNull
  public final TextView petServeTime;

  @NonNull
  public final LinearLayout petServeTimeRoot;

  @NonNull
  public final TextView petServeTimeTitle;

  @NonNull
  public final TextView petServeTip;

  @NonNull
  public final LinearLayout petServeTipRoot;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument unchanged and
   * does no checks of its own, relying on bind to have rejected missing views.
   */
  private ActivityPetPlanNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView petAlertTime,
      @NonNull ImageView petAlertTimeArrow, @NonNull LinearLayout petAlertTimeRoot,
      @NonNull TextView petAlertTimeTitle, @NonNull EditText petExpelEdit,
      @NonNull ImageView petExpelLine, @NonNull LinearLayout petExpelRoot,
      @NonNull TitleBar petServeBar, @NonNull TextView petServeCycle,
      @NonNull LinearLayout petServeCycleRoot, @NonNull TextView petServeDateTip,
      @NonNull TextView petServeNameTip,
      @NonNull TextView petServeDel, @NonNull ImageView petServeExamLine,
      @NonNull LinearLayout petServeExamRoot, @NonNull RecyclerView petServeImgRv,
      @NonNull TextView petServeSave, @NonNull TextView petServeTime,
      @NonNull LinearLayout petServeTimeRoot, @NonNull TextView petServeTimeTitle,
      @NonNull TextView petServeTip, @NonNull LinearLayout petServeTipRoot) {
    this.root = rootView;
    this.petAlertTime = petAlertTime;
    this.petAlertTimeArrow = petAlertTimeArrow;
    this.petAlertTimeRoot = petAlertTimeRoot;
    this.petAlertTimeTitle = petAlertTimeTitle;
    this.petExpelEdit = petExpelEdit;
    this.petExpelLine = petExpelLine;
    this.petExpelRoot = petExpelRoot;
    this.petServeBar = petServeBar;
    this.petServeCycle = petServeCycle;
    this.petServeCycleRoot = petServeCycleRoot;
    this.petServeDateTip = petServeDateTip;
    this.petServeNameTip = petServeNameTip;
    this.petServeDel = petServeDel;
    this.petServeExamLine = petServeExamLine;
    this.petServeExamRoot = petServeExamRoot;
    this.petServeImgRv = petServeImgRv;
    this.petServeSave = petServeSave;
    this.petServeTime = petServeTime;
    this.petServeTimeRoot = petServeTimeRoot;
    this.petServeTimeTitle = petServeTimeTitle;
    this.petServeTip = petServeTip;
    this.petServeTipRoot = petServeTipRoot;
  }

  /**
   * Returns the same object every time, typed as LinearLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPetPlanNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetPlanNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and inflate
    // returns the layout's own root; attaching through inflate would return parent instead, which
    // would then reach bind as if it were this layout's root.
    View root = inflater.inflate(R.layout.activity_pet_plan_normal, parent, false);
    // Attaching is done by hand after inflating; parent must then be non-null, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetPlanNormalBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Every failed check breaks out of this labeled block with id still holding that view's id,
    // while success returns from inside it, so the lines after the block run only when a view is
    // missing.
    missingId: {
      // Checks run in this fixed order, which decides the id reported when several views are
      // missing: if both petServeDel and petServeTip are absent, petServeDel is named because it
      // is checked first.
      id = R.id.petAlertTime;
      TextView petAlertTime = rootView.findViewById(id);
      if (petAlertTime == null) {
        break missingId;
      }

      id = R.id.petAlertTimeArrow;
      ImageView petAlertTimeArrow = rootView.findViewById(id);
      if (petAlertTimeArrow == null) {
        break missingId;
      }

      id = R.id.petAlertTimeRoot;
      LinearLayout petAlertTimeRoot = rootView.findViewById(id);
      if (petAlertTimeRoot == null) {
        break missingId;
      }

      id = R.id.petAlertTimeTitle;
      TextView petAlertTimeTitle = rootView.findViewById(id);
      if (petAlertTimeTitle == null) {
        break missingId;
      }

      id = R.id.petExpelEdit;
      EditText petExpelEdit = rootView.findViewById(id);
      if (petExpelEdit == null) {
        break missingId;
      }

      id = R.id.petExpelLine;
      ImageView petExpelLine = rootView.findViewById(id);
      if (petExpelLine == null) {
        break missingId;
      }

      id = R.id.petExpelRoot;
      LinearLayout petExpelRoot = rootView.findViewById(id);
      if (petExpelRoot == null) {
        break missingId;
      }

      id = R.id.petServeBar;
      TitleBar petServeBar = rootView.findViewById(id);
      if (petServeBar == null) {
        break missingId;
      }

      id = R.id.petServeCycle;
      TextView petServeCycle = rootView.findViewById(id);
      if (petServeCycle == null) {
        break missingId;
      }

      id = R.id.petServeCycleRoot;
      LinearLayout petServeCycleRoot = rootView.findViewById(id);
      if (petServeCycleRoot == null) {
        break missingId;
      }

      id = R.id.petServeDateTip;
      TextView petServeDateTip = rootView.findViewById(id);
      if (petServeDateTip == null) {
        break missingId;
      }

      id = R.id.petServeNameTip;
      TextView petServeNameTip = rootView.findViewById(id);
      if (petServeNameTip == null) {
        break missingId;
      }

      id = R.id.petServeDel;
      TextView petServeDel = rootView.findViewById(id);
      if (petServeDel == null) {
        break missingId;
      }

      id = R.id.petServeExamLine;
      ImageView petServeExamLine = rootView.findViewById(id);
      if (petServeExamLine == null) {
        break missingId;
      }

      id = R.id.petServeExamRoot;
      LinearLayout petServeExamRoot = rootView.findViewById(id);
      if (petServeExamRoot == null) {
        break missingId;
      }

      id = R.id.petServeImgRv;
      RecyclerView petServeImgRv = rootView.findViewById(id);
      if (petServeImgRv == null) {
        break missingId;
      }

      id = R.id.petServeSave;
      TextView petServeSave = rootView.findViewById(id);
      if (petServeSave == null) {
        break missingId;
      }

      id = R.id.petServeTime;
      TextView petServeTime = rootView.findViewById(id);
      if (petServeTime == null) {
        break missingId;
      }

      id = R.id.petServeTimeRoot;
      LinearLayout petServeTimeRoot = rootView.findViewById(id);
      if (petServeTimeRoot == null) {
        break missingId;
      }

      id = R.id.petServeTimeTitle;
      TextView petServeTimeTitle = rootView.findViewById(id);
      if (petServeTimeTitle == null) {
        break missingId;
      }

      id = R.id.petServeTip;
      TextView petServeTip = rootView.findViewById(id);
      if (petServeTip == null) {
        break missingId;
      }

      id = R.id.petServeTipRoot;
      LinearLayout petServeTipRoot = rootView.findViewById(id);
      if (petServeTipRoot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a layout with another
      // top element fails here with ClassCastException rather than with the missing-view message.
      return new ActivityPetPlanNormalBinding((LinearLayout) rootView, petAlertTime,
          petAlertTimeArrow, petAlertTimeRoot, petAlertTimeTitle, petExpelEdit, petExpelLine,
          petExpelRoot, petServeBar, petServeCycle, petServeCycleRoot, petServeDateTip, petServeNameTip, petServeDel,
          petServeExamLine, petServeExamRoot, petServeImgRv, petServeSave, petServeTime,
          petServeTimeRoot, petServeTimeTitle, petServeTip, petServeTipRoot);
    }
    // getResourceName returns the id in package:type/entry form, so the message names the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result promise for every caller,
    // including both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
