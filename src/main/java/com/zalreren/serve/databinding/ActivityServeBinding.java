/*
 * Gives typed access to the R.layout.activity_serve tree: a LinearLayout root and the ViewPager
 * stored in vp. The inflate overloads create the tree and pass it to bind, which fails with a
 * NullPointerException that names R.id.vp when the lookup misses. Otherwise bind casts the root
 * and calls the private constructor.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewpager.widget.ViewPager;
import com.zalreren.serve.R;

/**
 * Binding for activity_serve.
 */
public final class ActivityServeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vp;

  private ActivityServeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view. Attaching then
    // happens by hand, and only when attachToParent is true, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_serve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServeBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    missingId: {
      // Only one ID is checked, so the exception message can only ever name vp.
      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after vp was found.
      return new ActivityServeBinding((LinearLayout) rootView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
