/*
 * Binds an activity layout with a RelativeLayout root that holds an ImageView and a TextView. Both
 * inflate overloads lead to bind, which fetches the image view and then the text view by id. A
 * missing view ends the labelled block early and becomes a NullPointerException naming its id.
 * getRoot returns the RelativeLayout.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final TextView adTextView;

  private ActivityAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adIv,
      @NonNull TextView adTv) {
    this.rootView = rootView;
    this.adImageView = adIv;
    this.adTextView = adTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a supplied parent still sets layout
    // params. addView attaches only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.adIv;
      ImageView adImageView = rootView.findViewById(id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.adTv;
      TextView adTextView = rootView.findViewById(id);
      if (adTextView == null) {
        break missingId;
      }

      // The binding is built only after both lookups succeed. Casting the root to RelativeLayout
      // means a layout with a different root type throws ClassCastException here.
      return new ActivityAdBinding((RelativeLayout) rootView, adImageView, adTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
