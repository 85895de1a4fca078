/*
 * Inflates or binds the item_adopt_condition layout and exposes its LinearLayout root plus the one
 * CheckBox inside it. Each inflate overload builds the tree, attaches it if asked, then delegates
 * to bind. bind looks the CheckBox up by id and throws a NullPointerException naming that id when
 * it is absent.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemAdoptConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox adoptCondCheckBox;

  private ItemAdoptConditionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox adoptCondCb) {
    this.root = rootView;
    this.adoptCondCheckBox = adoptCondCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAdoptConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdoptConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_adopt_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdoptConditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adoptCondCb;
      // findViewById searches rootView and all its descendants, so the CheckBox may sit at any
      // depth. The field adoptCondCheckBox is filled from resource id adoptCondCb.
      CheckBox adoptCondCheckBox = rootView.findViewById(id);
      if (adoptCondCheckBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAdoptConditionBinding((LinearLayout) rootView, adoptCondCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
