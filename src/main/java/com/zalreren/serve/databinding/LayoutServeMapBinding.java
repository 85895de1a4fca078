/*
 * Binds the layout_serve_map layout, which is rooted at a CardView, to fields for an address
 * TextView, a TextureMapView from com.amap.api.maps and a plain View named serveDetailMapClick.
 * Callers get an instance either from an inflate overload, which inflates the layout and passes
 * its root on, or from bind on an existing tree. bind looks up the three children in order and
 * throws, naming the first one that is missing. Otherwise it stores the root twice, as rootView
 * and as serveDetailMapRoot.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.zalreren.serve.R;

public final class LayoutServeMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView serveDetailAddress;

  @NonNull
  public final TextureMapView serveDetailMap;

  /**
   * This field is typed only as View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View serveDetailMapClick;

  /**
   * This is the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final CardView serveDetailMapRoot;

  private LayoutServeMapBinding(@NonNull CardView rootView, @NonNull TextView serveDetailAddress,
      @NonNull TextureMapView serveDetailMap, @NonNull View serveDetailMapClick,
      @NonNull CardView serveDetailMapRoot) {
    this.rootView = rootView;
    this.serveDetailAddress = serveDetailAddress;
    this.serveDetailMap = serveDetailMap;
    this.serveDetailMapClick = serveDetailMapClick;
    this.serveDetailMapRoot = serveDetailMapRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, while the parent still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.layout_serve_map, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServeMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.serveDetailAddress;
      TextView serveDetailAddress = rootView.findViewById(id);
      if (serveDetailAddress == null) {
        break missingId;
      }

      id = R.id.serveDetailMap;
      TextureMapView serveDetailMap = rootView.findViewById(id);
      if (serveDetailMap == null) {
        break missingId;
      }

      id = R.id.serveDetailMapClick;
      View serveDetailMapClick = rootView.findViewById(id);
      if (serveDetailMapClick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      CardView serveDetailMapRoot = (CardView) rootView;

      return new LayoutServeMapBinding((CardView) rootView, serveDetailAddress, serveDetailMap,
          serveDetailMapClick, serveDetailMapRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
