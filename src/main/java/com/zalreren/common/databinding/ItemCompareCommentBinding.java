/*
 * Binds item_compare_comment, a LinearLayout row with two mirrored columns, left and right. Each
 * column has a count container and count text, a RecyclerView, a MaterialRatingBar with score
 * text, and a no-data text. bind resolves all twelve children by id, left column first, and stops
 * at the first missing one with an exception naming it. Callers get a fixed set of public
 * references, so code filling one side touches only that side's six fields.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ItemCompareCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The left and right fields pair one to one by suffix. The fields, constructor and bind all list
   * them left first, then right, so adding a view to one column means editing all three together.
   */
  @NonNull
  public final LinearLayout leftCommentCountLl;

  @NonNull
  public final TextView leftCommentCountTv;

  @NonNull
  public final RecyclerView leftCommentRv;

  @NonNull
  public final MaterialRatingBar leftCommentScoreMb;

  @NonNull
  public final TextView leftCommentScoreTv;

  @NonNull
  public final TextView leftNoData;

  @NonNull
  public final LinearLayout rightCommentCountLl;

  @NonNull
  public final TextView rightCommentCountTv;

  @NonNull
  public final RecyclerView rightCommentRv;

  @NonNull
  public final MaterialRatingBar rightCommentScoreMb;

  @NonNull
  public final TextView rightCommentScoreTv;

  @NonNull
  public final TextView rightNoData;

  private ItemCompareCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftCommentCountLl, @NonNull TextView leftCommentCountTv,
      @NonNull RecyclerView leftCommentRv, @NonNull MaterialRatingBar leftCommentScoreMb,
      @NonNull TextView leftCommentScoreTv, @NonNull TextView leftNoData,
      @NonNull LinearLayout rightCommentCountLl, @NonNull TextView rightCommentCountTv,
      @NonNull RecyclerView rightCommentRv, @NonNull MaterialRatingBar rightCommentScoreMb,
      @NonNull TextView rightCommentScoreTv, @NonNull TextView rightNoData) {
    this.rootView = rootView;
    this.leftCommentCountLl = leftCommentCountLl;
    this.leftCommentCountTv = leftCommentCountTv;
    this.leftCommentRv = leftCommentRv;
    this.leftCommentScoreMb = leftCommentScoreMb;
    this.leftCommentScoreTv = leftCommentScoreTv;
    this.leftNoData = leftNoData;
    this.rightCommentCountLl = rightCommentCountLl;
    this.rightCommentCountTv = rightCommentCountTv;
    this.rightCommentRv = rightCommentRv;
    this.rightCommentScoreMb = rightCommentScoreMb;
    this.rightCommentScoreTv = rightCommentScoreTv;
    this.rightNoData = rightNoData;
  }

  @NonNull
  public static ItemCompareCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is the field order. Because the block exits at the first null, a layout missing
    // both leftNoData and rightNoData reports only leftNoData.
    missingId: {
      id = R.id.leftCommentCountLl;
      LinearLayout leftCommentCountLl = rootView.findViewById(id);
      if (leftCommentCountLl == null) {
        break missingId;
      }

      id = R.id.leftCommentCountTv;
      TextView leftCommentCountTv = rootView.findViewById(id);
      if (leftCommentCountTv == null) {
        break missingId;
      }

      id = R.id.leftCommentRv;
      RecyclerView leftCommentRv = rootView.findViewById(id);
      if (leftCommentRv == null) {
        break missingId;
      }

      id = R.id.leftCommentScoreMb;
      // findViewById's generic return type lets the rating bar be assigned without an explicit
      // cast.
      MaterialRatingBar leftCommentScoreMb = rootView.findViewById(id);
      if (leftCommentScoreMb == null) {
        break missingId;
      }

      id = R.id.leftCommentScoreTv;
      TextView leftCommentScoreTv = rootView.findViewById(id);
      if (leftCommentScoreTv == null) {
        break missingId;
      }

      id = R.id.leftNoData;
      TextView leftNoData = rootView.findViewById(id);
      if (leftNoData == null) {
        break missingId;
      }

      // Right column lookups start here; they run only after all six left views were found.
      id = R.id.rightCommentCountLl;
      LinearLayout rightCommentCountLl = rootView.findViewById(id);
      if (rightCommentCountLl == null) {
        break missingId;
      }

      id = R.id.rightCommentCountTv;
      TextView rightCommentCountTv = rootView.findViewById(id);
      if (rightCommentCountTv == null) {
        break missingId;
      }

      id = R.id.rightCommentRv;
      RecyclerView rightCommentRv = rootView.findViewById(id);
      if (rightCommentRv == null) {
        break missingId;
      }

      id = R.id.rightCommentScoreMb;
      MaterialRatingBar rightCommentScoreMb = rootView.findViewById(id);
      if (rightCommentScoreMb == null) {
        break missingId;
      }

      id = R.id.rightCommentScoreTv;
      TextView rightCommentScoreTv = rootView.findViewById(id);
      if (rightCommentScoreTv == null) {
        break missingId;
      }

      id = R.id.rightNoData;
      TextView rightNoData = rootView.findViewById(id);
      if (rightNoData == null) {
        break missingId;
      }

      // All twelve views are present; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemCompareCommentBinding((LinearLayout) rootView, leftCommentCountLl,
          leftCommentCountTv, leftCommentRv, leftCommentScoreMb, leftCommentScoreTv, leftNoData,
          rightCommentCountLl, rightCommentCountTv, rightCommentRv, rightCommentScoreMb,
          rightCommentScoreTv, rightNoData);
    }
    // id still holds the last value assigned before the break, which is the view that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCompareCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no container layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects.
    // parent, when given, supplies layout parameters and is attached to only on request.
    View root = inflater.inflate(R.layout.item_compare_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
