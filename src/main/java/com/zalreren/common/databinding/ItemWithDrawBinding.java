/*
 * Wraps the item_with_draw layout. inflate loads the layout and bind looks up five child views by
 * id. The resulting object holds them as final fields next to the ConstraintLayout root. bind
 * needs every listed id to be present and otherwise throws a NullPointerException naming the first
 * one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemWithDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final TextView authTextView;

  @NonNull
  public final ImageView payImageView;

  @NonNull
  public final TextView payTextView;

  @NonNull
  public final TextView selTextView;

  private ItemWithDrawBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout authLl,
      @NonNull TextView authTv, @NonNull ImageView payIv, @NonNull TextView payTv,
      @NonNull TextView selTv) {
    this.rootView = rootView;
    this.authLayout = authLl;
    this.authTextView = authTv;
    this.payImageView = payIv;
    this.payTextView = payTv;
    this.selTextView = selTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams, and the explicit
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithDrawBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first absent view;
    // for example, if authLl is found but authTv is not, the message names authTv and later ids
    // are never checked.
    missingId: {
      id = R.id.authLl;
      LinearLayout authLl = (LinearLayout) rootView.findViewById(id);
      if (authLl == null) {
        break missingId;
      }

      id = R.id.authTv;
      TextView authTv = (TextView) rootView.findViewById(id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.payIv;
      ImageView payIv = (ImageView) rootView.findViewById(id);
      if (payIv == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = (TextView) rootView.findViewById(id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.selTv;
      TextView selTv = (TextView) rootView.findViewById(id);
      if (selTv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemWithDrawBinding((ConstraintLayout) rootView, authLl, authTv, payIv, payTv,
          selTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
