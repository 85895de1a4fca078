/*
 * Wraps the view_empty layout, a LinearLayout root holding the emptyTv TextView. emptyParent is
 * the root itself, so bind does a single lookup and stores the same object as both root and
 * emptyParent.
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

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout emptyParent;

  @NonNull
  public final TextView emptyTv;

  private ViewEmptyBinding(@NonNull LinearLayout root, @NonNull LinearLayout emptyParent,
      @NonNull TextView emptyTv) {
    this.root = root;
    this.emptyParent = emptyParent;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException at
      // once. A null rootView passes the cast, and the findViewById call below throws instead.
      LinearLayout emptyParent = (LinearLayout) rootView;

      id = R.id.emptyTv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      return new ViewEmptyBinding((LinearLayout) rootView, emptyParent, emptyTv);
    }
    // Only emptyTv can reach this point, since it is the one view searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
