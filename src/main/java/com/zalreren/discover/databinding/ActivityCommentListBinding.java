/*
 * Gives typed access to twenty-one views of the activity_comment_list layout. They are a group of
 * articleCommentList views, the commentList views (a scroll view, a refresh layout, a
 * RecyclerView, an input field, a button and a toolbar), and the emoji and switch views that share
 * their ids with the comment detail binding. inflate builds the tree and passes it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up every id first and builds
 * the binding only after all are found, so none of the public fields is null. If any id is absent,
 * bind throws instead of returning.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.view.EmojiView;
import com.zalreren.discover.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;

public final class ActivityCommentListBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout because bind casts the root to that type; a root of another type makes
   * bind throw a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field holds the view found under the id of the same name. The fields are final,
   * so their references never change after bind.
   */
  @NonNull
  public final ExpandableTextView articleCommentListContentTv;

  @NonNull
  public final TextView articleCommentListDateTv;

  @NonNull
  public final CustomAvatarImageView articleCommentListHeadCiv;

  @NonNull
  public final LinearLayout articleCommentListLl;

  @NonNull
  public final ImageView articleCommentListLvIv;

  @NonNull
  public final LinearLayout articleCommentListMore;

  @NonNull
  public final TextView articleCommentListNameTv;

  @NonNull
  public final ImageView articleCommentListPraiseIv;

  @NonNull
  public final TextView articleCommentListPraiseTv;

  @NonNull
  public final TextView articleCommentListTop;

  @NonNull
  public final Button commentListBtn;

  @NonNull
  public final NestedScrollView commentListDetailNsc;

  @NonNull
  public final EmojiEditText commentListEt;

  @NonNull
  public final LinearLayout commentListLl;

  @NonNull
  public final RecyclerView commentListRv;

  /**
   * findViewById casts its result to the declared type, so the view under commentListSrl must be a
   * SmartRefreshLayout. Any other type fails in bind with a ClassCastException, not with the
   * missing-view exception. The same holds for every field here.
   */
  @NonNull
  public final SmartRefreshLayout commentListSrl;

  @NonNull
  public final TitleBar commentListToolbar;

  /**
   * These four ids are also bound by ActivityCommentDetailBinding. Renaming one in a layout
   * changes the generated field in each binding that uses it.
   */
  @NonNull
  public final EmojiView emojiView;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout switchLl;

  /**
   * Private so that bind is the only way in, which is what lets every field be treated as
   * non-null; the body only copies the twenty-two arguments.
   */
  private ActivityCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView articleCommentListContentTv,
      @NonNull TextView articleCommentListDateTv,
      @NonNull CustomAvatarImageView articleCommentListHeadCiv,
      @NonNull LinearLayout articleCommentListLl, @NonNull ImageView articleCommentListLvIv,
      @NonNull LinearLayout articleCommentListMore, @NonNull TextView articleCommentListNameTv,
      @NonNull ImageView articleCommentListPraiseIv, @NonNull TextView articleCommentListPraiseTv,
      @NonNull TextView articleCommentListTop, @NonNull Button commentListBtn,
      @NonNull NestedScrollView commentListDetailNsc, @NonNull EmojiEditText commentListEt,
      @NonNull LinearLayout commentListLl, @NonNull RecyclerView commentListRv,
      @NonNull SmartRefreshLayout commentListSrl, @NonNull TitleBar commentListToolbar,
      @NonNull EmojiView emojiView, @NonNull KeyboardLayout panelRoot, @NonNull ImageView switchIv,
      @NonNull LinearLayout switchLl) {
    this.rootView = rootView;
    this.articleCommentListContentTv = articleCommentListContentTv;
    this.articleCommentListDateTv = articleCommentListDateTv;
    this.articleCommentListHeadCiv = articleCommentListHeadCiv;
    this.articleCommentListLl = articleCommentListLl;
    this.articleCommentListLvIv = articleCommentListLvIv;
    this.articleCommentListMore = articleCommentListMore;
    this.articleCommentListNameTv = articleCommentListNameTv;
    this.articleCommentListPraiseIv = articleCommentListPraiseIv;
    this.articleCommentListPraiseTv = articleCommentListPraiseTv;
    this.articleCommentListTop = articleCommentListTop;
    this.commentListBtn = commentListBtn;
    this.commentListDetailNsc = commentListDetailNsc;
    this.commentListEt = commentListEt;
    this.commentListLl = commentListLl;
    this.commentListRv = commentListRv;
    this.commentListSrl = commentListSrl;
    this.commentListToolbar = commentListToolbar;
    this.emojiView = emojiView;
    this.panelRoot = panelRoot;
    this.switchIv = switchIv;
    this.switchLl = switchLl;
  }

  /**
   * Returns the exact view passed to bind, so whoever holds the binding holds the whole tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout parameters come from no container and the
   * tree stays detached.
   */
  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is given the parent but told not to attach, which generates layout parameters without
   * adding the view. The method adds the root itself when asked. With attachToParent true a null
   * parent fails at addView, so a parent is required in that case.
   */
  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An attached or detached tree goes through the same checks, so both paths throw the same
    // exception for a missing id.
    return bind(root);
  }

  /**
   * Usable on a tree inflated by other code; the given view must be a LinearLayout containing all
   * twenty-one ids.
   */
  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so the id still held in it after a break is the one
      // that failed. A new view added to the block must follow the same order.
      id = R.id.articleCommentListContentTv;
      ExpandableTextView articleCommentListContentTv = rootView.findViewById(id);
      if (articleCommentListContentTv == null) {
        break missingId;
      }

      id = R.id.articleCommentListDateTv;
      TextView articleCommentListDateTv = rootView.findViewById(id);
      if (articleCommentListDateTv == null) {
        break missingId;
      }

      id = R.id.articleCommentListHeadCiv;
      CustomAvatarImageView articleCommentListHeadCiv = rootView.findViewById(id);
      if (articleCommentListHeadCiv == null) {
        break missingId;
      }

      id = R.id.articleCommentListLl;
      LinearLayout articleCommentListLl = rootView.findViewById(id);
      if (articleCommentListLl == null) {
        break missingId;
      }

      id = R.id.articleCommentListLvIv;
      ImageView articleCommentListLvIv = rootView.findViewById(id);
      if (articleCommentListLvIv == null) {
        break missingId;
      }

      id = R.id.articleCommentListMore;
      LinearLayout articleCommentListMore = rootView.findViewById(id);
      if (articleCommentListMore == null) {
        break missingId;
      }

      id = R.id.articleCommentListNameTv;
      TextView articleCommentListNameTv = rootView.findViewById(id);
      if (articleCommentListNameTv == null) {
        break missingId;
      }

      id = R.id.articleCommentListPraiseIv;
      ImageView articleCommentListPraiseIv = rootView.findViewById(id);
      if (articleCommentListPraiseIv == null) {
        break missingId;
      }

      id = R.id.articleCommentListPraiseTv;
      TextView articleCommentListPraiseTv = rootView.findViewById(id);
      if (articleCommentListPraiseTv == null) {
        break missingId;
      }

      id = R.id.articleCommentListTop;
      TextView articleCommentListTop = rootView.findViewById(id);
      if (articleCommentListTop == null) {
        break missingId;
      }

      id = R.id.commentListBtn;
      Button commentListBtn = rootView.findViewById(id);
      if (commentListBtn == null) {
        break missingId;
      }

      id = R.id.commentListDetailNsc;
      NestedScrollView commentListDetailNsc = rootView.findViewById(id);
      if (commentListDetailNsc == null) {
        break missingId;
      }

      id = R.id.commentListEt;
      EmojiEditText commentListEt = rootView.findViewById(id);
      if (commentListEt == null) {
        break missingId;
      }

      id = R.id.commentListLl;
      LinearLayout commentListLl = rootView.findViewById(id);
      if (commentListLl == null) {
        break missingId;
      }

      id = R.id.commentListRv;
      RecyclerView commentListRv = rootView.findViewById(id);
      if (commentListRv == null) {
        break missingId;
      }

      id = R.id.commentListSrl;
      SmartRefreshLayout commentListSrl = rootView.findViewById(id);
      if (commentListSrl == null) {
        break missingId;
      }

      id = R.id.commentListToolbar;
      TitleBar commentListToolbar = rootView.findViewById(id);
      if (commentListToolbar == null) {
        break missingId;
      }

      id = R.id.emojiView;
      EmojiView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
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

      // Runs only after all twenty-one lookups succeeded; the cast of the root happens here, after
      // the child checks.
      return new ActivityCommentListBinding((LinearLayout) rootView, articleCommentListContentTv,
          articleCommentListDateTv, articleCommentListHeadCiv, articleCommentListLl,
          articleCommentListLvIv, articleCommentListMore, articleCommentListNameTv,
          articleCommentListPraiseIv, articleCommentListPraiseTv, articleCommentListTop,
          commentListBtn, commentListDetailNsc, commentListEt, commentListLl, commentListRv,
          commentListSrl, commentListToolbar, emojiView, panelRoot, switchIv, switchLl);
    }
    // The message carries the full resource name, for example a missing commentListRv ends in
    // :id/commentListRv. This is more useful than the bare integer id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
