/*
 * Holds typed references to the item_exp_task layout's image and two text views under a
 * ConstraintLayout root. Both inflate overloads finish in bind, which resolves the three views in
 * order and builds the holder only when every one is found.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemExpTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expTaskIv;

  @NonNull
  public final TextView expTaskName;

  @NonNull
  public final TextView expTaskScore;

  private ItemExpTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView expTaskIv,
      @NonNull TextView expTaskName, @NonNull TextView expTaskScore) {
    this.rootView = rootView;
    this.expTaskIv = expTaskIv;
    this.expTaskName = expTaskName;
    this.expTaskScore = expTaskScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the optional attach step below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exp_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpTaskBinding bind(@NonNull View rootView) {
    // id records each identifier before its lookup, so the first missing view is the one named in
    // the thrown message; with expTaskIv found and expTaskName absent, expTaskScore is never
    // looked up.
    int id;
    missingId: {
      id = R.id.expTaskIv;
      ImageView expTaskIv = rootView.findViewById(id);
      if (expTaskIv == null) {
        break missingId;
      }

      id = R.id.expTaskName;
      TextView expTaskName = rootView.findViewById(id);
      if (expTaskName == null) {
        break missingId;
      }

      id = R.id.expTaskScore;
      TextView expTaskScore = rootView.findViewById(id);
      if (expTaskScore == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException for a root of another
      // type.
      return new ItemExpTaskBinding((ConstraintLayout) rootView, expTaskIv, expTaskName,
          expTaskScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
