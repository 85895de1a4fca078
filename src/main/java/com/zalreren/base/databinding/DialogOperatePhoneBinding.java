/*
 * Binds the dialog_operate_phone layout, a LinearLayout root with the TextViews callTv and
 * dismissTv. bind looks them up in that order and returns a binding only when both are found;
 * otherwise it throws a NullPointerException naming the missing id. Both inflate overloads rely on
 * this same check.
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

public final class DialogOperatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final TextView dismissTv;

  private DialogOperatePhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView callTv,
      @NonNull TextView dismissTv) {
    this.rootView = rootView;
    this.callTv = callTv;
    this.dismissTv = dismissTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_operate_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperatePhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.callTv;
      TextView callTv = rootView.findViewById(id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      // The private constructor is reached only here, after both lookups succeeded, so callTv and
      // dismissTv are never null on a returned instance.
      return new DialogOperatePhoneBinding((LinearLayout) rootView, callTv, dismissTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
