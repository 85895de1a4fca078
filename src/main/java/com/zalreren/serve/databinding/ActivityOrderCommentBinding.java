/*
 * Holds typed references to the views of the activity_order_comment layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, as does passing an existing view tree to bind
 * directly. bind finds every required child by id, turns the included shopLine subtree into a
 * ViewDividerLineBinding, and hands all references to the private constructor. A missing child
 * makes bind throw rather than return a partly filled object, so every field of a returned
 * instance is non-null. The fields are final and are set only once, in the constructor.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.serve.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityOrderCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the very view
   * that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bzTv;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final LinearLayout checkLl;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final MaterialRatingBar commentScoreRating;

  @NonNull
  public final TextView commentScoreTv;

  @NonNull
  public final TextView contentEditNum;

  @NonNull
  public final TextView cwslTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView jycwTv;

  @NonNull
  public final LinearLayout letter;

  @NonNull
  public final TitleBar orderCommentTitleBar;

  @NonNull
  public final TextView orderRemakeTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView petsCountTv;

  @NonNull
  public final RecyclerView petsRv;

  @NonNull
  public final ImageView shopAddrIv;

  @NonNull
  public final TextView shopAddrTv;

  @NonNull
  public final TextView shopDesTv;

  @NonNull
  public final ImageView shopIv;

  /**
   * This is not a view but the binding of an included layout, built from the view found under
   * R.id.shopLine; reach the divider's children through this object.
   */
  @NonNull
  public final ViewDividerLineBinding shopLine;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView shopScoreTv;

  @NonNull
  public final TextView ycrqTv;

  /**
   * Only stores references, with no lookup or checking, so it relies on bind having already
   * rejected any missing view.
   */
  private ActivityOrderCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView bzTv,
      @NonNull CheckBox check, @NonNull LinearLayout checkLl, @NonNull EditText commentEdit,
      @NonNull MaterialRatingBar commentScoreRating, @NonNull TextView commentScoreTv,
      @NonNull TextView contentEditNum, @NonNull TextView cwslTv, @NonNull TextView dateTv,
      @NonNull TextView jycwTv, @NonNull LinearLayout letter, @NonNull TitleBar orderCommentTitleBar,
      @NonNull TextView orderRemakeTv, @NonNull TextView orderStatusTv,
      @NonNull TextView petsCountTv, @NonNull RecyclerView petsRv, @NonNull ImageView shopAddrIv,
      @NonNull TextView shopAddrTv, @NonNull TextView shopDesTv, @NonNull ImageView shopIv,
      @NonNull ViewDividerLineBinding shopLine, @NonNull TextView shopNameTv,
      @NonNull TextView shopScoreTv, @NonNull TextView ycrqTv) {
    this.rootView = rootView;
    this.bzTv = bzTv;
    this.check = check;
    this.checkLl = checkLl;
    this.commentEdit = commentEdit;
    this.commentScoreRating = commentScoreRating;
    this.commentScoreTv = commentScoreTv;
    this.contentEditNum = contentEditNum;
    this.cwslTv = cwslTv;
    this.dateTv = dateTv;
    this.jycwTv = jycwTv;
    this.letter = letter;
    this.orderCommentTitleBar = orderCommentTitleBar;
    this.orderRemakeTv = orderRemakeTv;
    this.orderStatusTv = orderStatusTv;
    this.petsCountTv = petsCountTv;
    this.petsRv = petsRv;
    this.shopAddrIv = shopAddrIv;
    this.shopAddrTv = shopAddrTv;
    this.shopDesTv = shopDesTv;
    this.shopIv = shopIv;
    this.shopLine = shopLine;
    this.shopNameTv = shopNameTv;
    this.shopScoreTv = shopScoreTv;
    this.ycrqTv = ycrqTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must place getRoot() into
    // a container itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout root rather
    // than parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_order_comment, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child still throws even though the
    // tree is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block is the single failure exit: each break skips the return and falls through
    // to the throw, with id still holding the id just looked up. For example, if commentEdit is
    // absent, the checks for bzTv, check and checkLl pass, id becomes R.id.commentEdit, and the
    // exception names that id.
    missingId: {
      id = R.id.bzTv;
      TextView bzTv = (TextView) rootView.findViewById(id);
      if (bzTv == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = (CheckBox) rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkLl;
      LinearLayout checkLl = (LinearLayout) rootView.findViewById(id);
      if (checkLl == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      EditText commentEdit = (EditText) rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.commentScoreRating;
      MaterialRatingBar commentScoreRating = (MaterialRatingBar) rootView.findViewById(id);
      if (commentScoreRating == null) {
        break missingId;
      }

      id = R.id.commentScoreTv;
      TextView commentScoreTv = (TextView) rootView.findViewById(id);
      if (commentScoreTv == null) {
        break missingId;
      }

      id = R.id.contentEditNum;
      TextView contentEditNum = (TextView) rootView.findViewById(id);
      if (contentEditNum == null) {
        break missingId;
      }

      id = R.id.cwslTv;
      TextView cwslTv = (TextView) rootView.findViewById(id);
      if (cwslTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = (TextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.jycwTv;
      TextView jycwTv = (TextView) rootView.findViewById(id);
      if (jycwTv == null) {
        break missingId;
      }

      id = R.id.letter;
      LinearLayout letter = (LinearLayout) rootView.findViewById(id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.orderCommentTitleBar;
      TitleBar orderCommentTitleBar = (TitleBar) rootView.findViewById(id);
      if (orderCommentTitleBar == null) {
        break missingId;
      }

      id = R.id.orderRemakeTv;
      TextView orderRemakeTv = (TextView) rootView.findViewById(id);
      if (orderRemakeTv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = (TextView) rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.petsCountTv;
      TextView petsCountTv = (TextView) rootView.findViewById(id);
      if (petsCountTv == null) {
        break missingId;
      }

      id = R.id.petsRv;
      RecyclerView petsRv = (RecyclerView) rootView.findViewById(id);
      if (petsRv == null) {
        break missingId;
      }

      id = R.id.shopAddrIv;
      ImageView shopAddrIv = (ImageView) rootView.findViewById(id);
      if (shopAddrIv == null) {
        break missingId;
      }

      id = R.id.shopAddrTv;
      TextView shopAddrTv = (TextView) rootView.findViewById(id);
      if (shopAddrTv == null) {
        break missingId;
      }

      id = R.id.shopDesTv;
      TextView shopDesTv = (TextView) rootView.findViewById(id);
      if (shopDesTv == null) {
        break missingId;
      }

      id = R.id.shopIv;
      ImageView shopIv = (ImageView) rootView.findViewById(id);
      if (shopIv == null) {
        break missingId;
      }

      id = R.id.shopLine;
      // Looked up as a plain View because it is the root of an included layout; its own children
      // are resolved by the nested bind call below.
      View shopLine = rootView.findViewById(id);
      if (shopLine == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown from the nested bind propagates
      // from here and the later ids are never checked.
      ViewDividerLineBinding binding_shopLine = ViewDividerLineBinding.bind(shopLine);

      id = R.id.shopNameTv;
      TextView shopNameTv = (TextView) rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopScoreTv;
      TextView shopScoreTv = (TextView) rootView.findViewById(id);
      if (shopScoreTv == null) {
        break missingId;
      }

      id = R.id.ycrqTv;
      TextView ycrqTv = (TextView) rootView.findViewById(id);
      if (ycrqTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root of another type, for example
      // a view from a different layout that happens to contain all these ids.
      return new ActivityOrderCommentBinding((LinearLayout) rootView, bzTv, check, checkLl,
          commentEdit, commentScoreRating, commentScoreTv, contentEditNum, cwslTv, dateTv, jycwTv,
          letter, orderCommentTitleBar, orderRemakeTv, orderStatusTv, petsCountTv, petsRv, shopAddrIv,
          shopAddrTv, shopDesTv, shopIv, binding_shopLine, shopNameTv, shopScoreTv, ycrqTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
