/*
 * Binds the item_pay_type layout: a ConstraintLayout root with an ImageView and two TextViews.
 * bind looks them up in a fixed order (payIv, payTv, selTv) and builds the binding only if all
 * three exist. On the first miss it throws with that view's resource name, so later missing views
 * go unreported.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView payIv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final TextView selTv;

  private ItemPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView payIv,
      @NonNull TextView payTv, @NonNull TextView selTv) {
    this.rootView = rootView;
    this.payIv = payIv;
    this.payTv = payTv;
    this.selTv = selTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root instead of the parent, and a non-null parent
    // still supplies layout params. addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.payIv;
      ImageView payIv = rootView.findViewById(id);
      if (payIv == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so a break carries the ID that failed. For example,
      // if payTv and selTv are both missing, the message names payTv only.
      id = R.id.payTv;
      TextView payTv = rootView.findViewById(id);
      if (payTv == null) {
        break missingId;
      }

      // Reached only when payIv and payTv have both been found.
      id = R.id.selTv;
      TextView selTv = rootView.findViewById(id);
      if (selTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPayTypeBinding((ConstraintLayout) rootView, payIv, payTv, selTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
