/*
 * Wraps the special_tab layout, a RelativeLayout root holding an icon ImageView and two TextViews,
 * mesRed and title. Both inflate overloads end in bind, which resolves the three children in the
 * order icon, mesRed, title. It builds the object only when all three are present; otherwise it
 * throws, naming the first one missing.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class SpecialTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView mesRed;

  @NonNull
  public final TextView title;

  private SpecialTabBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull TextView mesRed, @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.mesRed = mesRed;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpecialTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // always receives the RelativeLayout. The parent still supplies layout parameters, and
    // attaching is done by the following step.
    View root = inflater.inflate(R.layout.special_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mesRed;
      TextView mesRed = rootView.findViewById(id);
      if (mesRed == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast must match the layout's outer element; a root of another type throws
      // ClassCastException here, after all three lookups have passed.
      return new SpecialTabBinding((RelativeLayout) rootView, icon, mesRed, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
