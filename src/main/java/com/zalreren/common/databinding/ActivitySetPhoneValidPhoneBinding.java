/*
 * Wraps the activity_set_phone_valid_phone layout in an object that holds typed references to its
 * LinearLayout root and seven child views. The fields, ids and lookup order match
 * ActivitySetPassValidPhoneBinding; only the inflated layout differs. Both inflate overloads end
 * in bind, which builds the object only after every view is found, so no public field is ever
 * null. The first id that cannot be found stops the lookup and raises a NullPointerException
 * naming it.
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

public final class ActivitySetPhoneValidPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TitleBar loginToolbar;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final LinearLayout passwordFreeLl;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final EditText verifyEt;

  @NonNull
  public final TextView verifyTv;

  private ActivitySetPhoneValidPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactTv, @NonNull TitleBar loginToolbar, @NonNull Button nextBtn,
      @NonNull LinearLayout passwordFreeLl, @NonNull TextView phoneTv, @NonNull EditText verifyEt,
      @NonNull TextView verifyTv) {
    this.rootView = rootView;
    this.contactTv = contactTv;
    this.loginToolbar = loginToolbar;
    this.nextBtn = nextBtn;
    this.passwordFreeLl = passwordFreeLl;
    this.phoneTv = phoneTv;
    this.verifyEt = verifyEt;
    this.verifyTv = verifyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhoneValidPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhoneValidPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new layout root and not the parent;
    // when attachToParent is set, the view is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_set_phone_valid_phone, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhoneValidPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null result jumps past the constructor to the error path below, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.contactTv;
      TextView contactTv = rootView.findViewById(id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.loginToolbar;
      TitleBar loginToolbar = rootView.findViewById(id);
      if (loginToolbar == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.passwordFreeLl;
      LinearLayout passwordFreeLl = rootView.findViewById(id);
      if (passwordFreeLl == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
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

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all seven
      // children exist.
      return new ActivitySetPhoneValidPhoneBinding((LinearLayout) rootView, contactTv, loginToolbar,
          nextBtn, passwordFreeLl, phoneTv, verifyEt, verifyTv);
    }
    // The error path is reached only by a break, so id always names the first view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
