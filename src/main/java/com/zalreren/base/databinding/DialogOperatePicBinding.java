/*
 * Binds the dialog_operate_pic layout, exposing its LinearLayout root, four TextViews and two
 * ImageViews. The two inflate overloads build the tree and pass it to bind. bind resolves the six
 * ids in field order and stops at the first absent one with a NullPointerException naming it. A
 * returned binding therefore holds all six views plus the root, each fixed in a final field.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogOperatePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delPicTv;

  @NonNull
  public final TextView dismissTv;

  /**
   * editPicLine and rewardLine are ImageViews, so bind's typed lookups need the layout to declare
   * them with that type, or assigning the result of findViewById throws ClassCastException.
   */
  @NonNull
  public final ImageView editPicLine;

  @NonNull
  public final TextView editPicTv;

  @NonNull
  public final ImageView rewardLine;

  @NonNull
  public final TextView rewardTv;

  private DialogOperatePicBinding(@NonNull LinearLayout rootView, @NonNull TextView delPicTv,
      @NonNull TextView dismissTv, @NonNull ImageView editPicLine, @NonNull TextView editPicTv,
      @NonNull ImageView rewardLine, @NonNull TextView rewardTv) {
    this.rootView = rootView;
    this.delPicTv = delPicTv;
    this.dismissTv = dismissTv;
    this.editPicLine = editPicLine;
    this.editPicTv = editPicTv;
    this.rewardLine = rewardLine;
    this.rewardTv = rewardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperatePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperatePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does that when asked, and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_operate_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperatePicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.delPicTv;
      TextView delPicTv = rootView.findViewById(id);
      if (delPicTv == null) {
        break missingId;
      }

      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      id = R.id.editPicLine;
      ImageView editPicLine = rootView.findViewById(id);
      if (editPicLine == null) {
        break missingId;
      }

      id = R.id.editPicTv;
      TextView editPicTv = rootView.findViewById(id);
      if (editPicTv == null) {
        break missingId;
      }

      // Ids are checked in field order: with delPicTv through editPicTv present but rewardLine
      // absent, the search breaks here and the message names rewardLine.
      id = R.id.rewardLine;
      ImageView rewardLine = rootView.findViewById(id);
      if (rewardLine == null) {
        break missingId;
      }

      id = R.id.rewardTv;
      TextView rewardTv = rootView.findViewById(id);
      if (rewardTv == null) {
        break missingId;
      }

      return new DialogOperatePicBinding((LinearLayout) rootView, delPicTv, dismissTv,
          editPicLine, editPicTv, rewardLine, rewardTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
