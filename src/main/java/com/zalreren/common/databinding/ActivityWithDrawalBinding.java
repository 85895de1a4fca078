/*
 * Holds typed references to the views of the activity_with_drawal layout, so callers reach them
 * without repeated lookups. Callers get an instance from one of the inflate methods, which inflate
 * the layout and pass the tree to bind, or they call bind on a tree that is already inflated. bind
 * resolves each required view once and throws if any is absent. The private constructor only
 * stores what bind found, and getRoot returns the top-level ConstraintLayout. Every field is
 * final, so an instance never changes after construction.
 */
package com.zalreren.common.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

public final class ActivityWithDrawalBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it is given to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliTipTv;

  @NonNull
  public final TextView confirmBtn;

  /**
   * This is not a view but the binding of an included layout. Its own views are reached through
   * it, and its root is the view found under R.id.line.
   */
  @NonNull
  public final ViewDividerLineBinding line;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final LinearLayout payLl;

  @NonNull
  public final EditText payMoneyEt;

  @NonNull
  public final NestedScrollView payNsv;

  @NonNull
  public final RecyclerView payRv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView warmTipTv;

  @NonNull
  public final TitleBar withDrawBar;

  @NonNull
  public final LinearLayout withDrawLl;

  @NonNull
  public final TextView withDrawMoneyTv;

  @NonNull
  public final TextView wxTipTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor itself checks nothing.
   */
  private ActivityWithDrawalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aliTipTv,
      @NonNull TextView confirmBtn, @NonNull ViewDividerLineBinding line, @NonNull ImageView lineIv,
      @NonNull LinearLayout payLl, @NonNull EditText payMoneyEt, @NonNull NestedScrollView payNsv,
      @NonNull RecyclerView payRv, @NonNull TextView payTv, @NonNull LinearLayout tipLl,
      @NonNull TextView tips, @NonNull TextView warmTipTv, @NonNull TitleBar withDrawBar,
      @NonNull LinearLayout withDrawLl, @NonNull TextView withDrawMoneyTv,
      @NonNull TextView wxTipTv) {
    this.rootView = rootView;
    this.aliTipTv = aliTipTv;
    this.confirmBtn = confirmBtn;
    this.line = line;
    this.lineIv = lineIv;
    this.payLl = payLl;
    this.payMoneyEt = payMoneyEt;
    this.payNsv = payNsv;
    this.payRv = payRv;
    this.payTv = payTv;
    this.tipLl = tipLl;
    this.tips = tips;
    this.warmTipTv = warmTipTv;
    this.withDrawBar = withDrawBar;
    this.withDrawLl = withDrawLl;
    this.withDrawMoneyTv = withDrawMoneyTv;
    this.wxTipTv = wxTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityWithDrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so a given parent only supplies layout
   * params for the root, and the root is added by hand below. Passing true with a null parent
   * makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static ActivityWithDrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_with_drawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The required views are looked up in declaration order. id always holds the identifier of the
    // lookup in progress, so the first null result breaks out of the labeled block with that id
    // still set. Once one view is missing, the later ones are not searched.
    missingId: {
      id = R.id.aliTipTv;
      // findViewById searches rootView and its descendants, and the assignment casts the result. A
      // view with this id but another class therefore throws ClassCastException instead of taking
      // the missing-id path.
      TextView aliTipTv = rootView.findViewById(id);
      if (aliTipTv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The include is found as a plain View and then handed to ViewDividerLineBinding.bind, which
      // checks the included layout's own views in turn.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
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

      id = R.id.payMoneyEt;
      EditText payMoneyEt = rootView.findViewById(id);
      if (payMoneyEt == null) {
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

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.warmTipTv;
      TextView warmTipTv = rootView.findViewById(id);
      if (warmTipTv == null) {
        break missingId;
      }

      id = R.id.withDrawBar;
      TitleBar withDrawBar = rootView.findViewById(id);
      if (withDrawBar == null) {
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

      id = R.id.wxTipTv;
      TextView wxTipTv = rootView.findViewById(id);
      if (wxTipTv == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups succeeded. The cast still assumes the
      // inflated root is a ConstraintLayout.
      return new ActivityWithDrawalBinding((ConstraintLayout) rootView, aliTipTv, confirmBtn,
          binding_line, lineIv, payLl, payMoneyEt, payNsv, payRv, payTv, tipLl, tips, warmTipTv,
          withDrawBar, withDrawLl, withDrawMoneyTv, wxTipTv);
    }
    // Example: if aliTipTv and confirmBtn resolve but R.id.line does not, id still equals
    // R.id.line here, and the message ends with its full resource name in package:id/entry form.
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
