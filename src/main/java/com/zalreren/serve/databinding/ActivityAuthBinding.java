/*
 * Binds the views of the activity_auth layout into final fields so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind. bind looks up the eleven child views by id
 * and wraps them, together with the root, in one immutable instance. An instance is built only
 * after every lookup succeeds, so no field is ever null. The first id that is not found stops the
 * lookups and becomes the exception message.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.serve.R;

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts the inflated view to LinearLayout, so
   * a layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from R.id.authBar. Each public field is filled from the id matching its constructor
   * parameter name: for example, tipLabel comes from R.id.authTipTv and tipText from R.id.authTip.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText idCardEdit;

  @NonNull
  public final LinearLayout idCardRoot;

  @NonNull
  public final ImageView idImageA;

  @NonNull
  public final ImageView idImageB;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LinearLayout nameRoot;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final ConstraintLayout tipRoot;

  @NonNull
  public final TextView tipLabel;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull TitleBar authBar,
      @NonNull EditText authIdCard, @NonNull LinearLayout authIdCardRoot,
      @NonNull ImageView authIdImgA, @NonNull ImageView authIdImgB, @NonNull EditText authName,
      @NonNull LinearLayout authNameRoot, @NonNull TextView authTip, @NonNull ImageView authTipIv,
      @NonNull ConstraintLayout authTipRoot, @NonNull TextView authTipTv) {
    this.root = rootView;
    this.titleBar = authBar;
    this.idCardEdit = authIdCard;
    this.idCardRoot = authIdCardRoot;
    this.idImageA = authIdImgA;
    this.idImageB = authIdImgB;
    this.nameEdit = authName;
    this.nameRoot = authNameRoot;
    this.tipText = authTip;
    this.tipImage = authTipIv;
    this.tipRoot = authTipRoot;
    this.tipLabel = authTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the inflater
    // from attaching. Attaching is done by hand below, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order. If both authIdImgA and authIdImgB were absent, id would still
    // hold R.id.authIdImgA at the break, so only that name is reported.
    missingId: {
      id = R.id.authBar;
      TitleBar authBar = rootView.findViewById(id);
      if (authBar == null) {
        break missingId;
      }

      id = R.id.authIdCard;
      EditText authIdCard = rootView.findViewById(id);
      if (authIdCard == null) {
        break missingId;
      }

      id = R.id.authIdCardRoot;
      LinearLayout authIdCardRoot = rootView.findViewById(id);
      if (authIdCardRoot == null) {
        break missingId;
      }

      id = R.id.authIdImgA;
      ImageView authIdImgA = rootView.findViewById(id);
      if (authIdImgA == null) {
        break missingId;
      }

      id = R.id.authIdImgB;
      ImageView authIdImgB = rootView.findViewById(id);
      if (authIdImgB == null) {
        break missingId;
      }

      id = R.id.authName;
      EditText authName = rootView.findViewById(id);
      if (authName == null) {
        break missingId;
      }

      id = R.id.authNameRoot;
      LinearLayout authNameRoot = rootView.findViewById(id);
      if (authNameRoot == null) {
        break missingId;
      }

      id = R.id.authTip;
      TextView authTip = rootView.findViewById(id);
      if (authTip == null) {
        break missingId;
      }

      id = R.id.authTipIv;
      ImageView authTipIv = rootView.findViewById(id);
      if (authTipIv == null) {
        break missingId;
      }

      id = R.id.authTipRoot;
      ConstraintLayout authTipRoot = rootView.findViewById(id);
      if (authTipRoot == null) {
        break missingId;
      }

      id = R.id.authTipTv;
      TextView authTipTv = rootView.findViewById(id);
      if (authTipTv == null) {
        break missingId;
      }

      return new ActivityAuthBinding((LinearLayout) rootView, authBar, authIdCard, authIdCardRoot,
          authIdImgA, authIdImgB, authName, authNameRoot, authTip, authTipIv, authTipRoot,
          authTipTv);
    }
    // getResourceName turns the int id into its full resource name, which makes the message say
    // which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
