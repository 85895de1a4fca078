/*
 * Binds the foot_proof layout, whose root LinearLayout must contain a TextView with the ID footTv.
 * inflate produces the tree and hands it to bind, which checks for that one view and builds an
 * instance holding both references.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class FootProofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footTv;

  private FootProofBinding(@NonNull LinearLayout rootView, @NonNull TextView footTv) {
    this.rootView = rootView;
    this.footTv = footTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, so root stays
    // the layout's own root and is not the parent.
    View root = inflater.inflate(R.layout.foot_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootProofBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing footTv is the only way to reach the exception below, and the
    // message then names footTv.
    missingId: {
      id = R.id.footTv;
      TextView footTv = rootView.findViewById(id);
      if (footTv == null) {
        break missingId;
      }

      return new FootProofBinding((LinearLayout) rootView, footTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
