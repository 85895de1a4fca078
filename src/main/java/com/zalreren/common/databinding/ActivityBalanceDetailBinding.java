/*
 * Holds typed references to the views of the activity_balance_detail layout, whose root is a
 * LinearLayout. inflate loads the layout and passes its root to bind. bind resolves every other
 * view by id in a fixed order and is the only path to the private constructor, so each public
 * field is non-null on any instance. The layout root also serves as balanceDetailLl, so that field
 * and getRoot() return the same object.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root itself rather than looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout balanceDetailLl;

  @NonNull
  public final TitleBar detailBar;

  @NonNull
  public final LinearLayout manualLl;

  @NonNull
  public final TextView manualMarkTv;

  @NonNull
  public final TextView manualMoneyTv;

  @NonNull
  public final TextView manualTimeTv;

  @NonNull
  public final TextView manualTypeTv;

  @NonNull
  public final TextView rebateApplyTimeTv;

  @NonNull
  public final LinearLayout rebateLl;

  @NonNull
  public final TextView rebateMoneyTv;

  @NonNull
  public final ConstraintLayout rebateOrderCsl;

  @NonNull
  public final TextView rebateOrderTv;

  @NonNull
  public final TextView rebateSourceTv;

  @NonNull
  public final TextView rebateTypeTv;

  @NonNull
  public final TextView withdrawalApplyMoneyTv;

  @NonNull
  public final TextView withdrawalApplyTimeTv;

  @NonNull
  public final LinearLayout withdrawalLl;

  @NonNull
  public final TextView withdrawalMoneyTv;

  @NonNull
  public final TextView withdrawalPayStatusTv;

  @NonNull
  public final TextView withdrawalPoundageMoneyTv;

  @NonNull
  public final TextView withdrawalRemarkTv;

  @NonNull
  public final TextView withdrawalTypeTv;

  /**
   * Only stores its arguments; the null checks and type casts all happen in bind before this runs.
   */
  private ActivityBalanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceDetailLl, @NonNull TitleBar detailBar,
      @NonNull LinearLayout manualLl, @NonNull TextView manualMarkTv,
      @NonNull TextView manualMoneyTv, @NonNull TextView manualTimeTv,
      @NonNull TextView manualTypeTv, @NonNull TextView rebateApplyTimeTv,
      @NonNull LinearLayout rebateLl, @NonNull TextView rebateMoneyTv,
      @NonNull ConstraintLayout rebateOrderCsl, @NonNull TextView rebateOrderTv,
      @NonNull TextView rebateSourceTv, @NonNull TextView rebateTypeTv,
      @NonNull TextView withdrawalApplyMoneyTv, @NonNull TextView withdrawalApplyTimeTv,
      @NonNull LinearLayout withdrawalLl, @NonNull TextView withdrawalMoneyTv,
      @NonNull TextView withdrawalPayStatusTv, @NonNull TextView withdrawalPoundageMoneyTv,
      @NonNull TextView withdrawalRemarkTv, @NonNull TextView withdrawalTypeTv) {
    this.rootView = rootView;
    this.balanceDetailLl = balanceDetailLl;
    this.detailBar = detailBar;
    this.manualLl = manualLl;
    this.manualMarkTv = manualMarkTv;
    this.manualMoneyTv = manualMoneyTv;
    this.manualTimeTv = manualTimeTv;
    this.manualTypeTv = manualTypeTv;
    this.rebateApplyTimeTv = rebateApplyTimeTv;
    this.rebateLl = rebateLl;
    this.rebateMoneyTv = rebateMoneyTv;
    this.rebateOrderCsl = rebateOrderCsl;
    this.rebateOrderTv = rebateOrderTv;
    this.rebateSourceTv = rebateSourceTv;
    this.rebateTypeTv = rebateTypeTv;
    this.withdrawalApplyMoneyTv = withdrawalApplyMoneyTv;
    this.withdrawalApplyTimeTv = withdrawalApplyTimeTv;
    this.withdrawalLl = withdrawalLl;
    this.withdrawalMoneyTv = withdrawalMoneyTv;
    this.withdrawalPayStatusTv = withdrawalPayStatusTv;
    this.withdrawalPoundageMoneyTv = withdrawalPoundageMoneyTv;
    this.withdrawalRemarkTv = withdrawalRemarkTv;
    this.withdrawalTypeTv = withdrawalTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated layout root, identical to balanceDetailLl.
    return rootView;
  }

  @NonNull
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a parent and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. With a
    // non-null parent, the root still gets that parent's LayoutParams.
    View root = inflater.inflate(R.layout.activity_balance_detail, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup first stores its id, so a break leaves id holding the first missing view in the
    // order below. For example, if detailBar and manualLl are found but manualMarkTv is not, the
    // message names manualMarkTv.
    missingId: {
      // The root is cast, not looked up, so it sets no id. A root that is not a LinearLayout
      // throws ClassCastException before any missing-view check runs.
      LinearLayout balanceDetailLl = (LinearLayout) rootView;

      id = R.id.detailBar;
      TitleBar detailBar = rootView.findViewById(id);
      if (detailBar == null) {
        break missingId;
      }

      id = R.id.manualLl;
      LinearLayout manualLl = rootView.findViewById(id);
      if (manualLl == null) {
        break missingId;
      }

      id = R.id.manualMarkTv;
      TextView manualMarkTv = rootView.findViewById(id);
      if (manualMarkTv == null) {
        break missingId;
      }

      id = R.id.manualMoneyTv;
      TextView manualMoneyTv = rootView.findViewById(id);
      if (manualMoneyTv == null) {
        break missingId;
      }

      id = R.id.manualTimeTv;
      TextView manualTimeTv = rootView.findViewById(id);
      if (manualTimeTv == null) {
        break missingId;
      }

      id = R.id.manualTypeTv;
      TextView manualTypeTv = rootView.findViewById(id);
      if (manualTypeTv == null) {
        break missingId;
      }

      id = R.id.rebateApplyTimeTv;
      TextView rebateApplyTimeTv = rootView.findViewById(id);
      if (rebateApplyTimeTv == null) {
        break missingId;
      }

      id = R.id.rebateLl;
      LinearLayout rebateLl = rootView.findViewById(id);
      if (rebateLl == null) {
        break missingId;
      }

      id = R.id.rebateMoneyTv;
      TextView rebateMoneyTv = rootView.findViewById(id);
      if (rebateMoneyTv == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type on assignment. A view of another class
      // under this id throws ClassCastException instead of taking the break.
      id = R.id.rebateOrderCsl;
      ConstraintLayout rebateOrderCsl = rootView.findViewById(id);
      if (rebateOrderCsl == null) {
        break missingId;
      }

      id = R.id.rebateOrderTv;
      TextView rebateOrderTv = rootView.findViewById(id);
      if (rebateOrderTv == null) {
        break missingId;
      }

      id = R.id.rebateSourceTv;
      TextView rebateSourceTv = rootView.findViewById(id);
      if (rebateSourceTv == null) {
        break missingId;
      }

      id = R.id.rebateTypeTv;
      TextView rebateTypeTv = rootView.findViewById(id);
      if (rebateTypeTv == null) {
        break missingId;
      }

      id = R.id.withdrawalApplyMoneyTv;
      TextView withdrawalApplyMoneyTv = rootView.findViewById(id);
      if (withdrawalApplyMoneyTv == null) {
        break missingId;
      }

      id = R.id.withdrawalApplyTimeTv;
      TextView withdrawalApplyTimeTv = rootView.findViewById(id);
      if (withdrawalApplyTimeTv == null) {
        break missingId;
      }

      id = R.id.withdrawalLl;
      LinearLayout withdrawalLl = rootView.findViewById(id);
      if (withdrawalLl == null) {
        break missingId;
      }

      id = R.id.withdrawalMoneyTv;
      TextView withdrawalMoneyTv = rootView.findViewById(id);
      if (withdrawalMoneyTv == null) {
        break missingId;
      }

      id = R.id.withdrawalPayStatusTv;
      TextView withdrawalPayStatusTv = rootView.findViewById(id);
      if (withdrawalPayStatusTv == null) {
        break missingId;
      }

      id = R.id.withdrawalPoundageMoneyTv;
      TextView withdrawalPoundageMoneyTv = rootView.findViewById(id);
      if (withdrawalPoundageMoneyTv == null) {
        break missingId;
      }

      id = R.id.withdrawalRemarkTv;
      TextView withdrawalRemarkTv = rootView.findViewById(id);
      if (withdrawalRemarkTv == null) {
        break missingId;
      }

      id = R.id.withdrawalTypeTv;
      TextView withdrawalTypeTv = rootView.findViewById(id);
      if (withdrawalTypeTv == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as balanceDetailLl. This cast targets the same
      // type as the one at the top of the block, so it cannot fail once that one succeeded.
      return new ActivityBalanceDetailBinding((LinearLayout) rootView, balanceDetailLl, detailBar,
          manualLl, manualMarkTv, manualMoneyTv, manualTimeTv, manualTypeTv, rebateApplyTimeTv,
          rebateLl, rebateMoneyTv, rebateOrderCsl, rebateOrderTv, rebateSourceTv, rebateTypeTv,
          withdrawalApplyMoneyTv, withdrawalApplyTimeTv, withdrawalLl, withdrawalMoneyTv,
          withdrawalPayStatusTv, withdrawalPoundageMoneyTv, withdrawalRemarkTv, withdrawalTypeTv);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with unresolved
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
