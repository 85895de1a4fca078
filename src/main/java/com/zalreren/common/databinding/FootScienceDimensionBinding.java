/*
 * Binds the science-dimension footer layout: a LinearLayout root with one required TextView child.
 * inflate hands the new tree to bind. bind returns a binding only if that child is found, and
 * otherwise throws with its resource name.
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

public final class FootScienceDimensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView scienceDimFeedback;

  private FootScienceDimensionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scienceDimFeedback) {
    this.rootLayout = rootView;
    this.scienceDimFeedback = scienceDimFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FootScienceDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootScienceDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes the layout params. The add is done
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.foot_science_dimension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootScienceDimensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the break always leaves id as R.id.scienceDimFeedback. The labelled
    // block still keeps the same failure path as bindings with many views.
    missingId: {
      id = R.id.scienceDimFeedback;
      TextView scienceDimFeedback = rootView.findViewById(id);
      if (scienceDimFeedback == null) {
        break missingId;
      }

      // Built only after the lookup succeeded. The cast requires the top view to be a
      // LinearLayout.
      return new FootScienceDimensionBinding((LinearLayout) rootView, scienceDimFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
