/*
 * Binds the activity_transpond layout and exposes one child found by id, a FrameLayout container,
 * next to the LinearLayout root.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityTranspondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  private ActivityTranspondBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout transpondContainer) {
    this.root = rootView;
    this.container = transpondContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTranspondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranspondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_transpond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranspondBinding bind(@NonNull View rootView) {
    int id;
    // Only one check guards this block. If the container is absent, id still holds
    // R.id.transpondContainer and the exception names it.
    missingId: {
      id = R.id.transpondContainer;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new ActivityTranspondBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
