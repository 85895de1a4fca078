/*
 * Binds the item_health_sample layout: an ImageView found by id, plus the root LinearLayout, which
 * is exposed both through getRoot and as healthSampleLl. inflate creates the tree, and bind checks
 * the child and then returns the instance or throws an exception naming the missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemHealthSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView healthSampleIv;

  @NonNull
  public final LinearLayout healthSampleLl;

  private ItemHealthSampleBinding(@NonNull LinearLayout rootView, @NonNull ImageView healthSampleIv,
      @NonNull LinearLayout healthSampleLl) {
    this.root = rootView;
    this.healthSampleIv = healthSampleIv;
    this.healthSampleLl = healthSampleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHealthSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and the view is added by hand afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSampleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.healthSampleIv;
      ImageView healthSampleIv = rootView.findViewById(id);
      if (healthSampleIv == null) {
        break missingId;
      }

      // healthSampleLl is the root view itself, not a separate child. The cast runs only after the
      // ImageView was found, and it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout healthSampleLl = (LinearLayout) rootView;

      return new ItemHealthSampleBinding((LinearLayout) rootView, healthSampleIv, healthSampleLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
