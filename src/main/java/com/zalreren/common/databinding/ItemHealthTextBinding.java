/*
 * Binds the item_health_text layout: a single TextView found by id under a LinearLayout root. Both
 * inflate overloads end in bind, which either returns the instance or throws an exception naming
 * the missing view's resource.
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

public final class ItemHealthTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView healthText;

  private ItemHealthTextBinding(@NonNull LinearLayout rootView, @NonNull TextView healthText) {
    this.root = rootView;
    this.healthText = healthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHealthTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes from the XML are not
    // applied, so the caller sets layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.healthText;
      TextView healthText = rootView.findViewById(id);
      if (healthText == null) {
        break missingId;
      }

      // The root cast happens only after the TextView is found, so a missing child is reported
      // before a wrong root type could throw ClassCastException.
      return new ItemHealthTextBinding((LinearLayout) rootView, healthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
