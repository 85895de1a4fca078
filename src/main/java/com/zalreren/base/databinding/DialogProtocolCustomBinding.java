/*
 * Holds typed references to the four text views of the dialog_protocol_custom layout, whose root
 * is a LinearLayout. The inflate overloads build the view tree and pass it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind looks up each child by ID and creates the instance
 * only when all four are found, so no field is ever null.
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

public final class DialogProtocolCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView proAgreeTv;

  @NonNull
  public final TextView proNoAgreeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView contentTv;

  private DialogProtocolCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView proAgreeTv, @NonNull TextView proNoAgreeTv, @NonNull TextView titleTv,
      @NonNull TextView contentTv) {
    this.root = rootView;
    this.proAgreeTv = proAgreeTv;
    this.proNoAgreeTv = proNoAgreeTv;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogProtocolCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_protocol_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.proAgree;
      TextView proAgreeTv = rootView.findViewById(id);
      if (proAgreeTv == null) {
        break missingId;
      }

      // proNoAgreeTv is looked up under proNoAgree, after proAgree, so when both are missing the
      // message names proAgree.
      id = R.id.proNoAgree;
      TextView proNoAgreeTv = rootView.findViewById(id);
      if (proNoAgreeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // contentTv is bound to the view whose ID is tv.
      id = R.id.tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      return new DialogProtocolCustomBinding((LinearLayout) rootView, proAgreeTv, proNoAgreeTv,
          titleTv, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
