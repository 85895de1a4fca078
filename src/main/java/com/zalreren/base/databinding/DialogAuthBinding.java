/*
 * Binds the dialog_auth layout: a LinearLayout root with three TextViews found under the ids
 * authCamera, authDismiss and authUpload. They are exposed as cameraButton, dismissButton and
 * uploadButton. Both inflate overloads route through bind, which stops with a NullPointerException
 * at the first id it cannot find.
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

public final class DialogAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Although named as buttons, these fields are typed TextView, and no click listener is attached
   * to them here.
   */
  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView uploadButton;

  /**
   * The constructor parameters keep the id names, and each is stored under its renamed field in
   * the same order.
   */
  private DialogAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView authCamera,
      @NonNull TextView authDismiss, @NonNull TextView authUpload) {
    this.root = rootView;
    this.cameraButton = authCamera;
    this.dismissButton = authDismiss;
    this.uploadButton = authUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then calls addView only when attachToParent is true. A
    // true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthBinding bind(@NonNull View rootView) {
    TextView authCamera;
    TextView authDismiss;
    TextView authUpload;
    authCamera = rootView.findViewById(R.id.authCamera);
    if (authCamera == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.authCamera);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    authDismiss = rootView.findViewById(R.id.authDismiss);
    if (authDismiss == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.authDismiss);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    authUpload = rootView.findViewById(R.id.authUpload);
    if (authUpload == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.authUpload);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // Fails with a ClassCastException if the root of the layout is not a LinearLayout.
    return new DialogAuthBinding((LinearLayout) rootView, authCamera, authDismiss, authUpload);
  }
}
