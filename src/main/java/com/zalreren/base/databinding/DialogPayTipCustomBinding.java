/*
 * Gives typed access to the two TextViews of the dialog_pay_tip_custom layout under its
 * LinearLayout root. All instances come from bind, which the inflate overloads call after building
 * the tree.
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

public final class DialogPayTipCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView tipTv;

  private DialogPayTipCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull TextView tipTv) {
    this.root = rootView;
    this.confirmTv = confirmTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPayTipCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTipCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root take layout params from the parent while attaching
    // stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.dialog_pay_tip_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTipCustomBinding bind(@NonNull View rootView) {
    int id;
    // confirmTv is checked before tipTv, so if both were missing only confirmTv would be named in
    // the exception.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      return new DialogPayTipCustomBinding((LinearLayout) rootView, confirmTv, tipTv);
    }
    // The message reports the resource name rather than the raw integer ID, which makes the
    // failing layout entry readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
