/*
 * Binds the item_address_skeleton layout with the same seven ids and view types as
 * ItemAddressBinding: four TextViews, a CheckBox, an ImageView and a LinearLayout under a
 * LinearLayout root. Only the inflated layout resource differs, so the skeleton tree must define
 * every one of those ids or bind throws. inflate creates the tree, bind resolves the children in
 * order, and the private constructor stores them once.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemAddressSkeletonBinding implements ViewBinding {
  /**
   * This is kept private and exposed through getRoot; it is the exact view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addrTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final LinearLayout editLl;

  private ItemAddressSkeletonBinding(@NonNull LinearLayout rootView, @NonNull TextView addrTv,
      @NonNull CheckBox checkbox, @NonNull TextView defaultTv, @NonNull TextView delTv,
      @NonNull TextView desTv, @NonNull ImageView editIv, @NonNull LinearLayout editLl) {
    this.rootView = rootView;
    this.addrTv = addrTv;
    this.checkbox = checkbox;
    this.defaultTv = defaultTv;
    this.delTv = delTv;
    this.desTv = desTv;
    this.editIv = editIv;
    this.editLl = editLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root, while attach stays false so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_address_skeleton, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSkeletonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed check leaves id at the id just tried. So if editLl is the only missing view, six
    // lookups pass and the message names R.id.editLl.
    missingId: {
      id = R.id.addrTv;
      TextView addrTv = rootView.findViewById(id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.defaultTv;
      TextView defaultTv = rootView.findViewById(id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.delTv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = rootView.findViewById(id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.editLl;
      LinearLayout editLl = rootView.findViewById(id);
      if (editLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other view type throws a
      // ClassCastException.
      return new ItemAddressSkeletonBinding((LinearLayout) rootView, addrTv, checkbox, defaultTv,
          delTv, desTv, editIv, editLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
