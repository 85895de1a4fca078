/*
 * Binds a layout whose LinearLayout root holds a retry TextView, and exposes both. inflate builds
 * the view and hands it to bind, which resolves the retry view by id. If that view is absent, bind
 * throws an exception naming the id. The root is exposed twice, through getRoot and through
 * noNetworkRootLayout, and both refer to the same object.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ViewNoNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noNetworkRetry;

  @NonNull
  public final LinearLayout noNetworkRootLayout;

  private ViewNoNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView noNetworkRetry,
      @NonNull LinearLayout noNetworkRoot) {
    this.rootView = rootView;
    this.noNetworkRetry = noNetworkRetry;
    this.noNetworkRootLayout = noNetworkRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.noNetworkRetry;
      TextView noNetworkRetry = rootView.findViewById(id);
      if (noNetworkRetry == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. noNetworkRootLayout and
      // rootView therefore end up as the same instance, so a change made through either field
      // affects one view.
      LinearLayout noNetworkRootLayout = (LinearLayout) rootView;

      return new ViewNoNetworkBinding((LinearLayout) rootView, noNetworkRetry, noNetworkRootLayout);
    }
    // This is reached only through the break, with id holding the last id tried, which is the one
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
