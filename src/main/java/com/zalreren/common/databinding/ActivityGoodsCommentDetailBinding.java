/*
 * Gives typed access to the views of the goods comment detail layout. The inflate methods build
 * the tree from R.layout.activity_goods_comment_detail and pass its root to bind. bind searches
 * for ten child views by id in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws with the resource name of the first id not found. The private
 * constructor stores the views once in final fields.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;
import com.zalreren.common.view.EmojiView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;

public final class ActivityGoodsCommentDetailBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot with the LinearLayout type that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commentBtn;

  @NonNull
  public final LinearLayout commentDetailLl;

  @NonNull
  public final EmojiEditText commentEt;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final TitleBar goodsCommentDetailBar;

  @NonNull
  public final RecyclerView goodsCommentReplyRv;

  @NonNull
  public final SmartRefreshLayout goodsCommentSrf;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout switchLl;

  /**
   * Reachable only through bind, which guarantees that every argument was found and is non-null.
   */
  private ActivityGoodsCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button commentBtn, @NonNull LinearLayout commentDetailLl,
      @NonNull EmojiEditText commentEt, @NonNull EmojiView emojiView,
      @NonNull TitleBar goodsCommentDetailBar, @NonNull RecyclerView goodsCommentReplyRv,
      @NonNull SmartRefreshLayout goodsCommentSrf, @NonNull KeyboardLayout panelRoot,
      @NonNull ImageView switchIv, @NonNull LinearLayout switchLl) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.commentDetailLl = commentDetailLl;
    this.commentEt = commentEt;
    this.emojiView = emojiView;
    this.goodsCommentDetailBar = goodsCommentDetailBar;
    this.goodsCommentReplyRv = goodsCommentReplyRv;
    this.goodsCommentSrf = goodsCommentSrf;
    this.panelRoot = panelRoot;
    this.switchIv = switchIv;
    this.switchLl = switchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters for the root. Attaching happens
    // afterwards with addView, so bind is handed the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_goods_comment_detail, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCommentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order matters for the error: with commentEt and switchLl both missing, the break happens at
    // commentEt, and that is the name reported.
    missingId: {
      id = R.id.commentBtn;
      Button commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.commentDetailLl;
      LinearLayout commentDetailLl = rootView.findViewById(id);
      if (commentDetailLl == null) {
        break missingId;
      }

      id = R.id.commentEt;
      EmojiEditText commentEt = rootView.findViewById(id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.emojiView;
      EmojiView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.goodsCommentDetailBar;
      TitleBar goodsCommentDetailBar = rootView.findViewById(id);
      if (goodsCommentDetailBar == null) {
        break missingId;
      }

      id = R.id.goodsCommentReplyRv;
      RecyclerView goodsCommentReplyRv = rootView.findViewById(id);
      if (goodsCommentReplyRv == null) {
        break missingId;
      }

      id = R.id.goodsCommentSrf;
      SmartRefreshLayout goodsCommentSrf = rootView.findViewById(id);
      if (goodsCommentSrf == null) {
        break missingId;
      }

      id = R.id.panelRoot;
      KeyboardLayout panelRoot = rootView.findViewById(id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = rootView.findViewById(id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.switchLl;
      LinearLayout switchLl = rootView.findViewById(id);
      if (switchLl == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. Any other type fails here with ClassCastException
      // after all ten lookups have succeeded.
      return new ActivityGoodsCommentDetailBinding((LinearLayout) rootView, commentBtn,
          commentDetailLl, commentEt, emojiView, goodsCommentDetailBar, goodsCommentReplyRv,
          goodsCommentSrf, panelRoot, switchIv, switchLl);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding at once, so no caller can receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
