/*
 * Binds the item_con_sign layout: a LinearLayout root containing three TextViews, an ImageView and
 * a LinearLayout with ID signRoot. Inflate builds the tree and passes its root to bind, which
 * finds all five before constructing, so each public field is non-null.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemConSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView signDate;

  @NonNull
  public final TextView signDay;

  @NonNull
  public final ImageView signImg;

  @NonNull
  public final TextView signName;

  /**
   * Looked up by ID like the other children. FindViewById also matches the top view itself, so
   * this can be the same object as root if the top view carries this ID.
   */
  @NonNull
  public final LinearLayout signRoot;

  private ItemConSignBinding(@NonNull LinearLayout rootView, @NonNull TextView signDate,
      @NonNull TextView signDay, @NonNull ImageView signImg, @NonNull TextView signName,
      @NonNull LinearLayout signRoot) {
    this.root = rootView;
    this.signDate = signDate;
    this.signDay = signDay;
    this.signImg = signImg;
    this.signName = signName;
    this.signRoot = signRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConSignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating, so bind receives the layout root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_con_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConSignBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run signDate, signDay, signImg, signName, signRoot, and the first miss ends the
    // search.
    missingId: {
      id = R.id.signDate;
      TextView signDate = rootView.findViewById(id);
      if (signDate == null) {
        break missingId;
      }

      id = R.id.signDay;
      TextView signDay = rootView.findViewById(id);
      if (signDay == null) {
        break missingId;
      }

      id = R.id.signImg;
      ImageView signImg = rootView.findViewById(id);
      if (signImg == null) {
        break missingId;
      }

      id = R.id.signName;
      TextView signName = rootView.findViewById(id);
      if (signName == null) {
        break missingId;
      }

      id = R.id.signRoot;
      LinearLayout signRoot = rootView.findViewById(id);
      if (signRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemConSignBinding((LinearLayout) rootView, signDate, signDay, signImg, signName,
          signRoot);
    }
    // Example: if signImg is absent, the message names signImg, and signName and signRoot are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
