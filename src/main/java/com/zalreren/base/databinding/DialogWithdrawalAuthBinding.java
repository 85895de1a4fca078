/*
 * Gives typed access to the five required children of the dialog_withdrawal_auth layout: two image
 * views, authBg and authClose, and three text views. Both inflate overloads end in bind. bind
 * finds each id in turn and constructs the binding only when all are present; otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogWithdrawalAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authAgree;

  @NonNull
  public final ImageView authBg;

  @NonNull
  public final ImageView authClose;

  @NonNull
  public final TextView authTips;

  @NonNull
  public final TextView authType;

  private DialogWithdrawalAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authAgree, @NonNull ImageView authBg, @NonNull ImageView authClose,
      @NonNull TextView authTips, @NonNull TextView authType) {
    this.rootView = rootView;
    this.authAgree = authAgree;
    this.authBg = authBg;
    this.authClose = authClose;
    this.authTips = authTips;
    this.authType = authType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdrawal_auth, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind, so a failing bind leaves the root
      // already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Example: if authAgree is absent, the break fires on the first check with id equal to
    // R.id.authAgree, so authBg, authClose and the rest are never searched.
    missingId: {
      id = R.id.authAgree;
      TextView authAgree = rootView.findViewById(id);
      if (authAgree == null) {
        break missingId;
      }

      id = R.id.authBg;
      ImageView authBg = rootView.findViewById(id);
      if (authBg == null) {
        break missingId;
      }

      id = R.id.authClose;
      ImageView authClose = rootView.findViewById(id);
      if (authClose == null) {
        break missingId;
      }

      id = R.id.authTips;
      TextView authTips = rootView.findViewById(id);
      if (authTips == null) {
        break missingId;
      }

      id = R.id.authType;
      TextView authType = rootView.findViewById(id);
      if (authType == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed.
      return new DialogWithdrawalAuthBinding((LinearLayout) rootView, authAgree, authBg, authClose,
          authTips, authType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
