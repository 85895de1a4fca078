/*
 * Binds the item_pet_custom_history layout, a LinearLayout root with nine required children:
 * images, text views, a CardView, a nested RecyclerView and a plain View named v. inflate always
 * ends in bind, which searches the nine ids in declaration order and builds the wrapper only when
 * all are found, so no public field is ever null. The first absent id ends the search with a
 * NullPointerException naming it.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemPetCustomHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView petRecordHistoryCircle;

  @NonNull
  public final TextView petRecordHistoryDescription;

  @NonNull
  public final CardView petRecordHistoryParent;

  @NonNull
  public final ImageView petRecordHistoryParentIv;

  /**
   * Captured as a child view only; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView petRecordHistoryRv;

  @NonNull
  public final TextView petRecordHistoryStatus;

  @NonNull
  public final TextView petRecordHistoryTime;

  /**
   * Declared as a plain View, so bind accepts whatever view type carries this id.
   */
  @NonNull
  public final View v;

  @NonNull
  public final TextView yearTv;

  private ItemPetCustomHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView petRecordHistoryCircle,
      @NonNull TextView petRecordHistoryDescription, @NonNull CardView petRecordHistoryParent,
      @NonNull ImageView petRecordHistoryParentIv, @NonNull RecyclerView petRecordHistoryRv,
      @NonNull TextView petRecordHistoryStatus, @NonNull TextView petRecordHistoryTime,
      @NonNull View v, @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.petRecordHistoryCircle = petRecordHistoryCircle;
    this.petRecordHistoryDescription = petRecordHistoryDescription;
    this.petRecordHistoryParent = petRecordHistoryParent;
    this.petRecordHistoryParentIv = petRecordHistoryParentIv;
    this.petRecordHistoryRv = petRecordHistoryRv;
    this.petRecordHistoryStatus = petRecordHistoryStatus;
    this.petRecordHistoryTime = petRecordHistoryTime;
    this.v = v;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetCustomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetCustomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but attaches only through the explicit addView when
    // asked.
    View root = inflater.inflate(R.layout.item_pet_custom_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetCustomHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Nine ordered lookups. For example, if every view through petRecordHistoryTime exists but the
    // one with id v does not, the break leaves id as R.id.v and yearTv is never searched.
    missingId: {
      id = R.id.petRecordHistoryCircle;
      ImageView petRecordHistoryCircle = rootView.findViewById(id);
      if (petRecordHistoryCircle == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryDescription;
      TextView petRecordHistoryDescription = rootView.findViewById(id);
      if (petRecordHistoryDescription == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryParent;
      CardView petRecordHistoryParent = rootView.findViewById(id);
      if (petRecordHistoryParent == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryParentIv;
      ImageView petRecordHistoryParentIv = rootView.findViewById(id);
      if (petRecordHistoryParentIv == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryRv;
      RecyclerView petRecordHistoryRv = rootView.findViewById(id);
      if (petRecordHistoryRv == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryStatus;
      TextView petRecordHistoryStatus = rootView.findViewById(id);
      if (petRecordHistoryStatus == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryTime;
      TextView petRecordHistoryTime = rootView.findViewById(id);
      if (petRecordHistoryTime == null) {
        break missingId;
      }

      id = R.id.v;
      // No typed cast is involved here, so only the absence of the id can fail this step.
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.yearTv;
      TextView yearTv = rootView.findViewById(id);
      if (yearTv == null) {
        break missingId;
      }

      // All nine children exist; the final cast to LinearLayout assumes that is the layout's top
      // element.
      return new ItemPetCustomHistoryBinding((LinearLayout) rootView, petRecordHistoryCircle,
          petRecordHistoryDescription, petRecordHistoryParent, petRecordHistoryParentIv,
          petRecordHistoryRv, petRecordHistoryStatus, petRecordHistoryTime, v, yearTv);
    }
    // getResourceName gives the package-qualified name, for example one ending in id/yearTv when
    // that is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
