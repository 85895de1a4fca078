/*
 * Binds the alivc_crop_activity_media layout, whose root view is itself a MutiMediaView. bind
 * therefore does no lookups; it only rejects a null root and casts.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.common.ui.activity.video.view.MutiMediaView;

public final class AlivcCropActivityMediaBinding implements ViewBinding {
  @NonNull
  private final MutiMediaView rootView;

  @NonNull
  public final MutiMediaView cropMediaview;

  private AlivcCropActivityMediaBinding(@NonNull MutiMediaView rootView,
      @NonNull MutiMediaView cropMediaview) {
    this.rootView = rootView;
    this.cropMediaview = cropMediaview;
  }

  @Override
  @NonNull
  public MutiMediaView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcCropActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcCropActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_crop_activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcCropActivityMediaBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored in both
    // fields without any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the layout's only bound view, so cropMediaview and getRoot return the same
    // object. A root of another type throws ClassCastException here.
    MutiMediaView cropMediaview = (MutiMediaView) rootView;

    return new AlivcCropActivityMediaBinding((MutiMediaView) rootView, cropMediaview);
  }
}
