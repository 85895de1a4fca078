/*
 * Connects the activity_login layout to typed references for nineteen children looked up by ID,
 * plus the root. inflate builds the tree and passes its root to bind, which finds each child in a
 * fixed order and passes all of them by position to the private constructor, giving an immutable
 * binding. The root fills two fields, rootView and loginRoot. Any child not found aborts the bind
 * with an exception naming its ID.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;
import com.zalreren.pethelper.view.rotate3D.Rotate3DLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetPasswordTv;

  @NonNull
  public final TextView freePasswordTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button loginPasswordBtn;

  @NonNull
  public final EditText loginPhoneEdit;

  @NonNull
  public final LinearLayout loginQQ;

  /**
   * Holds the same LinearLayout object as rootView; bind takes it from the root itself rather than
   * from an ID lookup.
   */
  @NonNull
  public final LinearLayout loginRoot;

  @NonNull
  public final Rotate3DLayout loginRotateRoot;

  @NonNull
  public final LinearLayout loginSina;

  @NonNull
  public final TitleBar loginToolbar;

  @NonNull
  public final LinearLayout loginWx;

  @NonNull
  public final RelativeLayout passWordLogin;

  @NonNull
  public final LinearLayout protocolLl;

  @NonNull
  public final TextView protocolPrivacyTv;

  @NonNull
  public final TextView protocolSelTv;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final EditText verifyEt;

  @NonNull
  public final TextView verifyTv;

  /**
   * Arguments are matched by position only, and many share a type: six TextViews, four EditTexts
   * and five LinearLayouts besides the root. Reordering parameters here, or in the call in bind,
   * still compiles but wires views to the wrong fields.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView forgetPasswordTv,
      @NonNull TextView freePasswordTv, @NonNull Button loginBtn, @NonNull Button loginPasswordBtn,
      @NonNull EditText loginPhoneEdit, @NonNull LinearLayout loginQQ,
      @NonNull LinearLayout loginRoot, @NonNull Rotate3DLayout loginRotateRoot,
      @NonNull LinearLayout loginSina, @NonNull TitleBar loginToolbar,
      @NonNull LinearLayout loginWx, @NonNull RelativeLayout passWordLogin,
      @NonNull LinearLayout protocolLl, @NonNull TextView protocolPrivacyTv,
      @NonNull TextView protocolSelTv, @NonNull TextView protocolTv, @NonNull EditText userName,
      @NonNull EditText userPassword, @NonNull EditText verifyEt, @NonNull TextView verifyTv) {
    this.rootView = rootView;
    this.forgetPasswordTv = forgetPasswordTv;
    this.freePasswordTv = freePasswordTv;
    this.loginBtn = loginBtn;
    this.loginPasswordBtn = loginPasswordBtn;
    this.loginPhoneEdit = loginPhoneEdit;
    this.loginQQ = loginQQ;
    this.loginRoot = loginRoot;
    this.loginRotateRoot = loginRotateRoot;
    this.loginSina = loginSina;
    this.loginToolbar = loginToolbar;
    this.loginWx = loginWx;
    this.passWordLogin = passWordLogin;
    this.protocolLl = protocolLl;
    this.protocolPrivacyTv = protocolPrivacyTv;
    this.protocolSelTv = protocolSelTv;
    this.protocolTv = protocolTv;
    this.userName = userName;
    this.userPassword = userPassword;
    this.verifyEt = verifyEt;
    this.verifyTv = verifyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; a non-null parent only shapes the root's layout params.
    // addView attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id tracks the ID of the most recent lookup, so when a lookup fails and breaks out of the
    // block it identifies that view for the error message. Lookups run in this order and stop at
    // the first failure.
    int id;
    missingId: {
      id = R.id.forgetPasswordTv;
      TextView forgetPasswordTv = rootView.findViewById(id);
      if (forgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.freePasswordTv;
      TextView freePasswordTv = rootView.findViewById(id);
      if (freePasswordTv == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginPasswordBtn;
      Button loginPasswordBtn = rootView.findViewById(id);
      if (loginPasswordBtn == null) {
        break missingId;
      }

      id = R.id.loginPhoneEdit;
      EditText loginPhoneEdit = rootView.findViewById(id);
      if (loginPhoneEdit == null) {
        break missingId;
      }

      id = R.id.loginQQ;
      LinearLayout loginQQ = rootView.findViewById(id);
      if (loginQQ == null) {
        break missingId;
      }

      // loginRoot is the root cast directly, with no lookup and no change to id. A root that is
      // not a LinearLayout fails here with ClassCastException rather than with the missing-view
      // message.
      LinearLayout loginRoot = (LinearLayout) rootView;

      id = R.id.loginRotateRoot;
      // The typed local makes the assignment check the class. A view found under this ID that is
      // not a Rotate3DLayout throws ClassCastException, not the missing-view exception, and the
      // same holds for TitleBar below.
      Rotate3DLayout loginRotateRoot = rootView.findViewById(id);
      if (loginRotateRoot == null) {
        break missingId;
      }

      id = R.id.loginSina;
      LinearLayout loginSina = rootView.findViewById(id);
      if (loginSina == null) {
        break missingId;
      }

      id = R.id.loginToolbar;
      TitleBar loginToolbar = rootView.findViewById(id);
      if (loginToolbar == null) {
        break missingId;
      }

      id = R.id.loginWx;
      LinearLayout loginWx = rootView.findViewById(id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.passWordLogin;
      RelativeLayout passWordLogin = rootView.findViewById(id);
      if (passWordLogin == null) {
        break missingId;
      }

      id = R.id.protocolLl;
      LinearLayout protocolLl = rootView.findViewById(id);
      if (protocolLl == null) {
        break missingId;
      }

      id = R.id.protocolPrivacyTv;
      TextView protocolPrivacyTv = rootView.findViewById(id);
      if (protocolPrivacyTv == null) {
        break missingId;
      }

      id = R.id.protocolSelTv;
      TextView protocolSelTv = rootView.findViewById(id);
      if (protocolSelTv == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = rootView.findViewById(id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPassword;
      EditText userPassword = rootView.findViewById(id);
      if (userPassword == null) {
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

      // rootView is passed both as the root and again, through loginRoot, as a view argument.
      return new ActivityLoginBinding((LinearLayout) rootView, forgetPasswordTv, freePasswordTv,
          loginBtn, loginPasswordBtn, loginPhoneEdit, loginQQ, loginRoot, loginRotateRoot,
          loginSina, loginToolbar, loginWx, passWordLogin, protocolLl, protocolPrivacyTv,
          protocolSelTv, protocolTv, userName, userPassword, verifyEt, verifyTv);
    }
    // For example, a layout lacking userName reaches here with id equal to R.id.userName, and
    // getResourceName gives its full package:id/userName form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
