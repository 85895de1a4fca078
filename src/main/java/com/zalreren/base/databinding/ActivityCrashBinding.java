/*
 * Holds direct references to the views of the activity_crash layout so callers can reach them
 * without their own lookups. Both inflate overloads lead into bind. bind looks up crashDetail and
 * crashRestart under the root and stops with a NullPointerException naming the first missing ID.
 * The root must be a LinearLayout for the final cast to succeed.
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

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView crashDetail;

  @NonNull
  public final TextView crashRestart;

  private ActivityCrashBinding(@NonNull LinearLayout rootView, @NonNull TextView crashDetail,
      @NonNull TextView crashRestart) {
    this.root = rootView;
    this.crashDetail = crashDetail;
    this.crashRestart = crashRestart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards, so the parent can
    // supply layout parameters for the root while attachment stays under the flag. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    TextView crashDetail;
    TextView crashRestart;
    crashDetail = rootView.findViewById(R.id.crashDetail);
    if (crashDetail == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.crashDetail);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    crashRestart = rootView.findViewById(R.id.crashRestart);
    if (crashRestart == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.crashRestart);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ActivityCrashBinding((LinearLayout) rootView, crashDetail, crashRestart);
  }
}
