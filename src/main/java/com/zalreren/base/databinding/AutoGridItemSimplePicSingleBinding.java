/*
 * Works the same way as the grid-item binding, but for the auto_grid_item_simple_pic_single
 * layout. inflate feeds bind, which finds the one ImageView and wraps it together with the
 * LinearLayout root.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class AutoGridItemSimplePicSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView simplePic;

  private AutoGridItemSimplePicSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAutoGridItemSimplePic) {
    this.root = rootView;
    this.simplePic = ivAutoGridItemSimplePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AutoGridItemSimplePicSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoGridItemSimplePicSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_grid_item_simple_pic_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoGridItemSimplePicSingleBinding bind(@NonNull View rootView) {
    ImageView ivAutoGridItemSimplePic;
    // This layout uses the same view id as auto_grid_item_simple_pic, so each layout is bound by
    // its own class while the image is still exposed as simplePic. If the view is missing, a
    // NullPointerException is thrown that includes the resource name of the id.
    ivAutoGridItemSimplePic = rootView.findViewById(R.id.iv_auto_grid_item_simple_pic);
    if (ivAutoGridItemSimplePic == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.iv_auto_grid_item_simple_pic);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast throws a ClassCastException if the inflated root is anything other than a
    // LinearLayout.
    return new AutoGridItemSimplePicSingleBinding((LinearLayout) rootView, ivAutoGridItemSimplePic);
  }
}
