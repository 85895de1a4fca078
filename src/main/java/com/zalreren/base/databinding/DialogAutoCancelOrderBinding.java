/*
 * Wraps the dialog_auto_cancel_order layout in a holder whose four child fields and LinearLayout
 * root are fixed at construction. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by resource id and either returns a complete binding or throws, so no
 * field of a constructed binding is left null.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogAutoCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final TextView titleView;

  private DialogAutoCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView rcv, @NonNull TextView save, @NonNull TextView titleTv) {
    this.root = rootView;
    this.cancelView = cancel;
    this.recyclerView = rcv;
    this.saveView = save;
    this.titleView = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAutoCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout's own root as the returned view, which
    // bind casts to LinearLayout. The parent is still passed so its layout params apply. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_auto_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoCancelOrderBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the resource id that was not found.
    int id;
    // Each lookup checks one id in turn, and the first null jumps past the return. A layout
    // lacking rcv is reported as rcv, even though titleTv was never checked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = rootView.findViewById(id);
      if (rcv == null) {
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

      return new DialogAutoCancelOrderBinding((LinearLayout) rootView, cancel, rcv, save, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
