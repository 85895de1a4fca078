/*
 * Binds the activity_convert_suc layout: thirteen required views and one included layout under a
 * LinearLayout root, with the included part wrapped in an ItemConvertBinding. inflate creates the
 * tree detached and passes its root to bind. bind resolves the fourteen ids in a fixed order and
 * stores the nested binding for the include. It then either constructs the object or throws a
 * NullPointerException naming the first absent id. All fields are public and final, set once in
 * the private constructor.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityConvertSucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addrTv;

  @NonNull
  public final TextView completeTimeTv;

  /**
   * A nested binding rather than a View; the included layout's children are reached through it.
   */
  @NonNull
  public final ItemConvertBinding confirmConvert;

  @NonNull
  public final TextView currencyPayTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final LinearLayout moneyPayLl;

  @NonNull
  public final TextView moneyPayTv;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final TextView payTypeTv;

  /**
   * Here rootLl is a NestedScrollView, a descendant separate from the LinearLayout root returned
   * by getRoot.
   */
  @NonNull
  public final NestedScrollView rootLl;

  @NonNull
  public final TextView shopCreateTimeTv;

  @NonNull
  public final TextView shopIdTv;

  @NonNull
  public final TextView shopTotalTv;

  @NonNull
  public final TextView sweetPayTv;

  private ActivityConvertSucBinding(@NonNull LinearLayout rootView, @NonNull TextView addrTv,
      @NonNull TextView completeTimeTv, @NonNull ItemConvertBinding confirmConvert,
      @NonNull TextView currencyPayTv, @NonNull TextView desTv, @NonNull LinearLayout moneyPayLl,
      @NonNull TextView moneyPayTv, @NonNull TextView payTimeTv, @NonNull TextView payTypeTv,
      @NonNull NestedScrollView rootLl, @NonNull TextView shopCreateTimeTv,
      @NonNull TextView shopIdTv, @NonNull TextView shopTotalTv, @NonNull TextView sweetPayTv) {
    this.rootView = rootView;
    this.addrTv = addrTv;
    this.completeTimeTv = completeTimeTv;
    this.confirmConvert = confirmConvert;
    this.currencyPayTv = currencyPayTv;
    this.desTv = desTv;
    this.moneyPayLl = moneyPayLl;
    this.moneyPayTv = moneyPayTv;
    this.payTimeTv = payTimeTv;
    this.payTypeTv = payTypeTv;
    this.rootLl = rootLl;
    this.shopCreateTimeTv = shopCreateTimeTv;
    this.shopIdTv = shopIdTv;
    this.shopTotalTv = shopTotalTv;
    this.sweetPayTv = sweetPayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertSucBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the result detached and the root's layout_ attributes unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_convert_suc, parent, false);
    // Attachment is done here, after inflating with false; when attachToParent is true, parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertSucBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. For example, with payTimeTv
      // and shopIdTv both absent, seven lookups succeed and the eighth stops the walk with id at
      // payTimeTv, so only that name is reported.
      id = R.id.addrTv;
      TextView addrTv = rootView.findViewById(id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.completeTimeTv;
      TextView completeTimeTv = rootView.findViewById(id);
      if (completeTimeTv == null) {
        break missingId;
      }

      id = R.id.confirmConvert;
      View confirmConvert = rootView.findViewById(id);
      if (confirmConvert == null) {
        break missingId;
      }
      // Created once the include root is found, before the eleven later ids are checked, so the
      // nested bind runs even if a later view is missing.
      ItemConvertBinding binding_confirmConvert = ItemConvertBinding.bind(confirmConvert);

      id = R.id.currencyPayTv;
      TextView currencyPayTv = rootView.findViewById(id);
      if (currencyPayTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.moneyPayLl;
      LinearLayout moneyPayLl = rootView.findViewById(id);
      if (moneyPayLl == null) {
        break missingId;
      }

      id = R.id.moneyPayTv;
      TextView moneyPayTv = rootView.findViewById(id);
      if (moneyPayTv == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = rootView.findViewById(id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = rootView.findViewById(id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.rootLl;
      // The found view is assigned as a NestedScrollView, so a view with this id of another type
      // throws ClassCastException.
      NestedScrollView rootLl = rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      id = R.id.shopCreateTimeTv;
      TextView shopCreateTimeTv = rootView.findViewById(id);
      if (shopCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.shopIdTv;
      TextView shopIdTv = rootView.findViewById(id);
      if (shopIdTv == null) {
        break missingId;
      }

      id = R.id.shopTotalTv;
      TextView shopTotalTv = rootView.findViewById(id);
      if (shopTotalTv == null) {
        break missingId;
      }

      id = R.id.sweetPayTv;
      TextView sweetPayTv = rootView.findViewById(id);
      if (sweetPayTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityConvertSucBinding((LinearLayout) rootView, addrTv, completeTimeTv,
          binding_confirmConvert, currencyPayTv, desTv, moneyPayLl, moneyPayTv, payTimeTv,
          payTypeTv, rootLl, shopCreateTimeTv, shopIdTv, shopTotalTv, sweetPayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full package:type/entry name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
