/*
 * Wraps the item_recomm_foster layout, whose root is a LinearLayout, as one image view and five
 * text views. inflate builds the tree and hands it to bind. bind finds each child by id, checking
 * one at a time, and returns a binding only when all six exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemRecommFosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView desPf;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView floor;

  @NonNull
  public final TextView name;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private ItemRecommFosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView area, @NonNull TextView desPf, @NonNull TextView des,
      @NonNull TextView floor, @NonNull TextView name) {
    this.root = rootView;
    this.image = image;
    this.area = area;
    this.desPf = desPf;
    this.des = des;
    this.floor = floor;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommFosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommFosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recomm_foster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommFosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names do not always match the ids they come from: R.id.Iv fills image, and the ids
      // ending in Tv fill area, desPf, des, floor and name.
      id = R.id.Iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.areaTv;
      // Each lookup searches rootView and its descendants only, so these ids must resolve within
      // this layout's own tree.
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.desPfTv;
      TextView desPf = rootView.findViewById(id);
      if (desPf == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.floorTv;
      TextView floor = rootView.findViewById(id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout root type; a different root throws
      // ClassCastException here.
      return new ItemRecommFosterBinding((LinearLayout) rootView, image, area, desPf, des, floor,
          name);
    }
    // Example: if every view up to desTv exists but floorTv does not, id is R.id.floorTv when the
    // block exits, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
