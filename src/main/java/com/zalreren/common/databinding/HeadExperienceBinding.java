/*
 * Wraps the head_experience layout, exposing its LinearLayout root and one NumberRunningTextView.
 * inflate builds the tree, and bind checks that the single child exists before creating the
 * binding.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.NumberRunningTextView;

public final class HeadExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberRunningTextView growthTv;

  private HeadExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull NumberRunningTextView growthTv) {
    this.rootView = rootView;
    this.growthTv = growthTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds to parent only on request, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.head_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadExperienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the failure path can only report growthTv's resource name.
    missingId: {
      id = R.id.growthTv;
      NumberRunningTextView growthTv = rootView.findViewById(id);
      if (growthTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeadExperienceBinding((LinearLayout) rootView, growthTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
