/*
 * Wraps the item_serve_process layout, whose RelativeLayout root contains one Button with id btn,
 * exposed here as the field button. Both inflate overloads inflate the layout and then hand the
 * root to bind. bind is also the entry point for a view inflated elsewhere.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemServeProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.btn. The field name differs from the id, so a lookup in bind must use btn, not
   * button.
   */
  @NonNull
  public final Button button;

  private ItemServeProcessBinding(@NonNull RelativeLayout rootView, @NonNull Button btn) {
    this.rootView = rootView;
    this.button = btn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServeProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_serve_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeProcessBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout unchecked. Any other root throws ClassCastException
      // after the button lookup has succeeded.
      return new ItemServeProcessBinding((RelativeLayout) rootView, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
