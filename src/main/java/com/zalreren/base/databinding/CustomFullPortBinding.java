/*
 * Binds the custom_full_port layout: a LinearLayout root holding a TitleBar, a switch TextView and
 * three LinearLayout entries named loginQQ, loginSina and loginWx. The inflate overloads build or
 * attach the tree and hand it to bind. bind resolves the five children in a fixed order and stops
 * at the first missing one. Two ids differ from their field names: tb is stored as titleBar and
 * tv_switch as switchText.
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

import com.hjq.bar.TitleBar;
import com.zalreren.base.R;

public final class CustomFullPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout loginQQ;

  @NonNull
  public final LinearLayout loginSina;

  @NonNull
  public final LinearLayout loginWx;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView switchText;

  /**
   * The parameters keep the id-derived names tb and tvSwitch, while the public fields are titleBar
   * and switchText. Keep both in step when renaming.
   */
  private CustomFullPortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loginQQ,
      @NonNull LinearLayout loginSina, @NonNull LinearLayout loginWx, @NonNull TitleBar tb,
      @NonNull TextView tvSwitch) {
    this.root = rootView;
    this.loginQQ = loginQQ;
    this.loginSina = loginSina;
    this.loginWx = loginWx;
    this.titleBar = tb;
    this.switchText = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only if asked. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.custom_full_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFullPortBinding bind(@NonNull View rootView) {
    LinearLayout loginQQ;
    LinearLayout loginSina;
    LinearLayout loginWx;
    TitleBar tb;
    TextView tvSwitch;
    // Lookups run in the order loginQQ, loginSina, loginWx, tb, tv_switch. If several views are
    // missing, the exception names only the first one reached. For example, a layout lacking both
    // loginSina and tv_switch reports loginSina.
    loginQQ = rootView.findViewById(R.id.loginQQ);
    if (loginQQ == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.loginQQ);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    loginSina = rootView.findViewById(R.id.loginSina);
    if (loginSina == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.loginSina);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    loginWx = rootView.findViewById(R.id.loginWx);
    if (loginWx == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.loginWx);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    tb = rootView.findViewById(R.id.tb);
    if (tb == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tb);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    tvSwitch = rootView.findViewById(R.id.tv_switch);
    if (tvSwitch == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.tv_switch);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // A root that is not a LinearLayout fails here with a ClassCastException, even though all five
    // children were found.
    return new CustomFullPortBinding((LinearLayout) rootView, loginQQ, loginSina, loginWx, tb, tvSwitch);
  }
}
