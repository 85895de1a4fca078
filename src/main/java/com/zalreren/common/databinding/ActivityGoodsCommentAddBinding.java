/*
 * Gives typed access to the views of the goods comment add layout. Both inflate methods build the
 * tree from R.layout.activity_goods_comment_add and pass its root to bind. bind looks up fourteen
 * child views by id in a fixed order. It creates the binding only when all fourteen are found, and
 * otherwise throws with the name of the first id that is absent. All fields are final and are set
 * once in the private constructor, so one binding always refers to one inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;
import com.zalreren.common.view.EmojiView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityGoodsCommentAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and is reached through getRoot, which returns it
   * as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final EmojiEditText contentEdit;

  @NonNull
  public final TextView contentEditNum;

  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final TitleBar goodsCommentAddBar;

  @NonNull
  public final RecyclerView goodsCommentPicRv;

  @NonNull
  public final MaterialRatingBar goodsCommentScore;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final CardView goodsIvRoot;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final ImageView switchIv;

  /**
   * Private, so a binding can only come from bind, which has already checked that none of these
   * views is null.
   */
  private ActivityGoodsCommentAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLl, @NonNull TextView completeTv,
      @NonNull EmojiEditText contentEdit, @NonNull TextView contentEditNum,
      @NonNull EmojiView emojiView, @NonNull TitleBar goodsCommentAddBar,
      @NonNull RecyclerView goodsCommentPicRv, @NonNull MaterialRatingBar goodsCommentScore,
      @NonNull ImageView goodsIv, @NonNull CardView goodsIvRoot, @NonNull TextView goodsName,
      @NonNull TextView goodsPrice, @NonNull KeyboardLayout panelRoot,
      @NonNull ImageView switchIv) {
    this.rootView = rootView;
    this.commentLl = commentLl;
    this.completeTv = completeTv;
    this.contentEdit = contentEdit;
    this.contentEditNum = contentEditNum;
    this.emojiView = emojiView;
    this.goodsCommentAddBar = goodsCommentAddBar;
    this.goodsCommentPicRv = goodsCommentPicRv;
    this.goodsCommentScore = goodsCommentScore;
    this.goodsIv = goodsIv;
    this.goodsIvRoot = goodsIvRoot;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.panelRoot = panelRoot;
    this.switchIv = switchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, which matches the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCommentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout
    // parameters for the root. Attaching is left to addView below, so that bind receives the
    // layout's own root and not the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_goods_comment_add, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCommentAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in a fixed order. For example, if goodsIv and panelRoot are both absent, id
    // still holds R.id.goodsIv at the break, so only goodsIv is reported.
    missingId: {
      id = R.id.commentLl;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.completeTv;
      TextView completeTv = rootView.findViewById(id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EmojiEditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.contentEditNum;
      TextView contentEditNum = rootView.findViewById(id);
      if (contentEditNum == null) {
        break missingId;
      }

      id = R.id.emojiView;
      EmojiView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.goodsCommentAddBar;
      TitleBar goodsCommentAddBar = rootView.findViewById(id);
      if (goodsCommentAddBar == null) {
        break missingId;
      }

      id = R.id.goodsCommentPicRv;
      RecyclerView goodsCommentPicRv = rootView.findViewById(id);
      if (goodsCommentPicRv == null) {
        break missingId;
      }

      id = R.id.goodsCommentScore;
      MaterialRatingBar goodsCommentScore = rootView.findViewById(id);
      if (goodsCommentScore == null) {
        break missingId;
      }

      id = R.id.goodsIv;
      ImageView goodsIv = rootView.findViewById(id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goodsIvRoot;
      CardView goodsIvRoot = rootView.findViewById(id);
      if (goodsIvRoot == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goodsPrice;
      TextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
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

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even after all fourteen children were found.
      return new ActivityGoodsCommentAddBinding((LinearLayout) rootView, commentLl, completeTv,
          contentEdit, contentEditNum, emojiView, goodsCommentAddBar, goodsCommentPicRv,
          goodsCommentScore, goodsIv, goodsIvRoot, goodsName, goodsPrice, panelRoot, switchIv);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lacks a required view fail at
    // bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
