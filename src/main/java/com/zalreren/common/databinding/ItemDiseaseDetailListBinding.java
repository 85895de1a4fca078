/*
 * Binds the item_disease_detail_list layout, whose root must be a LinearLayout, to a single
 * TextView field. The inflate overloads create the layout and delegate to bind, which either
 * returns a filled binding or throws NullPointerException.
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

/**
 * Binding for item_disease_detail_list.
 */
public final class ItemDiseaseDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diseaseDetailName;

  private ItemDiseaseDetailListBinding(@NonNull LinearLayout rootView, @NonNull TextView diseaseDetailName) {
    this.rootView = rootView;
    this.diseaseDetailName = diseaseDetailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root is always detached at this
    // point and is attached only by the addView below.
    View root = inflater.inflate(R.layout.item_disease_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseDetailListBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    missingId: {
      id = R.id.diseaseDetailName;
      // findViewById searches the root and its descendants. If the view with this id is not a
      // TextView, the assignment fails with ClassCastException.
      TextView diseaseDetailName = rootView.findViewById(id);
      if (diseaseDetailName == null) {
        break missingId;
      }

      return new ItemDiseaseDetailListBinding((LinearLayout) rootView, diseaseDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
