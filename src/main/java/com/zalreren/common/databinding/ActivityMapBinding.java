/*
 * Wraps the layout activity_map, exposing a TitleBar and a MapView that sit under a LinearLayout
 * root and are found by id. bind checks the two ids in order and builds the instance only when
 * both exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TitleBar mapBar;

  /**
   * Only the view reference is held; this class forwards no lifecycle calls to the map view, so
   * those remain with the caller.
   */
  @NonNull
  public final MapView mapView;

  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull TitleBar mapBar,
      @NonNull MapView mapView) {
    this.rootLayout = rootView;
    this.mapBar = mapBar;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the view is added by the explicit step that
    // follows, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.mapBar;
      TitleBar mapBar = rootView.findViewById(id);
      if (mapBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      return new ActivityMapBinding((LinearLayout) rootView, mapBar, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
