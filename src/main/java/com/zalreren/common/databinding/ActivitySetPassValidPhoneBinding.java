/*
 * Wraps the activity_set_pass_valid_phone layout in an object that holds typed references to its
 * LinearLayout root and seven child views. Both inflate overloads end in bind. bind looks each
 * view up by id in a fixed order and calls the private constructor only once all of them are
 * found, so every public field is non-null for the life of the object. The lookup stops at the
 * first missing view and throws a NullPointerException that carries that id's resource name.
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

public final class ActivitySetPassValidPhoneBinding implements ViewBinding {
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

  private ActivitySetPassValidPhoneBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySetPassValidPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPassValidPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here and done by hand below, so the returned root is the
    // inflated view itself rather than the parent, which is what bind needs; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_set_pass_valid_phone, parent, false);
    // If attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPassValidPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so reaching the constructor
    // call means all seven lookups succeeded.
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

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException even when every id is found.
      return new ActivitySetPassValidPhoneBinding((LinearLayout) rootView, contactTv, loginToolbar,
          nextBtn, passwordFreeLl, phoneTv, verifyEt, verifyTv);
    }
    // getResourceName gives the full package:type/entry form, so a missing nextBtn is reported as
    // something like "...:id/nextBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
