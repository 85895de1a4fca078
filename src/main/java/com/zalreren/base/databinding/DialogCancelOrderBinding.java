/*
 * Gives typed access to the dialog_cancel_order layout: a title, an EditText for the reason, and
 * cancel and save TextViews under a LinearLayout root. Inflation goes through bind, which requires
 * all four children and throws otherwise.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelView;

  /**
   * Bound from R.id.cancelReasonEdit, while cancelView comes from R.id.cancel, so the two
   * cancel-named ids point at different widgets.
   */
  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final TextView titleView;

  private DialogCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText cancelReasonEdit, @NonNull TextView save, @NonNull TextView titleTv) {
    this.root = rootView;
    this.cancelView = cancel;
    this.reasonEdit = cancelReasonEdit;
    this.saveView = save;
    this.titleView = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand afterwards. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the resource id that was not found.
    int id;
    // Lookups stop at the first absent id, so callers never receive a binding with a null field.
    // For example, a layout without save throws before titleTv is looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelReasonEdit;
      EditText cancelReasonEdit = rootView.findViewById(id);
      if (cancelReasonEdit == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogCancelOrderBinding((LinearLayout) rootView, cancel, cancelReasonEdit, save,
          titleTv);
    }
    // The message uses the resource entry name from getResourceName, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
