/*
 * Gives typed access to the four included sections of the item_post_repost_tweet layout, so
 * callers need no lookups by id. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each section by id in a fixed order, wraps it in that section's own binding,
 * and hands everything, with the root, to the private constructor. If a section is missing, bind
 * throws a NullPointerException naming its id, so an instance exists only when all four sections
 * were found.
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

public final class ItemPostRepostTweetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view with id commonPostFoot. Field names here differ from the layout ids, so search
   * the layout by id, not by field name.
   */
  @NonNull
  public final LayoutPostFootBinding postFoot;

  @NonNull
  public final LayoutPostHeadBinding postHead;

  @NonNull
  public final LayoutRepostTitleBinding repostTitle;

  /**
   * Wraps the section with id repostTweetLayout. It is the one section not shared with the repost
   * video item.
   */
  @NonNull
  public final LayoutRepostTweetBinding repostTweet;

  private ItemPostRepostTweetBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostFootBinding commonPostFoot, @NonNull LayoutPostHeadBinding commonPostHead,
      @NonNull LayoutRepostTitleBinding commonRepostTitleLayout,
      @NonNull LayoutRepostTweetBinding repostTweetLayout) {
    this.rootView = rootView;
    this.postFoot = commonPostFoot;
    this.postHead = commonPostHead;
    this.repostTitle = commonRepostTitleLayout;
    this.repostTweet = repostTweetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostRepostTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostRepostTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Otherwise LayoutInflater would return
    // the parent, and bind must get the item root. The parent still supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_post_repost_tweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostRepostTweetBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.commonPostFoot;
      View commonPostFoot = rootView.findViewById(id);
      if (commonPostFoot == null) {
        break missingId;
      }
      // Each section is bound as soon as it is found. An exception from a nested bind therefore
      // surfaces before the later ids are checked.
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

      id = R.id.repostTweetLayout;
      View repostTweetLayout = rootView.findViewById(id);
      if (repostTweetLayout == null) {
        break missingId;
      }
      LayoutRepostTweetBinding binding_repostTweetLayout = LayoutRepostTweetBinding.bind(repostTweetLayout);

      // Assumes the layout's top view is a LinearLayout. Any other root type fails here with a
      // ClassCastException.
      return new ItemPostRepostTweetBinding((LinearLayout) rootView, binding_commonPostFoot,
          binding_commonPostHead, binding_commonRepostTitleLayout, binding_repostTweetLayout);
    }
    // Example: if commonPostHead is absent, id still holds R.id.commonPostHead, and
    // getResourceName turns it into a full name ending in id/commonPostHead for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
