/*
 * Gives typed access to the views of the activity_shopping_rebate layout under a LinearLayout
 * root. Either inflate overload hands its newly inflated root to bind, which finds each required
 * id in a fixed order and either builds the holder or throws, naming the first id it could not
 * find. Callers then read the public final fields instead of searching the tree themselves, and
 * getRoot returns the root typed as LinearLayout.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityShoppingRebateBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned only by the private constructor, which bind reaches only after
   * every lookup returned non-null.
   */
  @NonNull
  public final RelativeLayout balanceRl;

  @NonNull
  public final RelativeLayout bindOrderRl;

  @NonNull
  public final TextView booking;

  @NonNull
  public final ConstraintLayout bookingCsl;

  @NonNull
  public final TextView bookingTv;

  @NonNull
  public final TitleBar commonBar;

  @NonNull
  public final TextView rebateMoneyTv;

  @NonNull
  public final RelativeLayout rebateRl;

  @NonNull
  public final TextView toWithDrawTv;

  @NonNull
  public final TextView withDraw;

  @NonNull
  public final ConstraintLayout withDrawCsl;

  @NonNull
  public final TextView withDrawTv;

  /**
   * Private, so every instance comes from bind and its null checks.
   */
  private ActivityShoppingRebateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout balanceRl, @NonNull RelativeLayout bindOrderRl,
      @NonNull TextView booking, @NonNull ConstraintLayout bookingCsl, @NonNull TextView bookingTv,
      @NonNull TitleBar commonBar, @NonNull TextView rebateMoneyTv,
      @NonNull RelativeLayout rebateRl, @NonNull TextView toWithDrawTv,
      @NonNull TextView withDraw, @NonNull ConstraintLayout withDrawCsl,
      @NonNull TextView withDrawTv) {
    this.rootView = rootView;
    this.balanceRl = balanceRl;
    this.bindOrderRl = bindOrderRl;
    this.booking = booking;
    this.bookingCsl = bookingCsl;
    this.bookingTv = bookingTv;
    this.commonBar = commonBar;
    this.rebateMoneyTv = rebateMoneyTv;
    this.rebateRl = rebateRl;
    this.toWithDrawTv = toWithDrawTv;
    this.withDraw = withDraw;
    this.withDrawCsl = withDrawCsl;
    this.withDrawTv = withDrawTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityShoppingRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout's own
    // root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_shopping_rebate, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingRebateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // Example: if bookingTv is absent, the block exits with id equal to R.id.bookingTv, and
    // commonBar through withDrawTv are never searched.
    missingId: {
      id = R.id.balanceRl;
      RelativeLayout balanceRl = rootView.findViewById(id);
      if (balanceRl == null) {
        break missingId;
      }

      id = R.id.bindOrderRl;
      RelativeLayout bindOrderRl = rootView.findViewById(id);
      if (bindOrderRl == null) {
        break missingId;
      }

      id = R.id.booking;
      TextView booking = rootView.findViewById(id);
      if (booking == null) {
        break missingId;
      }

      id = R.id.bookingCsl;
      ConstraintLayout bookingCsl = rootView.findViewById(id);
      if (bookingCsl == null) {
        break missingId;
      }

      id = R.id.bookingTv;
      TextView bookingTv = rootView.findViewById(id);
      if (bookingTv == null) {
        break missingId;
      }

      id = R.id.commonBar;
      TitleBar commonBar = rootView.findViewById(id);
      if (commonBar == null) {
        break missingId;
      }

      id = R.id.rebateMoneyTv;
      TextView rebateMoneyTv = rootView.findViewById(id);
      if (rebateMoneyTv == null) {
        break missingId;
      }

      id = R.id.rebateRl;
      RelativeLayout rebateRl = rootView.findViewById(id);
      if (rebateRl == null) {
        break missingId;
      }

      id = R.id.toWithDrawTv;
      TextView toWithDrawTv = rootView.findViewById(id);
      if (toWithDrawTv == null) {
        break missingId;
      }

      id = R.id.withDraw;
      TextView withDraw = rootView.findViewById(id);
      if (withDraw == null) {
        break missingId;
      }

      id = R.id.withDrawCsl;
      ConstraintLayout withDrawCsl = rootView.findViewById(id);
      if (withDrawCsl == null) {
        break missingId;
      }

      id = R.id.withDrawTv;
      TextView withDrawTv = rootView.findViewById(id);
      if (withDrawTv == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout throws ClassCastException only
      // once all twelve views have been found.
      return new ActivityShoppingRebateBinding((LinearLayout) rootView, balanceRl, bindOrderRl,
          booking, bookingCsl, bookingTv, commonBar, rebateMoneyTv, rebateRl, toWithDrawTv,
          withDraw, withDrawCsl, withDrawTv);
    }
    // The numeric id becomes its full resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
