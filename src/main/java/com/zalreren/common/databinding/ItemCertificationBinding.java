/*
 * Binds the item_certification layout, whose root is a ConstraintLayout, to a RecyclerView and a
 * TextView. bind finds both children and returns them as final fields, or throws on the first one
 * that is missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as recyclerView, although the layout id and the constructor parameter are both rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView typeName;

  private ItemCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.recyclerView = rv;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout parameters. The addView
    // below attaches instead, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it holds the first id that was not found. rv
    // is checked before typeName.
    missingId: {
      id = R.id.rv;
      // A view at rv that is not a RecyclerView fails the implicit cast with ClassCastException,
      // not through the missing-view path.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      return new ItemCertificationBinding((ConstraintLayout) rootView, recyclerView, typeName);
    }
    // The id's package:type/name form goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
