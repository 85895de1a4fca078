/*
 * Binds the item_post_repost_video layout to a typed holder with four nested section bindings:
 * foot, head, repost title and repost video. An inflate overload builds the view tree and feeds
 * its root to bind. bind looks up each section by id, wraps it, and builds the holder through the
 * private constructor. A missing section ends bind with a NullPointerException that carries the
 * missing id's resource name, so a returned holder never has an empty field.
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

public final class ItemPostRepostVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id commonPostFoot. The field is named after the section, not
   * after the id.
   */
  @NonNull
  public final LayoutPostFootBinding postFoot;

  @NonNull
  public final LayoutPostHeadBinding postHead;

  @NonNull
  public final LayoutRepostTitleBinding repostTitle;

  /**
   * Holds the section with id repostVideoLayout. Only this field separates this holder from the
   * repost tweet one.
   */
  @NonNull
  public final LayoutRepostVideoBinding repostVideo;

  private ItemPostRepostVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostFootBinding commonPostFoot, @NonNull LayoutPostHeadBinding commonPostHead,
      @NonNull LayoutRepostTitleBinding commonRepostTitleLayout,
      @NonNull LayoutRepostVideoBinding repostVideoLayout) {
    this.rootView = rootView;
    this.postFoot = commonPostFoot;
    this.postHead = commonPostHead;
    this.repostTitle = commonRepostTitleLayout;
    this.repostVideo = repostVideoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the inflated LinearLayout, for use as a list item view or for adding to a
    // container.
    return rootView;
  }

  @NonNull
  public static ItemPostRepostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for creating the item with no parent. No parent layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostRepostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating with false. This keeps root pointing at the item rather
    // than at the parent, which bind relies on. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_post_repost_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostRepostVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.commonPostFoot;
      View commonPostFoot = rootView.findViewById(id);
      if (commonPostFoot == null) {
        break missingId;
      }
      // Binding each section right after its lookup fixes the order of checks: foot, head, title,
      // then video.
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

      id = R.id.repostVideoLayout;
      View repostVideoLayout = rootView.findViewById(id);
      if (repostVideoLayout == null) {
        break missingId;
      }
      LayoutRepostVideoBinding binding_repostVideoLayout = LayoutRepostVideoBinding.bind(repostVideoLayout);

      // The cast requires the layout's top-level view to be a LinearLayout.
      return new ItemPostRepostVideoBinding((LinearLayout) rootView, binding_commonPostFoot,
          binding_commonPostHead, binding_commonRepostTitleLayout, binding_repostVideoLayout);
    }
    // Converts the id of the first missing view into its resource name. For example, a missing
    // repostVideoLayout gives a message ending in id/repostVideoLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
