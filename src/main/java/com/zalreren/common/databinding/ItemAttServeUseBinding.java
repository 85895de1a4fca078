/*
 * Binds the item_att_serve_use layout, which holds a comment text, an image, an info text inside
 * its own LinearLayout container, a title and an included attention-head section. inflate creates
 * the view tree, and bind looks up the six required children in a fixed order, stopping at the
 * first one absent. A complete set yields an immutable holder whose getRoot returns the outer
 * LinearLayout. bind may also be called on a view inflated elsewhere, provided it carries the same
 * ids and has a LinearLayout root.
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

public final class ItemAttServeUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentionServeComment;

  @NonNull
  public final ImageView attentionServeUseImg;

  @NonNull
  public final TextView attentionServeUseInfo;

  /**
   * This container is looked up by id like every other child, so it is whichever view in the tree
   * carries attentionServeUseInfoRoot.
   */
  @NonNull
  public final LinearLayout attentionServeUseInfoRoot;

  @NonNull
  public final TextView attentionServeUseTitle;

  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  private ItemAttServeUseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attentionServeComment, @NonNull ImageView attentionServeUseImg,
      @NonNull TextView attentionServeUseInfo,
      @NonNull LinearLayout attentionServeUseInfoRoot, @NonNull TextView attentionServeUseTitle,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead) {
    this.rootView = rootView;
    this.attentionServeComment = attentionServeComment;
    this.attentionServeUseImg = attentionServeUseImg;
    this.attentionServeUseInfo = attentionServeUseInfo;
    this.attentionServeUseInfoRoot = attentionServeUseInfoRoot;
    this.attentionServeUseTitle = attentionServeUseTitle;
    this.commonAttentionHead = commonAttentionHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttServeUseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from, so the root's own
    // layout width and height attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttServeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_att_serve_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttServeUseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error names when several views are missing. The
      // comment view is checked first, so a tree lacking both the comment and the title reports
      // only the comment.
      id = R.id.attentionServeComment;
      TextView attentionServeComment = rootView.findViewById(id);
      if (attentionServeComment == null) {
        break missingId;
      }

      id = R.id.attentionServeUseImg;
      ImageView attentionServeUseImg = rootView.findViewById(id);
      if (attentionServeUseImg == null) {
        break missingId;
      }

      id = R.id.attentionServeUseInfo;
      TextView attentionServeUseInfo = rootView.findViewById(id);
      if (attentionServeUseInfo == null) {
        break missingId;
      }

      id = R.id.attentionServeUseInfoRoot;
      LinearLayout attentionServeUseInfoRoot = rootView.findViewById(id);
      if (attentionServeUseInfoRoot == null) {
        break missingId;
      }

      id = R.id.attentionServeUseTitle;
      TextView attentionServeUseTitle = rootView.findViewById(id);
      if (attentionServeUseTitle == null) {
        break missingId;
      }

      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // The included head is wrapped in its own binding after the last required lookup succeeds,
      // so no later step can discard it.
      LayoutAttentionHeadBinding binding_commonAttentionHead = LayoutAttentionHeadBinding.bind(commonAttentionHead);

      // The cast requires the root to be a LinearLayout, and the arguments must follow the
      // constructor's parameter order exactly.
      return new ItemAttServeUseBinding((LinearLayout) rootView, attentionServeComment,
          attentionServeUseImg, attentionServeUseInfo, attentionServeUseInfoRoot,
          attentionServeUseTitle, binding_commonAttentionHead);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
