/*
 * Holds typed references to the image view and text view inside the item_box_goods layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks each child up once so
 * callers can use the fields instead of repeated findViewById calls.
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

public final class ItemBoxGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boxGoodsImg;

  @NonNull
  public final TextView boxGoodsName;

  private ItemBoxGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView boxGoodsImg,
      @NonNull TextView boxGoodsName) {
    this.rootView = rootView;
    this.boxGoodsImg = boxGoodsImg;
    this.boxGoodsName = boxGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout parameters. Attaching is always
    // refused here and done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_box_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.boxGoodsImg;
      ImageView boxGoodsImg = rootView.findViewById(id);
      if (boxGoodsImg == null) {
        break missingId;
      }

      id = R.id.boxGoodsName;
      TextView boxGoodsName = rootView.findViewById(id);
      if (boxGoodsName == null) {
        break missingId;
      }

      return new ItemBoxGoodsBinding((LinearLayout) rootView, boxGoodsImg, boxGoodsName);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
