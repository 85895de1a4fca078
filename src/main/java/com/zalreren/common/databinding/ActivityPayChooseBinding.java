/*
 * Gives typed access to the views of the activity_pay_choose layout. Either inflate method
 * inflates the layout and hands its root to bind, which looks up each required child by id in a
 * fixed order and stops at the first missing one with a NullPointerException naming that id. When
 * every lookup succeeds, the root, cast to ConstraintLayout, and the found views go into final
 * fields set once by the private constructor, so a binding can only be obtained through bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

public final class ActivityPayChooseBinding implements ViewBinding {
  /**
   * The view bind was given, not a child found by id; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmTv;

  /**
   * Holds a nested binding built from the view whose id is line, not the raw view itself.
   */
  @NonNull
  public final ViewDividerLineBinding line;

  @NonNull
  public final LinearLayout payChooseLl;

  @NonNull
  public final TextView payMoneyTv;

  @NonNull
  public final NestedScrollView payNsv;

  @NonNull
  public final RecyclerView payRv;

  @NonNull
  public final TextView payTipTv;

  @NonNull
  public final TitleBar payTitleBar;

  @NonNull
  public final LinearLayout tipLl;

  private ActivityPayChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmTv, @NonNull ViewDividerLineBinding line,
      @NonNull LinearLayout payChooseLl, @NonNull TextView payMoneyTv,
      @NonNull NestedScrollView payNsv, @NonNull RecyclerView payRv, @NonNull TextView payTipTv,
      @NonNull TitleBar payTitleBar, @NonNull LinearLayout tipLl) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.line = line;
    this.payChooseLl = payChooseLl;
    this.payMoneyTv = payMoneyTv;
    this.payNsv = payNsv;
    this.payRv = payRv;
    this.payTipTv = payTipTv;
    this.payTitleBar = payTitleBar;
    this.tipLl = tipLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no ViewGroup to build the root's
   * layout parameters from.
   */
  @NonNull
  public static ActivityPayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView runs and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the layout's own root, which bind expects, instead
    // of parent; parent is still given so layout parameters can come from it.
    View root = inflater.inflate(R.layout.activity_pay_choose, parent, false);
    if (attachToParent) {
      // Attaching happens before bind checks the children, so a bind that throws still leaves the
      // root added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so at any break id names the failing view: with
      // confirmTv found but line absent, id is still R.id.line when the block exits.
      id = R.id.confirmTv;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // TextView on assignment, so a view of another type under this id throws ClassCastException
      // here rather than giving null.
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // The divider binding is built right after its null check; if a later view is missing, it is
      // dropped along with everything else.
      ViewDividerLineBinding lineBinding = ViewDividerLineBinding.bind(line);

      id = R.id.payChooseLl;
      LinearLayout payChooseLl = rootView.findViewById(id);
      if (payChooseLl == null) {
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

      id = R.id.payTipTv;
      TextView payTipTv = rootView.findViewById(id);
      if (payTipTv == null) {
        break missingId;
      }

      id = R.id.payTitleBar;
      TitleBar payTitleBar = rootView.findViewById(id);
      if (payTitleBar == null) {
        break missingId;
      }

      id = R.id.tipLl;
      LinearLayout tipLl = rootView.findViewById(id);
      if (tipLl == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityPayChooseBinding((ConstraintLayout) rootView, confirmTv, lineBinding,
          payChooseLl, payMoneyTv, payNsv, payRv, payTipTv, payTitleBar, tipLl);
    }
    // getResourceName gives the id as package:type/entry text; only the first missing id is
    // reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
