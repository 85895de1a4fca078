/*
 * Gives typed access to a menu layout whose LinearLayout root holds a RecyclerView, rcv, and an
 * inner LinearLayout, tabLl. Inflating the layout and binding an existing tree both end in bind.
 * bind resolves each child by id and reports the first one missing.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class LayoutDropMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final LinearLayout tabLl;

  private LayoutDropMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcv,
      @NonNull LinearLayout tabLl) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.tabLl = tabLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent is used only for layout
    // parameters, and the manual addView below needs it to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.layout_drop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, rcv then tabLl, and each break leaves id at the failing lookup; if
    // both are absent the message names only rcv, because tabLl is never searched.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) rootView.findViewById(id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tabLl;
      LinearLayout tabLl = (LinearLayout) rootView.findViewById(id);
      if (tabLl == null) {
        break missingId;
      }

      // Both the root and tabLl are cast to LinearLayout, so a layout that changes either
      // container type fails with ClassCastException here.
      return new LayoutDropMenuBinding((LinearLayout) rootView, rcv, tabLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
