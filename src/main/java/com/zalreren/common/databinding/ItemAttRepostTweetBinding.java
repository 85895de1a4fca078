/*
 * Binds the item_att_repost_tweet layout: four included sub-layouts under a LinearLayout root,
 * each exposed through its own binding class. Inflation through either inflate method ends in
 * bind, which is also usable on a view inflated elsewhere. bind checks the four ids one after
 * another and creates the binding only when all are present; otherwise it throws for the first one
 * missing.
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

public final class ItemAttRepostTweetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutRepostTitleBinding commonRepostTitleLayout;

  @NonNull
  public final LayoutRepostTweetBinding repostTweetLayout;

  /**
   * Called only from bind, so every argument has already been found and bound.
   */
  private ItemAttRepostTweetBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead,
      @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutRepostTitleBinding commonRepostTitleLayout,
      @NonNull LayoutRepostTweetBinding repostTweetLayout) {
    this.rootView = rootView;
    this.commonAttentionHead = commonAttentionHead;
    this.commonPostFoot = commonPostFoot;
    this.commonRepostTitleLayout = commonRepostTitleLayout;
    this.repostTweetLayout = repostTweetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttRepostTweetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttRepostTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. The addView
    // below attaches when asked, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_att_repost_tweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttRepostTweetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // Only the binding built from the found view is kept, not the view itself.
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
      LayoutRepostTitleBinding binding_commonRepostTitleLayout = LayoutRepostTitleBinding.bind(commonRepostTitleLayout);

      id = R.id.repostTweetLayout;
      View repostTweetLayout = rootView.findViewById(id);
      if (repostTweetLayout == null) {
        break missingId;
      }
      LayoutRepostTweetBinding binding_repostTweetLayout = LayoutRepostTweetBinding.bind(repostTweetLayout);

      // The root must be a LinearLayout, or this cast fails after all lookups have succeeded.
      return new ItemAttRepostTweetBinding((LinearLayout) rootView, binding_commonAttentionHead,
          binding_commonPostFoot, binding_commonRepostTitleLayout, binding_repostTweetLayout);
    }
    // Runs only after a break, with id set to the failed lookup. If only repostTweetLayout is
    // missing, the first three checks pass and R.id.repostTweetLayout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
