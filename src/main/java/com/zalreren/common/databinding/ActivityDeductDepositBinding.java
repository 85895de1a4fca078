/*
 * Gives typed access to the views of the activity_deduct_deposit layout, with a ConstraintLayout
 * as its root. The inflate overloads inflate the layout and pass its root to bind, and bind can
 * also wrap a tree that already exists. bind looks up sixteen ids in a fixed order and throws at
 * the first one missing, so a returned instance never has an unfilled field. The view with id line
 * is wrapped in its own ViewDividerLineBinding rather than being exposed as a raw view.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

public final class ActivityDeductDepositBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout there and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliTipTv;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Holds a nested binding built from the view with id line, not the view itself; its own fields
   * give access to that view's contents.
   */
  @NonNull
  public final ViewDividerLineBinding line;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final LinearLayout payLl;

  @NonNull
  public final TextView payMoneyTv;

  @NonNull
  public final NestedScrollView payNsv;

  @NonNull
  public final RecyclerView payRv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView warmTipTv;

  @NonNull
  public final LinearLayout withDrawLl;

  @NonNull
  public final TextView withDrawMoneyTv;

  @NonNull
  public final TitleBar withDrawTitleBar;

  @NonNull
  public final TextView wxTipTv;

  /**
   * Private, so instances come only from bind after each lookup has passed its null check.
   */
  private ActivityDeductDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aliTipTv, @NonNull TextView confirmBtn,
      @NonNull ViewDividerLineBinding line, @NonNull ImageView lineIv, @NonNull LinearLayout payLl,
      @NonNull TextView payMoneyTv, @NonNull NestedScrollView payNsv, @NonNull RecyclerView payRv,
      @NonNull TextView payTv, @NonNull LinearLayout tipLl, @NonNull TextView tipTv,
      @NonNull TextView warmTipTv, @NonNull LinearLayout withDrawLl,
      @NonNull TextView withDrawMoneyTv, @NonNull TitleBar withDrawTitleBar,
      @NonNull TextView wxTipTv) {
    this.rootView = rootView;
    this.aliTipTv = aliTipTv;
    this.confirmBtn = confirmBtn;
    this.line = line;
    this.lineIv = lineIv;
    this.payLl = payLl;
    this.payMoneyTv = payMoneyTv;
    this.payNsv = payNsv;
    this.payRv = payRv;
    this.payTv = payTv;
    this.tipLl = tipLl;
    this.tipTv = tipTv;
    this.warmTipTv = warmTipTv;
    this.withDrawLl = withDrawLl;
    this.withDrawMoneyTv = withDrawMoneyTv;
    this.withDrawTitleBar = withDrawTitleBar;
    this.wxTipTv = wxTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeductDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root stands alone without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is then added to it with
   * addView.
   */
  @NonNull
  public static ActivityDeductDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_deduct_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeductDepositBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the id that failed.
    int id;
    // Any failed lookup breaks to the code after this block, which throws.
    missingId: {
      id = R.id.aliTipTv;
      TextView aliTipTv = rootView.findViewById(id);
      if (aliTipTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.line;
      // Found as a plain View because it is handed to the nested binding's bind rather than stored
      // directly.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view that was found.
      ViewDividerLineBinding binding_line = ViewDividerLineBinding.bind(line);

      id = R.id.lineIv;
      ImageView lineIv = rootView.findViewById(id);
      if (lineIv == null) {
        break missingId;
      }

      id = R.id.payLl;
      LinearLayout payLl = rootView.findViewById(id);
      if (payLl == null) {
        break missingId;
      }

      id = R.id.payMoneyTv;
      TextView payMoneyTv = rootView.findViewById(id);
      if (payMoneyTv == null) {
        break missingId;
      }

      id = R.id.payNsv;
      NestedScrollView payNsv = rootView.findViewById(id);
      if (payNsv == null) {
        break missingId;
      }

      id = R.id.payRv;
      RecyclerView payRv = rootView.findViewById(id);
      if (payRv == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = rootView.findViewById(id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.tipLl;
      LinearLayout tipLl = rootView.findViewById(id);
      if (tipLl == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.warmTipTv;
      TextView warmTipTv = rootView.findViewById(id);
      if (warmTipTv == null) {
        break missingId;
      }

      id = R.id.withDrawLl;
      LinearLayout withDrawLl = rootView.findViewById(id);
      if (withDrawLl == null) {
        break missingId;
      }

      id = R.id.withDrawMoneyTv;
      TextView withDrawMoneyTv = rootView.findViewById(id);
      if (withDrawMoneyTv == null) {
        break missingId;
      }

      id = R.id.withDrawTitleBar;
      TitleBar withDrawTitleBar = rootView.findViewById(id);
      if (withDrawTitleBar == null) {
        break missingId;
      }

      id = R.id.wxTipTv;
      TextView wxTipTv = rootView.findViewById(id);
      if (wxTipTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all sixteen
      // lookups succeeded.
      return new ActivityDeductDepositBinding((ConstraintLayout) rootView, aliTipTv, confirmBtn,
          binding_line, lineIv, payLl, payMoneyTv, payNsv, payRv, payTv, tipLl, tipTv, warmTipTv,
          withDrawLl, withDrawMoneyTv, withDrawTitleBar, wxTipTv);
    }
    // For example, if only line is missing, aliTipTv and confirmBtn are found, id holds R.id.line,
    // and the nested bind is never reached; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
