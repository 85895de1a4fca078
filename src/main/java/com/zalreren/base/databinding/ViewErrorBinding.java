/*
 * Wraps the view_error layout, a LinearLayout root holding errorRetry and errorTv. bind looks up
 * errorRetry, takes the root itself as errorRoot, then looks up errorTv. It constructs the object
 * only when both lookups succeed, and the root and errorRoot fields hold the same LinearLayout.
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

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final LinearLayout errorRoot;

  @NonNull
  public final TextView errorTv;

  private ViewErrorBinding(@NonNull LinearLayout root, @NonNull TextView errorRetry,
      @NonNull LinearLayout errorRoot, @NonNull TextView errorTv) {
    this.root = root;
    this.errorRetry = errorRetry;
    this.errorRoot = errorRoot;
    this.errorTv = errorTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.errorRetry;
      TextView errorRetry = rootView.findViewById(id);
      if (errorRetry == null) {
        break missingId;
      }

      // errorRoot is not searched for; it is the root cast again. Because it sits between the two
      // lookups, a wrong root type surfaces as ClassCastException only after errorRetry is found.
      LinearLayout errorRoot = (LinearLayout) rootView;

      id = R.id.errorTv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      return new ViewErrorBinding((LinearLayout) rootView, errorRetry, errorRoot, errorTv);
    }
    // If errorRetry is present but errorTv is not, id was last set to R.id.errorTv, so the message
    // names errorTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
