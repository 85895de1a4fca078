/*
 * Binds the dialog_vaild_code_custom layout, which holds a close icon, an EditText verifyEt and
 * three text views. Inflating goes through inflate into bind, and bind looks up all five ids
 * before building the binding, throwing at the first one it cannot find. The binding keeps only
 * references; reading verifyEt's text or wiring clicks is left to callers.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogVaildCodeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * The only editable view; because it is typed as EditText, bind requires the view found for this
   * id to be one.
   */
  @NonNull
  public final EditText verifyEt;

  @NonNull
  public final TextView verifyTv;

  private DialogVaildCodeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView confirmTv, @NonNull TextView tipsTv,
      @NonNull EditText verifyEt, @NonNull TextView verifyTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.tipsTv = tipsTv;
    this.verifyEt = verifyEt;
    this.verifyTv = verifyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVaildCodeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVaildCodeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.dialog_vaild_code_custom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVaildCodeCustomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Example: closeIv and confirmTv are found but tipsTv is absent; id is R.id.tipsTv at the
    // break, the later lookups are skipped, and the message names tipsTv.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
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

      return new DialogVaildCodeCustomBinding((LinearLayout) rootView, closeIv, confirmTv, tipsTv,
          verifyEt, verifyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
