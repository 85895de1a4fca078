/*
 * Binds the item_multi_image layout: a RelativeLayout root holding two ImageViews, the plain image
 * and its gif counterpart. Both inflate overloads funnel into bind, which finds the two children
 * in order and builds the binding only when both exist.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemMultiImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemMultiImage;

  @NonNull
  public final ImageView itemMultiImageGif;

  private ItemMultiImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemMultiImage, @NonNull ImageView itemMultiImageGif) {
    this.rootView = rootView;
    this.itemMultiImage = itemMultiImage;
    this.itemMultiImageGif = itemMultiImageGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root, not the parent, is returned. addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.item_multi_image;
      ImageView itemMultiImage = rootView.findViewById(id);
      if (itemMultiImage == null) {
        break missingId;
      }

      // Reached only once item_multi_image has been found. If only the gif view is missing, id now
      // holds its ID and the message names item_multi_image_gif. If both are absent, only the
      // first is reported.
      id = R.id.item_multi_image_gif;
      ImageView itemMultiImageGif = rootView.findViewById(id);
      if (itemMultiImageGif == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMultiImageBinding((RelativeLayout) rootView, itemMultiImage, itemMultiImageGif);
    }
    // The int ID is turned into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
