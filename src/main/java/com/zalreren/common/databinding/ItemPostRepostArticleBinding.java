/*
 * Keeps typed references to the item_post_repost_article layout, whose four included sections
 * (commonPostFoot, commonPostHead, commonRepostTitleLayout and repostArticleLayout) are each
 * wrapped in their own nested binding. inflate inflates the layout and passes the root to bind,
 * and bind can also be used on a root the caller already has. bind either returns a binding with
 * all four sections set or throws, naming the first missing one.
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

/**
 * Built only by bind through the private constructor, so every field is non-null and fixed once an
 * instance exists.
 */
public final class ItemPostRepostArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutPostHeadBinding commonPostHead;

  @NonNull
  public final LayoutRepostTitleBinding commonRepostTitleLayout;

  @NonNull
  public final LayoutRepostArticleBinding repostArticleLayout;

  private ItemPostRepostArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostFootBinding commonPostFoot, @NonNull LayoutPostHeadBinding commonPostHead,
      @NonNull LayoutRepostTitleBinding commonRepostTitleLayout,
      @NonNull LayoutRepostArticleBinding repostArticleLayout) {
    this.rootView = rootView;
    this.commonPostFoot = commonPostFoot;
    this.commonPostHead = commonPostHead;
    this.commonRepostTitleLayout = commonRepostTitleLayout;
    this.repostArticleLayout = repostArticleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostRepostArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostRepostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching is left to the following step.
    View root = inflater.inflate(R.layout.item_post_repost_article, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostRepostArticleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.commonPostFoot;
      // findViewById searches rootView and all of its descendants.
      View commonPostFoot = rootView.findViewById(id);
      if (commonPostFoot == null) {
        break missingId;
      }
      LayoutPostFootBinding binding_commonPostFoot = LayoutPostFootBinding.bind(commonPostFoot);

      id = R.id.commonPostHead;
      View commonPostHead = rootView.findViewById(id);
      if (commonPostHead == null) {
        break missingId;
      }
      LayoutPostHeadBinding binding_commonPostHead = LayoutPostHeadBinding.bind(commonPostHead);

      id = R.id.commonRepostTitleLayout;
      View commonRepostTitleLayout = rootView.findViewById(id);
      if (commonRepostTitleLayout == null) {
        break missingId;
      }
      LayoutRepostTitleBinding binding_commonRepostTitleLayout = LayoutRepostTitleBinding.bind(commonRepostTitleLayout);

      id = R.id.repostArticleLayout;
      View repostArticleLayout = rootView.findViewById(id);
      if (repostArticleLayout == null) {
        break missingId;
      }
      LayoutRepostArticleBinding binding_repostArticleLayout = LayoutRepostArticleBinding.bind(repostArticleLayout);

      // The cast fails with ClassCastException unless rootView is a LinearLayout.
      return new ItemPostRepostArticleBinding((LinearLayout) rootView, binding_commonPostFoot,
          binding_commonPostHead, binding_commonRepostTitleLayout, binding_repostArticleLayout);
    }
    // If, say, commonRepostTitleLayout is missing, id still holds R.id.commonRepostTitleLayout,
    // and its full resource name goes into the message; repostArticleLayout is then never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
