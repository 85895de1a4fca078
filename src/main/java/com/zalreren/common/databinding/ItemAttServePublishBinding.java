/*
 * Wraps an item_att_serve_publish view tree and keeps direct references to its image grid, its tag
 * text and its included attention-head section, so callers do not repeat view lookups. Both
 * inflate overloads build the tree with LayoutInflater and pass it to bind. bind resolves each
 * child id once, then either returns a fully populated instance or throws. The fields are final,
 * so an instance never changes after construction.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;

public final class ItemAttServePublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageNice9Layout attentionServeImgLayout;

  @NonNull
  public final TextView attentionServeTag;

  /**
   * Holds a nested binding over the included head view, not the raw view, so the head's own
   * children are reached through that binding.
   */
  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  private ItemAttServePublishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageNice9Layout attentionServeImgLayout, @NonNull TextView attentionServeTag,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead) {
    this.rootView = rootView;
    this.attentionServeImgLayout = attentionServeImgLayout;
    this.attentionServeTag = attentionServeTag;
    this.commonAttentionHead = commonAttentionHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttServePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttServePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below. Calling this with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_att_serve_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttServePublishBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attentionServeImgLayout;
      ImageNice9Layout attentionServeImgLayout = rootView.findViewById(id);
      if (attentionServeImgLayout == null) {
        break missingId;
      }

      id = R.id.attentionServeTag;
      TextView attentionServeTag = rootView.findViewById(id);
      if (attentionServeTag == null) {
        break missingId;
      }

      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, and it is the last lookup, so a
      // successful wrap leads straight to construction.
      LayoutAttentionHeadBinding binding_commonAttentionHead = LayoutAttentionHeadBinding.bind(commonAttentionHead);

      // The cast assumes the layout's outermost element is a LinearLayout; any other root type
      // raises ClassCastException here rather than the missing-view error.
      return new ItemAttServePublishBinding((LinearLayout) rootView, attentionServeImgLayout,
          attentionServeTag, binding_commonAttentionHead);
    }
    // This line is reached only through a break, so id holds the first absent view's id. For
    // example, a tree lacking attentionServeTag reports that name even though the image layout
    // before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
