/*
 * Binds the item_account_kind layout, whose root is a ConstraintLayout, to five typed child views:
 * a nested ConstraintLayout, two ImageViews, a LinearLayout and a TextView. Callers either inflate
 * a new tree or bind an existing root. Both routes end in bind, which checks each child in
 * declaration order and throws on the first absent one, so a returned holder never carries a null
 * field.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemAccountKindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout kindCsl;

  @NonNull
  public final ImageView kindIv;

  @NonNull
  public final LinearLayout kindLl;

  @NonNull
  public final TextView kindName;

  @NonNull
  public final ImageView kindSelIv;

  private ItemAccountKindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout kindCsl, @NonNull ImageView kindIv, @NonNull LinearLayout kindLl,
      @NonNull TextView kindName, @NonNull ImageView kindSelIv) {
    this.rootView = rootView;
    this.kindCsl = kindCsl;
    this.kindIv = kindIv;
    this.kindLl = kindLl;
    this.kindName = kindName;
    this.kindSelIv = kindSelIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the call returns the inflated root itself; the parent is still used
    // to build its layout params.
    View root = inflater.inflate(R.layout.item_account_kind, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountKindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.kindCsl;
      ConstraintLayout kindCsl = rootView.findViewById(id);
      if (kindCsl == null) {
        break missingId;
      }

      id = R.id.kindIv;
      ImageView kindIv = rootView.findViewById(id);
      if (kindIv == null) {
        break missingId;
      }

      id = R.id.kindLl;
      LinearLayout kindLl = rootView.findViewById(id);
      if (kindLl == null) {
        break missingId;
      }

      id = R.id.kindName;
      TextView kindName = rootView.findViewById(id);
      if (kindName == null) {
        break missingId;
      }

      id = R.id.kindSelIv;
      ImageView kindSelIv = rootView.findViewById(id);
      if (kindSelIv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if bind is given a view
      // of another type. kindCsl, by contrast, comes from the id lookup above, independently of
      // the root.
      return new ItemAccountKindBinding((ConstraintLayout) rootView, kindCsl, kindIv, kindLl,
          kindName, kindSelIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
