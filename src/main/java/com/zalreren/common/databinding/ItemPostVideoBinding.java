/*
 * Binds the item_post_video layout to a typed holder. The holder has the four shared post sections
 * (embody, foot, head, topic) as nested bindings, plus seven video-specific views: two expandable
 * texts, two text views, two images and a card. Inflating produces the layout and passes its root
 * to bind. bind checks every id in turn and builds the holder only when all eleven lookups
 * succeed. The first missing id ends bind with a NullPointerException carrying that id's resource
 * name, so callers can rely on every field being present once they have a holder.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemPostVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id commonPostEmbody. Field names drop the "common" prefix
   * used by the ids.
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
   * Expandable text under id postVideoContent, held separately from postVideoTitle, which is the
   * same widget type.
   */
  @NonNull
  public final ExpandableTextView postVideoContent;

  /**
   * TextView with id postVideoCount. The holder only references it; nothing here sets its text.
   */
  @NonNull
  public final TextView postVideoCount;

  /**
   * ImageView with id postVideoCover. Together with postVideoPlay, it is one of two images checked
   * in that order.
   */
  @NonNull
  public final ImageView postVideoCover;

  @NonNull
  public final ImageView postVideoPlay;

  /**
   * CardView with id postVideoRoot. It is a view inside the item, distinct from the LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final CardView postVideoRoot;

  /**
   * TextView with id postVideoTime, looked up after the card and before the title.
   */
  @NonNull
  public final TextView postVideoTime;

  @NonNull
  public final ExpandableTextView postVideoTitle;

  private ItemPostVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostEmbodyBinding commonPostEmbody,
      @NonNull LayoutPostFootBinding commonPostFoot, @NonNull LayoutPostHeadBinding commonPostHead,
      @NonNull LayoutPostTopicBinding commonPostTopic,
      @NonNull ExpandableTextView postVideoContent, @NonNull TextView postVideoCount,
      @NonNull ImageView postVideoCover, @NonNull ImageView postVideoPlay,
      @NonNull CardView postVideoRoot, @NonNull TextView postVideoTime,
      @NonNull ExpandableTextView postVideoTitle) {
    this.rootView = rootView;
    this.postEmbody = commonPostEmbody;
    this.postFoot = commonPostFoot;
    this.postHead = commonPostHead;
    this.postTopic = commonPostTopic;
    this.postVideoContent = postVideoContent;
    this.postVideoCount = postVideoCount;
    this.postVideoCover = postVideoCover;
    this.postVideoPlay = postVideoPlay;
    this.postVideoRoot = postVideoRoot;
    this.postVideoTime = postVideoTime;
    this.postVideoTitle = postVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the item's top-level LinearLayout. For the inner card, use postVideoRoot instead.
    return rootView;
  }

  @NonNull
  public static ItemPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item view that bind needs, while the parent still supplies
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.commonPostEmbody;
      View commonPostEmbody = rootView.findViewById(id);
      if (commonPostEmbody == null) {
        break missingId;
      }
      // The four sections are bound first, each immediately after its lookup. A failing section is
      // reported before any video view is checked.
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

      id = R.id.postVideoContent;
      // Each typed lookup casts on assignment. A view of the wrong class under one of these ids
      // throws ClassCastException, not the missing-view exception.
      ExpandableTextView postVideoContent = rootView.findViewById(id);
      if (postVideoContent == null) {
        break missingId;
      }

      id = R.id.postVideoCount;
      TextView postVideoCount = rootView.findViewById(id);
      if (postVideoCount == null) {
        break missingId;
      }

      id = R.id.postVideoCover;
      ImageView postVideoCover = rootView.findViewById(id);
      if (postVideoCover == null) {
        break missingId;
      }

      id = R.id.postVideoPlay;
      ImageView postVideoPlay = rootView.findViewById(id);
      if (postVideoPlay == null) {
        break missingId;
      }

      id = R.id.postVideoRoot;
      // Lookups by id search the whole item, so this nested card is found even though it is not
      // the root.
      CardView postVideoRoot = rootView.findViewById(id);
      if (postVideoRoot == null) {
        break missingId;
      }

      id = R.id.postVideoTime;
      TextView postVideoTime = rootView.findViewById(id);
      if (postVideoTime == null) {
        break missingId;
      }

      id = R.id.postVideoTitle;
      // This is the last of eleven checks. Only when all pass does control reach the return.
      ExpandableTextView postVideoTitle = rootView.findViewById(id);
      if (postVideoTitle == null) {
        break missingId;
      }

      // The cast needs the layout's outer view to be a LinearLayout.
      return new ItemPostVideoBinding((LinearLayout) rootView, binding_commonPostEmbody,
          binding_commonPostFoot, binding_commonPostHead, binding_commonPostTopic, postVideoContent,
          postVideoCount, postVideoCover, postVideoPlay, postVideoRoot, postVideoTime,
          postVideoTitle);
    }
    // Example: with postVideoTime absent, the ten earlier checks pass, id remains
    // R.id.postVideoTime, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
