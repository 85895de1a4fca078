/*
 * Wraps item_black_foot, a LinearLayout whose children the code never looks up, so the binding
 * carries only its root. Both inflate overloads funnel into bind, which has no lookups and
 * therefore no missing-view error path.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

import java.util.Objects;

public final class ItemBlackFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemBlackFootBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBlackFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_black_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackFootBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with message "rootView" here, before the cast. A
    // root that is not a LinearLayout throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemBlackFootBinding((LinearLayout) rootView);
  }
}
