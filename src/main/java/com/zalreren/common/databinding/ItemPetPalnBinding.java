/*
 * Binds the item_pet_paln layout, which has a LinearLayout root and eight TextViews. inflate
 * always passes the new tree to bind. bind resolves every view once, in alphabetical id order, and
 * throws at the first missing one. A caller fills the text through the public fields instead of
 * calling findViewById.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemPetPalnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView petNameTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView taskDataTv;

  @NonNull
  public final TextView taskDesTv;

  @NonNull
  public final TextView taskRemarkTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tsDataTv;

  /**
   * Private, so instances only come from bind after all eight TextViews have been found.
   */
  private ItemPetPalnBinding(@NonNull LinearLayout rootView, @NonNull TextView leftTv,
      @NonNull TextView petNameTv, @NonNull TextView rightTv, @NonNull TextView taskDataTv,
      @NonNull TextView taskDesTv, @NonNull TextView taskRemarkTv, @NonNull TextView titleTv,
      @NonNull TextView tsDataTv) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.petNameTv = petNameTv;
    this.rightTv = rightTv;
    this.taskDataTv = taskDataTv;
    this.taskDesTv = taskDesTv;
    this.taskRemarkTv = taskRemarkTv;
    this.titleTv = titleTv;
    this.tsDataTv = tsDataTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetPalnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetPalnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_paln, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetPalnBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // There are eight lookups in fixed order, from leftTv to tsDataTv. If only taskRemarkTv is
    // missing, the first five succeed, id is R.id.taskRemarkTv at the break, and titleTv and
    // tsDataTv are never looked up.
    missingId: {
      id = R.id.leftTv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.petNameTv;
      TextView petNameTv = rootView.findViewById(id);
      if (petNameTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.taskDataTv;
      TextView taskDataTv = rootView.findViewById(id);
      if (taskDataTv == null) {
        break missingId;
      }

      id = R.id.taskDesTv;
      TextView taskDesTv = rootView.findViewById(id);
      if (taskDesTv == null) {
        break missingId;
      }

      id = R.id.taskRemarkTv;
      TextView taskRemarkTv = rootView.findViewById(id);
      if (taskRemarkTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tsDataTv;
      TextView tsDataTv = rootView.findViewById(id);
      if (tsDataTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPetPalnBinding((LinearLayout) rootView, leftTv, petNameTv, rightTv, taskDataTv,
          taskDesTv, taskRemarkTv, titleTv, tsDataTv);
    }
    // Converts the failing int id to its resource name so the message shows the id entry rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
