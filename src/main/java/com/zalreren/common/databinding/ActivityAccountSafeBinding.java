/*
 * Binds an activity layout with a LinearLayout root and fifteen child views: seven
 * RelativeLayouts, four ImageViews and four TextViews. inflate creates the view and passes it to
 * bind, which looks up every child by id in a fixed order. bind stops at the first absent child
 * and throws with its resource name. The constructor is called only when all lookups succeed, so
 * every public field is non-null on any returned binding.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout authRelativeLayout;

  @NonNull
  public final RelativeLayout modifyPassRelativeLayout;

  @NonNull
  public final ImageView modifyTelImageView;

  @NonNull
  public final RelativeLayout modifyTelRelativeLayout;

  @NonNull
  public final RelativeLayout offRelativeLayout;

  @NonNull
  public final ImageView qqImageView;

  @NonNull
  public final RelativeLayout qqRelativeLayout;

  @NonNull
  public final TextView qqTextView;

  @NonNull
  public final TextView telTextView;

  @NonNull
  public final ImageView wbImageView;

  @NonNull
  public final RelativeLayout wbRelativeLayout;

  @NonNull
  public final TextView wbTextView;

  @NonNull
  public final ImageView wxImageView;

  @NonNull
  public final RelativeLayout wxRelativeLayout;

  @NonNull
  public final TextView wxTextView;

  /**
   * Parameters are positional and several share a type. Swapping two RelativeLayout or TextView
   * arguments in the call from bind would still compile but would wire the wrong views to fields,
   * so the order must match the assignments below.
   */
  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout authRl,
      @NonNull RelativeLayout modifyPassRl, @NonNull ImageView modifyTelIv,
      @NonNull RelativeLayout modifyTelRl,
      @NonNull RelativeLayout offRl, @NonNull ImageView qqIv,
      @NonNull RelativeLayout qqRl, @NonNull TextView qqTv,
      @NonNull TextView telTv, @NonNull ImageView wbIv,
      @NonNull RelativeLayout wbRl, @NonNull TextView wbTv,
      @NonNull ImageView wxIv, @NonNull RelativeLayout wxRl,
      @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.authRelativeLayout = authRl;
    this.modifyPassRelativeLayout = modifyPassRl;
    this.modifyTelImageView = modifyTelIv;
    this.modifyTelRelativeLayout = modifyTelRl;
    this.offRelativeLayout = offRl;
    this.qqImageView = qqIv;
    this.qqRelativeLayout = qqRl;
    this.qqTextView = qqTv;
    this.telTextView = telTv;
    this.wbImageView = wbIv;
    this.wbRelativeLayout = wbRl;
    this.wbTextView = wbTv;
    this.wxImageView = wxIv;
    this.wxRelativeLayout = wxRl;
    this.wxTextView = wxTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if any, only sets layout params during inflation. addView does the attaching, so a
    // null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it holds exactly the
    // id that came back null. For example, if qqTv is absent, authRl through qqRl were already
    // found and the message names qqTv.
    missingId: {
      // The order of lookups decides which id is reported when several are missing. With both
      // offRl and wxTv absent, only offRl appears in the message.
      id = R.id.authRl;
      RelativeLayout authRelativeLayout = rootView.findViewById(id);
      if (authRelativeLayout == null) {
        break missingId;
      }

      id = R.id.modifyPassRl;
      RelativeLayout modifyPassRelativeLayout = rootView.findViewById(id);
      if (modifyPassRelativeLayout == null) {
        break missingId;
      }

      id = R.id.modifyTelIv;
      ImageView modifyTelImageView = rootView.findViewById(id);
      if (modifyTelImageView == null) {
        break missingId;
      }

      id = R.id.modifyTelRl;
      RelativeLayout modifyTelRelativeLayout = rootView.findViewById(id);
      if (modifyTelRelativeLayout == null) {
        break missingId;
      }

      id = R.id.offRl;
      RelativeLayout offRelativeLayout = rootView.findViewById(id);
      if (offRelativeLayout == null) {
        break missingId;
      }

      id = R.id.qqIv;
      ImageView qqImageView = rootView.findViewById(id);
      if (qqImageView == null) {
        break missingId;
      }

      id = R.id.qqRl;
      RelativeLayout qqRelativeLayout = rootView.findViewById(id);
      if (qqRelativeLayout == null) {
        break missingId;
      }

      id = R.id.qqTv;
      TextView qqTextView = rootView.findViewById(id);
      if (qqTextView == null) {
        break missingId;
      }

      id = R.id.telTv;
      TextView telTextView = rootView.findViewById(id);
      if (telTextView == null) {
        break missingId;
      }

      id = R.id.wbIv;
      ImageView wbImageView = rootView.findViewById(id);
      if (wbImageView == null) {
        break missingId;
      }

      id = R.id.wbRl;
      RelativeLayout wbRelativeLayout = rootView.findViewById(id);
      if (wbRelativeLayout == null) {
        break missingId;
      }

      id = R.id.wbTv;
      TextView wbTextView = rootView.findViewById(id);
      if (wbTextView == null) {
        break missingId;
      }

      id = R.id.wxIv;
      ImageView wxImageView = rootView.findViewById(id);
      if (wxImageView == null) {
        break missingId;
      }

      id = R.id.wxRl;
      RelativeLayout wxRelativeLayout = rootView.findViewById(id);
      if (wxRelativeLayout == null) {
        break missingId;
      }

      id = R.id.wxTv;
      TextView wxTextView = rootView.findViewById(id);
      if (wxTextView == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list and the lookup order above.
      // The root is cast rather than found, so a root that is not a LinearLayout throws
      // ClassCastException only after all fifteen lookups pass.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, authRelativeLayout,
          modifyPassRelativeLayout, modifyTelImageView, modifyTelRelativeLayout, offRelativeLayout,
          qqImageView, qqRelativeLayout, qqTextView, telTextView, wbImageView, wbRelativeLayout,
          wbTextView, wxImageView, wxRelativeLayout, wxTextView);
    }
    // getResourceName gives the package-qualified name of the failing id for the message, and the
    // NullPointerException carries it to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
