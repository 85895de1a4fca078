/*
 * Maps the dialog_operate_two_menu layout, a LinearLayout root with three TextViews, onto a
 * binding object. The inflate overloads produce the tree and hand it to bind, which resolves
 * dismissTv, oneTv and twoTv in that order and throws on the first one missing.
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

public final class DialogOperateTwoMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView twoTv;

  private DialogOperateTwoMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView dismissTv,
      @NonNull TextView oneTv, @NonNull TextView twoTv) {
    this.root = rootView;
    this.dismissTv = dismissTv;
    this.oneTv = oneTv;
    this.twoTv = twoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOperateTwoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateTwoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added to parent
    // as its last child by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_operate_two_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateTwoMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      id = R.id.oneTv;
      TextView oneTv = rootView.findViewById(id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.twoTv;
      TextView twoTv = rootView.findViewById(id);
      if (twoTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new DialogOperateTwoMenuBinding((LinearLayout) rootView, dismissTv, oneTv, twoTv);
    }
    // If oneTv were absent, id would still hold R.id.oneTv here and the message would carry that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
