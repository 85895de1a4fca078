/*
 * Gives typed access to the views of the activity_bind_phone layout. Both inflate methods inflate
 * that layout and pass its root to bind, and bind can also take a view inflated elsewhere. bind
 * looks up six child views by ID in a fixed order and throws on the first one not found. Otherwise
 * it builds an instance whose getRoot returns the LinearLayout root.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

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

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtn,
      @NonNull EditText loginPhoneEdit, @NonNull TitleBar loginToolbar,
      @NonNull LinearLayout passwordFreeLl, @NonNull EditText verifyEt, @NonNull TextView verifyTv) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the parent can supply layout
    // params while attachment still follows the caller's flag. A true flag needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view not
    // found. For example, with loginPhoneEdit absent, id holds R.id.loginPhoneEdit and the four
    // later lookups never run.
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

      // The cast requires the root passed in to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, loginBtn, loginPhoneEdit,
          loginToolbar, passwordFreeLl, verifyEt, verifyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
