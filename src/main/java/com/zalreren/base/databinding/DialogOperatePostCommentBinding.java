/*
 * Gives typed access to the views of the dialog_operate_post_comment layout: a LinearLayout root
 * holding two ImageViews and four TextViews. Both inflate overloads funnel into bind, which looks
 * up every child by ID and builds the object only when all six are found, so a caller never sees a
 * partly filled binding.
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

public final class DialogOperatePostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView delLine;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final ImageView topLine;

  @NonNull
  public final TextView topTv;

  /**
   * Private, so bind is the sole way to create an instance.
   */
  private DialogOperatePostCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delLine, @NonNull TextView delTv, @NonNull TextView dismissTv,
      @NonNull TextView reportTv, @NonNull ImageView topLine, @NonNull TextView topTv) {
    this.root = rootView;
    this.delLine = delLine;
    this.delTv = delTv;
    this.dismissTv = dismissTv;
    this.reportTv = reportTv;
    this.topLine = topLine;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOperatePostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperatePostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it; attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_operate_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperatePostCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; if delLine exists but delTv does not, the message reports delTv and the later
    // lookups are skipped.
    missingId: {
      id = R.id.delLine;
      ImageView delLine = rootView.findViewById(id);
      if (delLine == null) {
        break missingId;
      }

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

      id = R.id.reportTv;
      TextView reportTv = rootView.findViewById(id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.topLine;
      ImageView topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = rootView.findViewById(id);
      if (topTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with a
      // ClassCastException.
      return new DialogOperatePostCommentBinding((LinearLayout) rootView, delLine, delTv,
          dismissTv, reportTv, topLine, topTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
