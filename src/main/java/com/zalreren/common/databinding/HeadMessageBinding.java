/*
 * Wraps an inflated head_message layout in an object that holds its root LinearLayout and
 * twenty-one child views as final fields, so callers reach each child without their own
 * findViewById calls. Instances come only from bind. Callers either use bind on an existing view
 * tree, or use inflate, which builds the tree first and then hands its root to bind. bind looks up
 * every child before any object is built, so a binding either holds all of its views or is never
 * created.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class HeadMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract; it is the
   * same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout closeTip;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final TextView collectRedCountTv;

  @NonNull
  public final ConstraintLayout collectRl;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final TextView commentRedCountTv;

  @NonNull
  public final ConstraintLayout commentRl;

  @NonNull
  public final ImageView icMsg;

  @NonNull
  public final TextView icMsgDes;

  @NonNull
  public final TextView icMsgUnRed;

  @NonNull
  public final ImageView icSystem;

  @NonNull
  public final TextView isSystemDes;

  @NonNull
  public final TextView isSystemTime;

  @NonNull
  public final LinearLayout msgLl;

  @NonNull
  public final LinearLayout noticeTipLl;

  @NonNull
  public final TextView openNotice;

  @NonNull
  public final ImageView praiseIv;

  @NonNull
  public final TextView praiseRedCountTv;

  @NonNull
  public final ConstraintLayout praiseRl;

  @NonNull
  public final LinearLayout systemLl;

  @NonNull
  public final TextView systemTitleTV;

  /**
   * Private so that bind is the single place that can create a binding, after it has checked that
   * every view is non-null. The argument order must match the call in bind, because many
   * parameters share a type and a swap would still compile.
   */
  private HeadMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeTip,
      @NonNull ImageView collectIv, @NonNull TextView collectRedCountTv,
      @NonNull ConstraintLayout collectRl, @NonNull ImageView commentIv,
      @NonNull TextView commentRedCountTv, @NonNull ConstraintLayout commentRl,
      @NonNull ImageView icMsg, @NonNull TextView icMsgDes, @NonNull TextView icMsgUnRed,
      @NonNull ImageView icSystem, @NonNull TextView isSystemDes, @NonNull TextView isSystemTime,
      @NonNull LinearLayout msgLl, @NonNull LinearLayout noticeTipLl, @NonNull TextView openNotice,
      @NonNull ImageView praiseIv, @NonNull TextView praiseRedCountTv,
      @NonNull ConstraintLayout praiseRl, @NonNull LinearLayout systemLl,
      @NonNull TextView systemTitleTV) {
    this.root = rootView;
    this.closeTip = closeTip;
    this.collectIv = collectIv;
    this.collectRedCountTv = collectRedCountTv;
    this.collectRl = collectRl;
    this.commentIv = commentIv;
    this.commentRedCountTv = commentRedCountTv;
    this.commentRl = commentRl;
    this.icMsg = icMsg;
    this.icMsgDes = icMsgDes;
    this.icMsgUnRed = icMsgUnRed;
    this.icSystem = icSystem;
    this.isSystemDes = isSystemDes;
    this.isSystemTime = isSystemTime;
    this.msgLl = msgLl;
    this.noticeTipLl = noticeTipLl;
    this.openNotice = openNotice;
    this.praiseIv = praiseIv;
    this.praiseRedCountTv = praiseRedCountTv;
    this.praiseRl = praiseRl;
    this.systemLl = systemLl;
    this.systemTitleTV = systemTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so the root
    // receives layout parameters generated from that parent. Attaching, when asked, is done by
    // addView below, so the value handed to bind is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.head_message, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a child is missing the exception is thrown after the view has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its resource id in id, then breaks out of this labeled block on a
    // null result. The break skips the return and leaves id naming the first missing view in
    // lookup order; if closeTip and icMsg were both absent, only closeTip would be reported.
    missingId: {
      id = R.id.closeTip;
      // findViewById searches rootView and its descendants. The typed assignment relies on the
      // generic return type, so a view with this id but of another class fails with
      // ClassCastException rather than null.
      LinearLayout closeTip = rootView.findViewById(id);
      if (closeTip == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collectRedCountTv;
      TextView collectRedCountTv = rootView.findViewById(id);
      if (collectRedCountTv == null) {
        break missingId;
      }

      id = R.id.collectRl;
      ConstraintLayout collectRl = rootView.findViewById(id);
      if (collectRl == null) {
        break missingId;
      }

      id = R.id.commentIv;
      ImageView commentIv = rootView.findViewById(id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.commentRedCountTv;
      TextView commentRedCountTv = rootView.findViewById(id);
      if (commentRedCountTv == null) {
        break missingId;
      }

      id = R.id.commentRl;
      ConstraintLayout commentRl = rootView.findViewById(id);
      if (commentRl == null) {
        break missingId;
      }

      id = R.id.icMsg;
      ImageView icMsg = rootView.findViewById(id);
      if (icMsg == null) {
        break missingId;
      }

      id = R.id.icMsgDes;
      TextView icMsgDes = rootView.findViewById(id);
      if (icMsgDes == null) {
        break missingId;
      }

      id = R.id.icMsgUnRed;
      TextView icMsgUnRed = rootView.findViewById(id);
      if (icMsgUnRed == null) {
        break missingId;
      }

      id = R.id.icSystem;
      ImageView icSystem = rootView.findViewById(id);
      if (icSystem == null) {
        break missingId;
      }

      id = R.id.isSystemDes;
      TextView isSystemDes = rootView.findViewById(id);
      if (isSystemDes == null) {
        break missingId;
      }

      id = R.id.isSystemTime;
      TextView isSystemTime = rootView.findViewById(id);
      if (isSystemTime == null) {
        break missingId;
      }

      id = R.id.msgLl;
      LinearLayout msgLl = rootView.findViewById(id);
      if (msgLl == null) {
        break missingId;
      }

      id = R.id.noticeTipLl;
      LinearLayout noticeTipLl = rootView.findViewById(id);
      if (noticeTipLl == null) {
        break missingId;
      }

      id = R.id.openNotice;
      TextView openNotice = rootView.findViewById(id);
      if (openNotice == null) {
        break missingId;
      }

      id = R.id.praiseIv;
      ImageView praiseIv = rootView.findViewById(id);
      if (praiseIv == null) {
        break missingId;
      }

      id = R.id.praiseRedCountTv;
      TextView praiseRedCountTv = rootView.findViewById(id);
      if (praiseRedCountTv == null) {
        break missingId;
      }

      id = R.id.praiseRl;
      ConstraintLayout praiseRl = rootView.findViewById(id);
      if (praiseRl == null) {
        break missingId;
      }

      id = R.id.systemLl;
      LinearLayout systemLl = rootView.findViewById(id);
      if (systemLl == null) {
        break missingId;
      }

      id = R.id.systemTitleTV;
      TextView systemTitleTV = rootView.findViewById(id);
      if (systemTitleTV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a tree whose root is another type throws
      // ClassCastException only after all twenty-one children were found.
      return new HeadMessageBinding((LinearLayout) rootView, closeTip, collectIv,
          collectRedCountTv, collectRl, commentIv, commentRedCountTv, commentRl, icMsg, icMsgDes,
          icMsgUnRed, icSystem, isSystemDes, isSystemTime, msgLl, noticeTipLl, openNotice, praiseIv,
          praiseRedCountTv, praiseRl, systemLl, systemTitleTV);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/systemTitleTV, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
