/*
 * Gives typed access to the head_evaluation_menu layout, whose LinearLayout root contains two
 * LinearLayouts and two TextViews. The inflate overloads produce the view tree, and bind checks
 * and captures the four children. Creating a binding therefore either succeeds with all fields set
 * or throws before any object exists.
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

public final class HeadEvaluationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up from the root like every other field, so the binding does not depend on where in the
   * tree each view sits.
   */
  @NonNull
  public final LinearLayout inOutLl;

  @NonNull
  public final TextView inOutTv;

  @NonNull
  public final LinearLayout zlLl;

  @NonNull
  public final TextView zlTv;

  private HeadEvaluationMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inOutLl,
      @NonNull TextView inOutTv, @NonNull LinearLayout zlLl, @NonNull TextView zlTv) {
    this.rootView = rootView;
    this.inOutLl = inOutLl;
    this.inOutTv = inOutTv;
    this.zlLl = zlLl;
    this.zlTv = zlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadEvaluationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached tree without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadEvaluationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The explicit addView handles it and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.head_evaluation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadEvaluationMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order inOutLl, inOutTv, zlLl, zlTv. When several views are absent, only
      // the first in this order is reported.
      id = R.id.inOutLl;
      LinearLayout inOutLl = rootView.findViewById(id);
      if (inOutLl == null) {
        break missingId;
      }

      id = R.id.inOutTv;
      TextView inOutTv = rootView.findViewById(id);
      if (inOutTv == null) {
        break missingId;
      }

      id = R.id.zlLl;
      LinearLayout zlLl = rootView.findViewById(id);
      if (zlLl == null) {
        break missingId;
      }

      id = R.id.zlTv;
      TextView zlTv = rootView.findViewById(id);
      if (zlTv == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of NullPointerException.
      return new HeadEvaluationMenuBinding((LinearLayout) rootView, inOutLl, inOutTv, zlLl, zlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
