/*
 * Binds R.layout.item_adopt to a LinearLayout root and six typed children: two ImageViews, a
 * nested LinearLayout and three TextViews. The inflate overloads create the tree and pass it to
 * bind, and bind also accepts a tree that is already inflated. bind returns a binding only when
 * all six IDs resolve, and otherwise throws with the resource name of the first missing one. The
 * private constructor only copies the references into final fields.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

/**
 * Binding for item_adopt.
 */
public final class ItemAdoptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adoptCover;

  @NonNull
  public final ImageView adoptIv;

  @NonNull
  public final LinearLayout adoptLl;

  @NonNull
  public final TextView adoptPoi;

  @NonNull
  public final TextView adoptStatus;

  @NonNull
  public final TextView adoptTitle;

  /**
   * Two ImageView and three TextView parameters share a type each, so swapping them would compile;
   * bind passes them in field order.
   */
  private ItemAdoptBinding(@NonNull LinearLayout rootView, @NonNull ImageView adoptCover, @NonNull ImageView adoptIv, @NonNull LinearLayout adoptLl, @NonNull TextView adoptPoi, @NonNull TextView adoptStatus, @NonNull TextView adoptTitle) {
    this.rootView = rootView;
    this.adoptCover = adoptCover;
    this.adoptIv = adoptIv;
    this.adoptLl = adoptLl;
    this.adoptPoi = adoptPoi;
    this.adoptStatus = adoptStatus;
    this.adoptTitle = adoptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdoptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdoptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the item's own root. parent, when given,
    // only shapes its layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.item_adopt, parent, false);
    // When attachToParent is true, parent must be non-null; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdoptBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // The checks run adoptCover, adoptIv, adoptLl, adoptPoi, adoptStatus, adoptTitle. If adoptLl
    // and adoptTitle are both absent, the break comes at adoptLl, so only that name appears in the
    // message.
    missingId: {
      id = R.id.adoptCover;
      ImageView adoptCover = rootView.findViewById(id);
      if (adoptCover == null) {
        break missingId;
      }

      id = R.id.adoptIv;
      ImageView adoptIv = rootView.findViewById(id);
      if (adoptIv == null) {
        break missingId;
      }

      id = R.id.adoptLl;
      LinearLayout adoptLl = rootView.findViewById(id);
      if (adoptLl == null) {
        break missingId;
      }

      id = R.id.adoptPoi;
      TextView adoptPoi = rootView.findViewById(id);
      if (adoptPoi == null) {
        break missingId;
      }

      id = R.id.adoptStatus;
      TextView adoptStatus = rootView.findViewById(id);
      if (adoptStatus == null) {
        break missingId;
      }

      id = R.id.adoptTitle;
      TextView adoptTitle = rootView.findViewById(id);
      if (adoptTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemAdoptBinding((LinearLayout) rootView, adoptCover, adoptIv, adoptLl, adoptPoi, adoptStatus, adoptTitle);
    }
    // getResourceName maps the failed ID to a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
