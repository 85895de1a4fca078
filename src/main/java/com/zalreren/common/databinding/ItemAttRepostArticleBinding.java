/*
 * Binds the item_att_repost_article layout: a LinearLayout root and four included sub-layouts,
 * each held through its own binding class. The two inflate methods funnel into bind, which may
 * also be called on a view inflated elsewhere. bind looks up the four included views in a fixed
 * order and builds the instance only once all of them are found; otherwise it throws for the first
 * one absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemAttRepostArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutRepostTitleBinding commonRepostTitleLayout;

  @NonNull
  public final LayoutRepostArticleBinding repostArticleLayout;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ItemAttRepostArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead,
      @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutRepostTitleBinding commonRepostTitleLayout,
      @NonNull LayoutRepostArticleBinding repostArticleLayout) {
    this.rootView = rootView;
    this.commonAttentionHead = commonAttentionHead;
    this.commonPostFoot = commonPostFoot;
    this.commonRepostTitleLayout = commonRepostTitleLayout;
    this.repostArticleLayout = repostArticleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttRepostArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttRepostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a parent, if given, only shapes layout params. The
    // addView below does the attaching, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_att_repost_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttRepostArticleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      LayoutAttentionHeadBinding binding_commonAttentionHead = LayoutAttentionHeadBinding.bind(commonAttentionHead);

      id = R.id.commonPostFoot;
      View commonPostFoot = rootView.findViewById(id);
      if (commonPostFoot == null) {
        break missingId;
      }
      LayoutPostFootBinding binding_commonPostFoot = LayoutPostFootBinding.bind(commonPostFoot);

      id = R.id.commonRepostTitleLayout;
      View commonRepostTitleLayout = rootView.findViewById(id);
      if (commonRepostTitleLayout == null) {
        break missingId;
      }
      // Each found view is passed to its own layout's bind before the next id is looked up.
      LayoutRepostTitleBinding binding_commonRepostTitleLayout = LayoutRepostTitleBinding.bind(commonRepostTitleLayout);

      id = R.id.repostArticleLayout;
      View repostArticleLayout = rootView.findViewById(id);
      if (repostArticleLayout == null) {
        break missingId;
      }
      LayoutRepostArticleBinding binding_repostArticleLayout = LayoutRepostArticleBinding.bind(repostArticleLayout);

      // A root that is not a LinearLayout fails this cast even though all four ids were found.
      return new ItemAttRepostArticleBinding((LinearLayout) rootView, binding_commonAttentionHead,
          binding_commonPostFoot, binding_commonRepostTitleLayout, binding_repostArticleLayout);
    }
    // id still holds the id being checked when the break fired. With repostArticleLayout missing,
    // it is R.id.repostArticleLayout, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
