/*
 * Binds the dialog_operate_rank layout, a LinearLayout root with five TextViews, to typed fields.
 * The inflate overloads create the view tree and pass it to bind, which checks each required child
 * in field order and either returns a complete binding or throws naming the first ID it could not
 * find.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogOperateRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final TextView mouthTv;

  @NonNull
  public final TextView weekTv;

  private DialogOperateRankBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull TextView dayTv, @NonNull TextView dismissTv, @NonNull TextView mouthTv,
      @NonNull TextView weekTv) {
    this.root = rootView;
    this.allTv = allTv;
    this.dayTv = dayTv;
    this.dismissTv = dismissTv;
    this.mouthTv = mouthTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOperateRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done separately below, so the flag only
    // decides whether addView runs.
    View root = inflater.inflate(R.layout.dialog_operate_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateRankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: any null lookup breaks out to the throw below with id
    // still holding the ID that failed, e.g. R.id.mouthTv when allTv, dayTv and dismissTv were
    // found but mouthTv was not.
    missingId: {
      id = R.id.allTv;
      TextView allTv = rootView.findViewById(id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      id = R.id.mouthTv;
      TextView mouthTv = rootView.findViewById(id);
      if (mouthTv == null) {
        break missingId;
      }

      id = R.id.weekTv;
      TextView weekTv = rootView.findViewById(id);
      if (weekTv == null) {
        break missingId;
      }

      return new DialogOperateRankBinding((LinearLayout) rootView, allTv, dayTv, dismissTv, mouthTv,
          weekTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
