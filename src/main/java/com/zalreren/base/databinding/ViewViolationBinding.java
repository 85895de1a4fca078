/*
 * Binds a layout whose LinearLayout root contains a TextView, and exposes the root both as
 * errorRootLayout and through getRoot. bind casts the root first and then looks up the text view
 * by id. If the text view is missing, bind throws with that id's resource name. inflate just
 * creates the view and defers to bind.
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

public final class ViewViolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorRootLayout;

  @NonNull
  public final TextView violationTv;

  private ViewViolationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorRoot, @NonNull TextView violationTv) {
    this.rootView = rootView;
    this.errorRootLayout = errorRoot;
    this.violationTv = violationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViolationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the text view is present. errorRootLayout and rootView are
      // the same object.
      LinearLayout errorRootLayout = (LinearLayout) rootView;

      id = R.id.violationTv;
      TextView violationTv = rootView.findViewById(id);
      if (violationTv == null) {
        break missingId;
      }

      return new ViewViolationBinding((LinearLayout) rootView, errorRootLayout, violationTv);
    }
    // Here id can only be violationTv, since that is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
