/*
 * Provides typed references into the item_post_tweet layout. There are four nested section
 * bindings plus two custom views from the view package: an image grid layout and an expandable
 * text view. inflate creates the layout and passes its root to bind. bind locates each view by id,
 * wraps the shared sections in their own bindings, and builds the holder through the private
 * constructor. Any missing id aborts bind with a NullPointerException naming it, so every field of
 * a returned holder refers to a view that was found.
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
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;

public final class ItemPostTweetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Section found under id commonPostEmbody. Its field name omits the "common" prefix.
   */
  @NonNull
  public final LayoutPostEmbodyBinding postEmbody;

  @NonNull
  public final LayoutPostFootBinding postFoot;

  @NonNull
  public final LayoutPostHeadBinding postHead;

  @NonNull
  public final LayoutPostTopicBinding postTopic;

  /**
   * Custom ImageNice9Layout with id postTweetImgLayout. It is stored without a nested binding.
   */
  @NonNull
  public final ImageNice9Layout postTweetImgLayout;

  /**
   * Custom ExpandableTextView with id postTweetTitle, stored directly.
   */
  @NonNull
  public final ExpandableTextView postTweetTitle;

  private ItemPostTweetBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostEmbodyBinding commonPostEmbody,
      @NonNull LayoutPostFootBinding commonPostFoot, @NonNull LayoutPostHeadBinding commonPostHead,
      @NonNull LayoutPostTopicBinding commonPostTopic,
      @NonNull ImageNice9Layout postTweetImgLayout,
      @NonNull ExpandableTextView postTweetTitle) {
    this.rootView = rootView;
    this.postEmbody = commonPostEmbody;
    this.postFoot = commonPostFoot;
    this.postHead = commonPostHead;
    this.postTopic = commonPostTopic;
    this.postTweetImgLayout = postTweetImgLayout;
    this.postTweetTitle = postTweetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the item's LinearLayout root, not any container it was added to.
    return rootView;
  }

  @NonNull
  public static ItemPostTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the item root that bind expects. When
    // attachToParent is true, the parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_post_tweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostTweetBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.commonPostEmbody;
      View commonPostEmbody = rootView.findViewById(id);
      if (commonPostEmbody == null) {
        break missingId;
      }
      // Each nested binding is created right after its view is found. The four sections are
      // therefore validated in the order embody, foot, head, topic.
      LayoutPostEmbodyBinding binding_commonPostEmbody = LayoutPostEmbodyBinding.bind(commonPostEmbody);

      id = R.id.commonPostFoot;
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

      id = R.id.commonPostTopic;
      View commonPostTopic = rootView.findViewById(id);
      if (commonPostTopic == null) {
        break missingId;
      }
      LayoutPostTopicBinding binding_commonPostTopic = LayoutPostTopicBinding.bind(commonPostTopic);

      id = R.id.postTweetImgLayout;
      // The assignment casts to ImageNice9Layout. A view of another class under this id throws
      // ClassCastException instead of reaching the missing-view message.
      ImageNice9Layout postTweetImgLayout = rootView.findViewById(id);
      if (postTweetImgLayout == null) {
        break missingId;
      }

      id = R.id.postTweetTitle;
      // The last lookup. Reaching the return means all six views were found.
      ExpandableTextView postTweetTitle = rootView.findViewById(id);
      if (postTweetTitle == null) {
        break missingId;
      }

      // Requires the layout's top view to be a LinearLayout.
      return new ItemPostTweetBinding((LinearLayout) rootView, binding_commonPostEmbody,
          binding_commonPostFoot, binding_commonPostHead, binding_commonPostTopic,
          postTweetImgLayout, postTweetTitle);
    }
    // Example: if postTweetImgLayout is missing, id is R.id.postTweetImgLayout when control leaves
    // the block, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
