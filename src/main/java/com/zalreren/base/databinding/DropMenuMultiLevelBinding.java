/*
 * Binds drop_menu_multi_level, a LinearLayout root holding three ListViews, to typed fields.
 * inflate creates the view tree and forwards its root to bind. bind looks each list up by ID and
 * returns an immutable holder only when all three are found.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DropMenuMultiLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView areaLv;

  @NonNull
  public final ListView cityLv;

  @NonNull
  public final ListView provinceLv;

  private DropMenuMultiLevelBinding(@NonNull LinearLayout rootView, @NonNull ListView areaLv,
      @NonNull ListView cityLv, @NonNull ListView provinceLv) {
    this.rootView = rootView;
    this.areaLv = areaLv;
    this.cityLv = cityLv;
    this.provinceLv = provinceLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropMenuMultiLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropMenuMultiLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.drop_menu_multi_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropMenuMultiLevelBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup returns null and the block is left,
    // id still holds that view's ID. For example, with areaLv present and cityLv absent, the
    // message names cityLv and provinceLv is never looked up.
    int id;
    missingId: {
      id = R.id.areaLv;
      ListView areaLv = rootView.findViewById(id);
      if (areaLv == null) {
        break missingId;
      }

      id = R.id.cityLv;
      ListView cityLv = rootView.findViewById(id);
      if (cityLv == null) {
        break missingId;
      }

      id = R.id.provinceLv;
      ListView provinceLv = rootView.findViewById(id);
      if (provinceLv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DropMenuMultiLevelBinding((LinearLayout) rootView, areaLv, cityLv, provinceLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
