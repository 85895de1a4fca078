/*
 * Binds activity_find_password: a LinearLayout root holding a TitleBar, a Button, two EditTexts,
 * two TextViews and an inner LinearLayout. inflate inflates the layout detached, adds it to a
 * parent when asked, and passes the root to bind. bind resolves the seven children by id in
 * declaration order. It either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ActivityFindPasswordBinding implements ViewBinding {
  /**
   * Exposed through getRoot; every other field was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView contactTv;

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

  /**
   * Called only from bind. loginPhoneEdit and verifyEt share a type, as do contactTv and verifyTv,
   * so swapping them in the call would still compile.
   */
  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull TextView contactTv, @NonNull EditText loginPhoneEdit,
      @NonNull TitleBar loginToolbar, @NonNull LinearLayout passwordFreeLl,
      @NonNull EditText verifyEt, @NonNull TextView verifyTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.contactTv = contactTv;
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
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than by the inflater, so root stays the
    // layout root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // Outlives the block so that the throw below can report whichever lookup failed.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      // If a non-Button view sits under this id, the cast throws ClassCastException, not the
      // missing-view error.
      Button confirmBtn = (Button) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contactTv;
      TextView contactTv = (TextView) rootView.findViewById(id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.loginPhoneEdit;
      EditText loginPhoneEdit = (EditText) rootView.findViewById(id);
      if (loginPhoneEdit == null) {
        break missingId;
      }

      id = R.id.loginToolbar;
      TitleBar loginToolbar = (TitleBar) rootView.findViewById(id);
      if (loginToolbar == null) {
        break missingId;
      }

      id = R.id.passwordFreeLl;
      LinearLayout passwordFreeLl = (LinearLayout) rootView.findViewById(id);
      if (passwordFreeLl == null) {
        break missingId;
      }

      id = R.id.verifyEt;
      EditText verifyEt = (EditText) rootView.findViewById(id);
      if (verifyEt == null) {
        break missingId;
      }

      id = R.id.verifyTv;
      TextView verifyTv = (TextView) rootView.findViewById(id);
      if (verifyTv == null) {
        break missingId;
      }

      // All seven lookups succeeded. rootView must be a LinearLayout for this cast.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, confirmBtn, contactTv,
          loginPhoneEdit, loginToolbar, passwordFreeLl, verifyEt, verifyTv);
    }
    // Example: if verifyEt is absent, the first five lookups pass and id is R.id.verifyEt.
    // verifyTv is never looked up, and the message ends in id/verifyEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
