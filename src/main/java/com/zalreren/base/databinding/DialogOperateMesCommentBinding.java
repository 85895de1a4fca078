/*
 * Binds the dialog_operate_mes_comment layout, with a LinearLayout root and three TextViews:
 * delTv, dismissTv and readTv. Both inflate overloads lead to bind. bind tries the ids in that
 * order and stops at the first missing one with a NullPointerException that names it; otherwise
 * the private constructor stores all four views.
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

public final class DialogOperateMesCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final TextView readTv;

  private DialogOperateMesCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView delTv,
      @NonNull TextView dismissTv, @NonNull TextView readTv) {
    this.rootView = rootView;
    this.delTv = delTv;
    this.dismissTv = dismissTv;
    this.readTv = readTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateMesCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateMesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_operate_mes_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateMesCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.delTv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      // readTv takes the place that editTv holds in the adopt-shop binding; the other two ids are
      // shared with it.
      id = R.id.readTv;
      TextView readTv = rootView.findViewById(id);
      if (readTv == null) {
        break missingId;
      }

      // The binding keeps the very root passed in, so getRoot gives back the view that was
      // searched.
      return new DialogOperateMesCommentBinding((LinearLayout) rootView, delTv, dismissTv, readTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
