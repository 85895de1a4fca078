/*
 * Gives typed access to the ten child views of the item_exp_card layout, whose root is a CardView.
 * Inflating runs into bind, which fetches each child by identifier in field order and stops at the
 * first one missing. The holder keeps the very view objects found in the hierarchy, so writes
 * through its fields change the shown card directly.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemExpCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind takes it from the passed view by casting to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView expBadge;

  @NonNull
  public final ImageView expCurrent;

  @NonNull
  public final TextView expCurrentNum;

  @NonNull
  public final LinearLayout expExplain;

  @NonNull
  public final TextView expLvLeft;

  @NonNull
  public final ProgressBar expLvProgress;

  @NonNull
  public final TextView expLvRight;

  @NonNull
  public final ImageView expName;

  @NonNull
  public final TextView expNext;

  /**
   * Must be a descendant rather than the root, since the root is a CardView and this lookup
   * expects a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout expRoot;

  private ItemExpCardBinding(@NonNull CardView rootView, @NonNull ImageView expBadge,
      @NonNull ImageView expCurrent, @NonNull TextView expCurrentNum,
      @NonNull LinearLayout expExplain, @NonNull TextView expLvLeft,
      @NonNull ProgressBar expLvProgress, @NonNull TextView expLvRight, @NonNull ImageView expName,
      @NonNull TextView expNext, @NonNull ConstraintLayout expRoot) {
    this.rootView = rootView;
    this.expBadge = expBadge;
    this.expCurrent = expCurrent;
    this.expCurrentNum = expCurrentNum;
    this.expExplain = expExplain;
    this.expLvLeft = expLvLeft;
    this.expLvProgress = expLvProgress;
    this.expLvRight = expLvRight;
    this.expName = expName;
    this.expNext = expNext;
    this.expRoot = expRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to the next step, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exp_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpCardBinding bind(@NonNull View rootView) {
    // Each lookup first stores its identifier here, so the error path below can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.expBadge;
      ImageView expBadge = rootView.findViewById(id);
      if (expBadge == null) {
        break missingId;
      }

      id = R.id.expCurrent;
      ImageView expCurrent = rootView.findViewById(id);
      if (expCurrent == null) {
        break missingId;
      }

      id = R.id.expCurrentNum;
      TextView expCurrentNum = rootView.findViewById(id);
      if (expCurrentNum == null) {
        break missingId;
      }

      id = R.id.expExplain;
      LinearLayout expExplain = rootView.findViewById(id);
      if (expExplain == null) {
        break missingId;
      }

      id = R.id.expLvLeft;
      TextView expLvLeft = rootView.findViewById(id);
      if (expLvLeft == null) {
        break missingId;
      }

      id = R.id.expLvProgress;
      // findViewById casts to the declared type, so a view with this id that is not a ProgressBar
      // fails with ClassCastException instead of the missing-view message.
      ProgressBar expLvProgress = rootView.findViewById(id);
      if (expLvProgress == null) {
        break missingId;
      }

      id = R.id.expLvRight;
      TextView expLvRight = rootView.findViewById(id);
      if (expLvRight == null) {
        break missingId;
      }

      id = R.id.expName;
      ImageView expName = rootView.findViewById(id);
      if (expName == null) {
        break missingId;
      }

      id = R.id.expNext;
      TextView expNext = rootView.findViewById(id);
      if (expNext == null) {
        break missingId;
      }

      id = R.id.expRoot;
      ConstraintLayout expRoot = rootView.findViewById(id);
      if (expRoot == null) {
        break missingId;
      }

      return new ItemExpCardBinding((CardView) rootView, expBadge, expCurrent, expCurrentNum,
          expExplain, expLvLeft, expLvProgress, expLvRight, expName, expNext, expRoot);
    }
    // getResourceName turns the stored id into a package:type/entry string, so a missing expNext
    // yields a message ending in id/expNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
