/*
 * Binds the item_att_repost_delete layout, whose LinearLayout root holds four included
 * sub-layouts, each exposed through its own binding class. Either inflate method produces the view
 * and then calls bind; bind can also wrap a view inflated elsewhere. It finds the four parts in
 * order and constructs the binding only after all are present.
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

public final class ItemAttRepostDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutRepostTitleBinding commonRepostTitleLayout;

  @NonNull
  public final LayoutRepostDeleteBinding repostDeleteLayout;

  /**
   * Only bind calls this constructor, after each argument has been found and bound.
   */
  private ItemAttRepostDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead,
      @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutRepostTitleBinding commonRepostTitleLayout,
      @NonNull LayoutRepostDeleteBinding repostDeleteLayout) {
    this.rootView = rootView;
    this.commonAttentionHead = commonAttentionHead;
    this.commonPostFoot = commonPostFoot;
    this.commonRepostTitleLayout = commonRepostTitleLayout;
    this.repostDeleteLayout = repostDeleteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttRepostDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttRepostDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater and applied below with addView, so a parent can
    // lend layout params without attaching. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_att_repost_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttRepostDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // The raw included view is not kept; only the result of its layout's bind is stored.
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

      id = R.id.repostDeleteLayout;
      View repostDeleteLayout = rootView.findViewById(id);
      if (repostDeleteLayout == null) {
        break missingId;
      }
      LayoutRepostDeleteBinding binding_repostDeleteLayout = LayoutRepostDeleteBinding.bind(repostDeleteLayout);

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAttRepostDeleteBinding((LinearLayout) rootView, binding_commonAttentionHead,
          binding_commonPostFoot, binding_commonRepostTitleLayout, binding_repostDeleteLayout);
    }
    // Runs only after a break. Because id is set before each lookup, a missing repostDeleteLayout
    // with the other three present yields the name of R.id.repostDeleteLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
