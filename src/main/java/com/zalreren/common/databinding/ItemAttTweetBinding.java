/*
 * Binds the item_att_tweet layout: an attention head, a post foot and a post topic, each included
 * section wrapped in its own binding, plus an expandable text for the content and a nine-cell
 * image grid. bind runs the five lookups in a fixed order and either returns an immutable holder
 * or throws, naming the first id it could not find. Both inflate overloads route through bind, so
 * a tree missing any of these views never produces an instance.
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

public final class ItemAttTweetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutPostTopicBinding commonPostTopic;

  /**
   * The content uses the project's ExpandableTextView instead of a plain TextView, so any text or
   * expansion handling goes through that type.
   */
  @NonNull
  public final ExpandableTextView postTweetContent;

  @NonNull
  public final ImageNice9Layout postTweetImgLayout;

  private ItemAttTweetBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead,
      @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutPostTopicBinding commonPostTopic,
      @NonNull ExpandableTextView postTweetContent,
      @NonNull ImageNice9Layout postTweetImgLayout) {
    this.rootView = rootView;
    this.commonAttentionHead = commonAttentionHead;
    this.commonPostFoot = commonPostFoot;
    this.commonPostTopic = commonPostTopic;
    this.postTweetContent = postTweetContent;
    this.postTweetImgLayout = postTweetImgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is manual, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_att_tweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttTweetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // The head binding is created before the remaining lookups, so it is built even when a later
      // required view turns out to be missing.
      LayoutAttentionHeadBinding binding_commonAttentionHead = LayoutAttentionHeadBinding.bind(commonAttentionHead);

      id = R.id.commonPostFoot;
      View commonPostFoot = rootView.findViewById(id);
      if (commonPostFoot == null) {
        break missingId;
      }
      LayoutPostFootBinding binding_commonPostFoot = LayoutPostFootBinding.bind(commonPostFoot);

      id = R.id.commonPostTopic;
      View commonPostTopic = rootView.findViewById(id);
      if (commonPostTopic == null) {
        break missingId;
      }
      LayoutPostTopicBinding binding_commonPostTopic = LayoutPostTopicBinding.bind(commonPostTopic);

      id = R.id.postTweetContent;
      // findViewById is generic, so assigning its result to ExpandableTextView inserts a cast. A
      // view with this id but of another type raises ClassCastException here instead of the
      // missing-view exception.
      ExpandableTextView postTweetContent = rootView.findViewById(id);
      if (postTweetContent == null) {
        break missingId;
      }

      id = R.id.postTweetImgLayout;
      // The image grid is the last required view; once it is found, construction cannot fail
      // except at the root cast.
      ImageNice9Layout postTweetImgLayout = rootView.findViewById(id);
      if (postTweetImgLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, and the nested bindings are passed in the same order
      // the constructor declares them.
      return new ItemAttTweetBinding((LinearLayout) rootView, binding_commonAttentionHead,
          binding_commonPostFoot, binding_commonPostTopic, postTweetContent, postTweetImgLayout);
    }
    // Only reached by a break, so id is the resource id of the first view not found, turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
