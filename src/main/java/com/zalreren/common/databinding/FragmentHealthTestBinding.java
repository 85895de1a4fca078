/*
 * Inflates or wraps the fragment_health_test layout and exposes its single list view together with
 * the root. Each inflate overload passes the new view to bind, which throws with the missing id's
 * resource name if the list is absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class FragmentHealthTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView healthTestList;

  private FragmentHealthTestBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView healthTestRv) {
    this.root = rootView;
    this.healthTestList = healthTestRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHealthTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view is left to the flag, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_health_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthTestBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the lookup that failed.
    int id;
    missingId: {
      id = R.id.healthTestRv;
      RecyclerView healthTestRv = rootView.findViewById(id);
      if (healthTestRv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHealthTestBinding((LinearLayout) rootView, healthTestRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
