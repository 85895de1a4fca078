/*
 * Binds the item_change_location layout, whose root is a LinearLayout, to two text views found by
 * id. bind resolves both children and throws on the first one that is missing, so any instance it
 * returns has both fields set.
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

public final class ItemChangeLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeLocationCityCode;

  @NonNull
  public final TextView changeLocationName;

  /**
   * Private, so instances are created only by bind, after both lookups have succeeded.
   */
  private ItemChangeLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeLocationCityCode, @NonNull TextView changeLocationName) {
    this.rootView = rootView;
    this.changeLocationCityCode = changeLocationCityCode;
    this.changeLocationName = changeLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because the third argument is false, so the parent only lends
    // layout parameters. The addView below does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_change_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeLocationBinding bind(@NonNull View rootView) {
    int id;
    // Storing id before each lookup means a break leaves it naming the missing view.
    // changeLocationCityCode is checked first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.changeLocationCityCode;
      TextView changeLocationCityCode = rootView.findViewById(id);
      if (changeLocationCityCode == null) {
        break missingId;
      }

      id = R.id.changeLocationName;
      TextView changeLocationName = rootView.findViewById(id);
      if (changeLocationName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given tree has another root
      // class.
      return new ItemChangeLocationBinding((LinearLayout) rootView, changeLocationCityCode,
          changeLocationName);
    }
    // Resolves the failing id to its package:type/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
