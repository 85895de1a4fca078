/*
 * Gives typed access to every child of an inflated comment row, so callers avoid repeating id
 * lookups. Callers either use an inflate method, which ends in bind, or pass an already inflated
 * root straight to bind. bind looks up fourteen children by id in a fixed order and builds the
 * immutable holder only when all of them are found. Otherwise it throws, naming the first id that
 * was missing. The root must be a LinearLayout, because bind casts it to one twice.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemArticleCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and also stored a second time in articleCommentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView articleCommentContent;

  @NonNull
  public final TextView articleCommentDate;

  @NonNull
  public final CustomAvatarImageView articleCommentHead;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout articleCommentLayout;

  @NonNull
  public final ImageView articleCommentLv;

  @NonNull
  public final LinearLayout articleCommentMore;

  @NonNull
  public final TextView articleCommentName;

  @NonNull
  public final ImageView articleCommentPraiseIcon;

  @NonNull
  public final TextView articleCommentPraiseText;

  @NonNull
  public final LinearLayout articleCommentRelationLayout;

  @NonNull
  public final TextView articleCommentRelation;

  @NonNull
  public final TextView articleCommentTop;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final ExpandableTextView replyContent;

  @NonNull
  public final TextView replyTip;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked
   * against null.
   */
  private ItemArticleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView articleCommentContent, @NonNull TextView articleCommentDate,
      @NonNull CustomAvatarImageView articleCommentHead, @NonNull LinearLayout articleCommentLayout,
      @NonNull ImageView articleCommentLv, @NonNull LinearLayout articleCommentMore,
      @NonNull TextView articleCommentName, @NonNull ImageView articleCommentPraiseIcon,
      @NonNull TextView articleCommentPraiseText,
      @NonNull LinearLayout articleCommentRelationLayout,
      @NonNull TextView articleCommentRelation, @NonNull TextView articleCommentTop,
      @NonNull LinearLayout articleLayout, @NonNull ExpandableTextView replyContent,
      @NonNull TextView replyTip) {
    this.rootView = rootView;
    this.articleCommentContent = articleCommentContent;
    this.articleCommentDate = articleCommentDate;
    this.articleCommentHead = articleCommentHead;
    this.articleCommentLayout = articleCommentLayout;
    this.articleCommentLv = articleCommentLv;
    this.articleCommentMore = articleCommentMore;
    this.articleCommentName = articleCommentName;
    this.articleCommentPraiseIcon = articleCommentPraiseIcon;
    this.articleCommentPraiseText = articleCommentPraiseText;
    this.articleCommentRelationLayout = articleCommentRelationLayout;
    this.articleCommentRelation = articleCommentRelation;
    this.articleCommentTop = articleCommentTop;
    this.articleLayout = articleLayout;
    this.replyContent = replyContent;
    this.replyTip = replyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied and the view
   * is left unattached for the caller to add.
   */
  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it,
    // while the adding happens below; parent may be null only when attachToParent is false,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup assigns id before searching, so after a break id names the view that was not
    // found; views earlier in the order were found and later ones were never tried.
    missingId: {
      id = R.id.articleCommentContentTv;
      ExpandableTextView articleCommentContent = rootView.findViewById(id);
      if (articleCommentContent == null) {
        break missingId;
      }

      id = R.id.articleCommentDateTv;
      TextView articleCommentDate = rootView.findViewById(id);
      if (articleCommentDate == null) {
        break missingId;
      }

      id = R.id.articleCommentHeadCiv;
      CustomAvatarImageView articleCommentHead = rootView.findViewById(id);
      if (articleCommentHead == null) {
        break missingId;
      }

      // The root serves as this view; if the root is some other type, the cast throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout articleCommentLayout = (LinearLayout) rootView;

      id = R.id.articleCommentLvIv;
      ImageView articleCommentLv = rootView.findViewById(id);
      if (articleCommentLv == null) {
        break missingId;
      }

      id = R.id.articleCommentMore;
      LinearLayout articleCommentMore = rootView.findViewById(id);
      if (articleCommentMore == null) {
        break missingId;
      }

      id = R.id.articleCommentNameTv;
      TextView articleCommentName = rootView.findViewById(id);
      if (articleCommentName == null) {
        break missingId;
      }

      id = R.id.articleCommentPraiseIv;
      ImageView articleCommentPraiseIcon = rootView.findViewById(id);
      if (articleCommentPraiseIcon == null) {
        break missingId;
      }

      id = R.id.articleCommentPraiseTv;
      TextView articleCommentPraiseText = rootView.findViewById(id);
      if (articleCommentPraiseText == null) {
        break missingId;
      }

      id = R.id.articleCommentRelationLl;
      LinearLayout articleCommentRelationLayout = rootView.findViewById(id);
      if (articleCommentRelationLayout == null) {
        break missingId;
      }

      id = R.id.articleCommentRelationTv;
      TextView articleCommentRelation = rootView.findViewById(id);
      if (articleCommentRelation == null) {
        break missingId;
      }

      id = R.id.articleCommentTop;
      TextView articleCommentTop = rootView.findViewById(id);
      if (articleCommentTop == null) {
        break missingId;
      }

      id = R.id.articleLl;
      LinearLayout articleLayout = rootView.findViewById(id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.replyContentTv;
      ExpandableTextView replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.replyTipTv;
      TextView replyTip = rootView.findViewById(id);
      if (replyTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ItemArticleCommentBinding((LinearLayout) rootView, articleCommentContent,
          articleCommentDate, articleCommentHead, articleCommentLayout, articleCommentLv,
          articleCommentMore, articleCommentName, articleCommentPraiseIcon,
          articleCommentPraiseText, articleCommentRelationLayout, articleCommentRelation,
          articleCommentTop, articleLayout, replyContent, replyTip);
    }
    // Example: if the tree has articleCommentContentTv but no articleCommentDateTv, the block
    // breaks at the second check and the message ends with a name of the form
    // package:id/articleCommentDateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
