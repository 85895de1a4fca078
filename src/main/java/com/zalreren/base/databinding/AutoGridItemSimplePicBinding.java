/*
 * Binds the auto_grid_item_simple_pic layout. inflate builds the view tree, and bind pulls out the
 * single ImageView, which is exposed as simplePic. The LinearLayout root is kept for getRoot.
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

public final class AutoGridItemSimplePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView simplePic;

  private AutoGridItemSimplePicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAutoGridItemSimplePic) {
    this.root = rootView;
    // The lookup uses the id iv_auto_grid_item_simple_pic, but the value is stored in the field
    // simplePic, so search the code by field name rather than by id.
    this.simplePic = ivAutoGridItemSimplePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AutoGridItemSimplePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoGridItemSimplePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root comes back as a standalone view. It is attached here
    // only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.auto_grid_item_simple_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoGridItemSimplePicBinding bind(@NonNull View rootView) {
    ImageView ivAutoGridItemSimplePic;
    ivAutoGridItemSimplePic = rootView.findViewById(R.id.iv_auto_grid_item_simple_pic);
    if (ivAutoGridItemSimplePic == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.iv_auto_grid_item_simple_pic);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new AutoGridItemSimplePicBinding((LinearLayout) rootView, ivAutoGridItemSimplePic);
  }
}
