/*
 * Wraps the item_pet_history layout in one object, so callers reach its thirteen child views
 * through typed final fields instead of repeated lookups. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up each required id in a fixed order and builds the binding only
 * when all of them are present, so every public field is non-null for the life of the object. The
 * first absent id aborts with a NullPointerException that names that resource.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;
import com.zalreren.pethelper.view.autoGrid.AutoGridView;

public final class ItemPetHistoryBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts rootView to LinearLayout, so the layout's root
   * element must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final AutoGridView imageLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final ImageView parentImage;

  @NonNull
  public final ImageView singleImage;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView yearText;

  private ItemPetHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView circleImage,
      @NonNull TextView description, @NonNull AutoGridView imageLayout, @NonNull TextView name,
      @NonNull CardView parentCard, @NonNull ImageView parentImage, @NonNull ImageView singleImage,
      @NonNull TextView status, @NonNull TextView time, @NonNull TextView tip,
      @NonNull RelativeLayout secondLayout, @NonNull View separator, @NonNull TextView yearText) {
    this.root = rootView;
    this.circleImage = circleImage;
    this.description = description;
    this.imageLayout = imageLayout;
    this.name = name;
    this.parentCard = parentCard;
    this.parentImage = parentImage;
    this.singleImage = singleImage;
    this.status = status;
    this.time = time;
    this.tip = tip;
    this.secondLayout = secondLayout;
    this.separator = separator;
    this.yearText = yearText;
  }

  /**
   * Returns the same view that was handed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the inflater has no container to build LayoutParams from and
   * nothing is attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ItemPetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent rather than the new
    // view when it attaches. Passing parent still lets the root receive LayoutParams from it, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_pet_history, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetHistoryBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that on leaving the labeled block id holds the first id that
    // findViewById could not find.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the throw after the
    // block is reached only when some required view is absent.
    missingId: {
      id = R.id.petRecordHistoryCircle;
      // findViewById searches rootView and its descendants, and its generic result is cast on
      // assignment, so a view of another class at this id throws ClassCastException instead of
      // being reported as missing.
      ImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryImgLayout;
      AutoGridView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryParent;
      CardView parentCard = rootView.findViewById(id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryParentIv;
      ImageView parentImage = rootView.findViewById(id);
      if (parentImage == null) {
        break missingId;
      }

      id = R.id.petRecordHistorySingle;
      ImageView singleImage = rootView.findViewById(id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryStatus;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.petRecordHistoryTime;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The fixed order decides which id is reported: if both petRecordHistoryName and
      // petRecordHistoryTip are absent, the break at petRecordHistoryName leaves id holding that
      // value.
      id = R.id.petRecordHistoryTip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.petRecordSecond;
      RelativeLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      // The view stored as separator is found by id v and is typed as plain View, so any view
      // class at that id is accepted.
      id = R.id.v;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.yearTv;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast of rootView runs last,
      // after every child check.
      return new ItemPetHistoryBinding((LinearLayout) rootView, circleImage, description,
          imageLayout, name, parentCard, parentImage, singleImage, status, time, tip, secondLayout,
          separator, yearText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
