/*
 * Binds the drop_menu_grid_layout layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the constellation GridView and wraps
 * it with the root in an immutable holder. If the grid view is absent, bind throws a
 * NullPointerException that names its ID.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DropMenuGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView constellation;

  private DropMenuGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView constellation) {
    this.rootView = rootView;
    this.constellation = constellation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropMenuGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropMenuGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout params
    // without attaching it. Attaching is done explicitly below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.drop_menu_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropMenuGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constellation;
      GridView constellation = rootView.findViewById(id);
      if (constellation == null) {
        break missingId;
      }

      return new DropMenuGridLayoutBinding((LinearLayout) rootView, constellation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
