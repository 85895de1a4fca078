/*
 * Binds the phone-change layout to six typed child views: two EditText fields, a TextView, a
 * Button, a title bar and an inner LinearLayout. Through inflate or bind, the children are looked
 * up one by one, and the binding is built only when all are present, so its public fields are
 * never null. getRoot returns the outer LinearLayout passed to bind.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText loginPhoneEdit;

  @NonNull
  public final TitleBar loginToolbar;

  @NonNull
  public final LinearLayout passwordFreeLl;

  @NonNull
  public final EditText verifyEt;

  @NonNull
  public final TextView verifyTv;

  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtn,
      @NonNull EditText loginPhoneEdit, @NonNull TitleBar loginToolbar,
      @NonNull LinearLayout passwordFreeLl, @NonNull EditText verifyEt, @NonNull TextView verifyTv) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginPhoneEdit = loginPhoneEdit;
    this.loginToolbar = loginToolbar;
    this.passwordFreeLl = passwordFreeLl;
    this.verifyEt = verifyEt;
    this.verifyTv = verifyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form has no parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the inflated root for bind. A non-null
    // parent still supplies layout params, and parent must be non-null if attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loginBtn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginPhoneEdit;
      EditText loginPhoneEdit = rootView.findViewById(id);
      if (loginPhoneEdit == null) {
        break missingId;
      }

      id = R.id.loginToolbar;
      TitleBar loginToolbar = rootView.findViewById(id);
      if (loginToolbar == null) {
        break missingId;
      }

      id = R.id.passwordFreeLl;
      LinearLayout passwordFreeLl = rootView.findViewById(id);
      if (passwordFreeLl == null) {
        break missingId;
      }

      id = R.id.verifyEt;
      EditText verifyEt = rootView.findViewById(id);
      if (verifyEt == null) {
        break missingId;
      }

      id = R.id.verifyTv;
      TextView verifyTv = rootView.findViewById(id);
      if (verifyTv == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout; otherwise ClassCastException
      // is thrown here.
      return new ActivityModifyPhoneBinding((LinearLayout) rootView, loginBtn, loginPhoneEdit,
          loginToolbar, passwordFreeLl, verifyEt, verifyTv);
    }
    // Across the six lookups, id names whichever one failed first. For example, if the root holds
    // loginBtn and loginPhoneEdit but not loginToolbar, the message names loginToolbar and the
    // remaining three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
