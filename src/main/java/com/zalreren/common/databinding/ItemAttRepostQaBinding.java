/*
 * Binds the item_att_repost_qa layout, a LinearLayout root with four included sub-layouts exposed
 * through their own binding classes. Both inflate methods inflate and then delegate to bind, which
 * can also bind an existing view. Lookups run in a fixed order, and construction happens only
 * after every one of them succeeds.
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

public final class ItemAttRepostQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutRepostTitleBinding commonRepostTitleLayout;

  @NonNull
  public final LayoutRepostQaBinding repostQaLayout;

  /**
   * Private; bind supplies every argument after checking it.
   */
  private ItemAttRepostQaBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead,
      @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutRepostTitleBinding commonRepostTitleLayout,
      @NonNull LayoutRepostQaBinding repostQaLayout) {
    this.rootView = rootView;
    this.commonAttentionHead = commonAttentionHead;
    this.commonPostFoot = commonPostFoot;
    this.commonRepostTitleLayout = commonRepostTitleLayout;
    this.repostQaLayout = repostQaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttRepostQaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttRepostQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so the inflater only uses parent for layout params. Attaching is
    // done below and fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_att_repost_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttRepostQaBinding bind(@NonNull View rootView) {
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
      // Each found view is handed to its layout's bind before the next id is looked up.
      LayoutRepostTitleBinding binding_commonRepostTitleLayout = LayoutRepostTitleBinding.bind(commonRepostTitleLayout);

      id = R.id.repostQaLayout;
      View repostQaLayout = rootView.findViewById(id);
      if (repostQaLayout == null) {
        break missingId;
      }
      LayoutRepostQaBinding binding_repostQaLayout = LayoutRepostQaBinding.bind(repostQaLayout);

      // This cast fails if the bound root is not a LinearLayout.
      return new ItemAttRepostQaBinding((LinearLayout) rootView, binding_commonAttentionHead,
          binding_commonPostFoot, binding_commonRepostTitleLayout, binding_repostQaLayout);
    }
    // id is the last id assigned before the break. For a missing commonAttentionHead it is
    // R.id.commonAttentionHead, since the first check already breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
