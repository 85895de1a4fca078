/*
 * Holds typed references to the views of the activity_adopt_business_noagree layout, whose root is
 * a ConstraintLayout. Both inflate overloads load the layout and pass its root to bind. bind looks
 * up each required view by id in a fixed order and is the only caller of the private constructor.
 * If any lookup fails, bind throws instead of returning a partly filled object, so every public
 * field is non-null on any instance that exists. The line field is a nested ViewDividerLineBinding
 * built from the view found under that id, not a plain View.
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

public final class ActivityAdoptBusinessNoagreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliTipTv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView contentEditNum;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Set to the result of ViewDividerLineBinding.bind on the view found under R.id.line, so callers
   * reach that view through the nested binding.
   */
  @NonNull
  public final ViewDividerLineBinding line;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final LinearLayout payLl;

  @NonNull
  public final NestedScrollView payNsv;

  @NonNull
  public final RecyclerView payRv;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView warmTipTv;

  @NonNull
  public final LinearLayout withDrawLl;

  @NonNull
  public final TitleBar withDrawTitleBar;

  @NonNull
  public final TextView wxTipTv;

  /**
   * Private and unchecked: it only stores its arguments, and non-null values are guaranteed by the
   * checks in bind, which is the sole caller.
   */
  private ActivityAdoptBusinessNoagreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aliTipTv, @NonNull TextView confirmBtn, @NonNull EditText contentEdit,
      @NonNull TextView contentEditNum, @NonNull LinearLayout contentLl,
      @NonNull ViewDividerLineBinding line, @NonNull ImageView lineIv, @NonNull LinearLayout payLl,
      @NonNull NestedScrollView payNsv, @NonNull RecyclerView payRv, @NonNull LinearLayout tipLl,
      @NonNull TextView tipTv, @NonNull TextView warmTipTv, @NonNull LinearLayout withDrawLl,
      @NonNull TitleBar withDrawTitleBar, @NonNull TextView wxTipTv) {
    this.rootView = rootView;
    this.aliTipTv = aliTipTv;
    this.confirmBtn = confirmBtn;
    this.contentEdit = contentEdit;
    this.contentEditNum = contentEditNum;
    this.contentLl = contentLl;
    this.line = line;
    this.lineIv = lineIv;
    this.payLl = payLl;
    this.payNsv = payNsv;
    this.payRv = payRv;
    this.tipLl = tipLl;
    this.tipTv = tipTv;
    this.warmTipTv = warmTipTv;
    this.withDrawLl = withDrawLl;
    this.withDrawTitleBar = withDrawTitleBar;
    this.wxTipTv = wxTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that was passed to bind, which inflate gets as the
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityAdoptBusinessNoagreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdoptBusinessNoagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent then only supplies LayoutParams for
    // the root. The call also returns the layout root rather than the parent, which bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_adopt_business_noagree, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdoptBusinessNoagreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id still holds
    // the view that was not found. For example, if aliTipTv is found but confirmBtn is missing, id
    // equals R.id.confirmBtn at the break and the message names confirmBtn.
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

      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.contentEditNum;
      TextView contentEditNum = rootView.findViewById(id);
      if (contentEditNum == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing line view is reported here with its own id
      // before the nested bind is ever called.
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

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all lookups have succeeded.
      return new ActivityAdoptBusinessNoagreeBinding((ConstraintLayout) rootView, aliTipTv,
          confirmBtn, contentEdit, contentEditNum, contentLl, binding_line, lineIv, payLl, payNsv,
          payRv, tipLl, tipTv, warmTipTv, withDrawLl, withDrawTitleBar, wxTipTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
