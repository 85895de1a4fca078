/*
 * Binds the crop_image_view layout differently from the other bindings. inflate adds the layout's
 * views straight into the given parent, and that parent becomes the root. img_crop and
 * overlay_crop are then found among its descendants.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;
import com.zalreren.pethelper.view.idCardCamera.cropper.CropOverlayView;

public final class CropImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgCrop;

  @NonNull
  public final CropOverlayView overlayCrop;

  private CropImageViewBinding(@NonNull View rootView, @NonNull ImageView imgCrop,
      @NonNull CropOverlayView overlayCrop) {
    this.rootView = rootView;
    this.imgCrop = imgCrop;
    this.overlayCrop = overlayCrop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the views are attached to it. A null parent fails right
    // away instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, so parent's children have
    // already changed before bind runs. If a lookup then fails, those views stay attached.
    inflater.inflate(R.layout.crop_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CropImageViewBinding bind(@NonNull View rootView) {
    ImageView imgCrop;
    CropOverlayView overlayCrop;
    imgCrop = rootView.findViewById(R.id.img_crop);
    if (imgCrop == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.img_crop);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    overlayCrop = rootView.findViewById(R.id.overlay_crop);
    if (overlayCrop == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.overlay_crop);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // rootView is stored as a plain View, so getRoot returns the parent that was passed to inflate
    // rather than a view created here.
    return new CropImageViewBinding(rootView, imgCrop, overlayCrop);
  }
}
