/*
 * Binds the item_certification_head layout, whose root is a LinearLayout, to two child views found
 * by id. bind returns a binding only when both children exist, and otherwise throws naming the
 * first one that is missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCertificationHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class at certHeadDivider satisfies the lookup. Only its
   * absence makes bind fail.
   */
  @NonNull
  public final View certHeadDivider;

  @NonNull
  public final TextView certHeadName;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private ItemCertificationHeadBinding(@NonNull LinearLayout rootView,
      @NonNull View certHeadDivider, @NonNull TextView certHeadName) {
    this.rootView = rootView;
    this.certHeadDivider = certHeadDivider;
    this.certHeadName = certHeadName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificationHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout parameters. When
    // attachToParent is true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_certification_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificationHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing child.
    // certHeadDivider is checked before certHeadName.
    missingId: {
      id = R.id.certHeadDivider;
      View certHeadDivider = rootView.findViewById(id);
      if (certHeadDivider == null) {
        break missingId;
      }

      id = R.id.certHeadName;
      TextView certHeadName = rootView.findViewById(id);
      if (certHeadName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with any other root class throws
      // ClassCastException here.
      return new ItemCertificationHeadBinding((LinearLayout) rootView, certHeadDivider,
          certHeadName);
    }
    // Converts the failing id to package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
