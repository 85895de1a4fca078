/*
 * Binds the item_att_video layout. It holds three included sections wrapped as nested bindings,
 * plus seven plain views: expandable content and title texts, count and time texts, cover and play
 * images, and a card container. bind runs ten lookups in the field order, wraps each included view
 * right after it is found, and throws on the first absent id. Otherwise it returns an immutable
 * holder. The inflate overloads create the tree from item_att_video and delegate to bind, so every
 * path requires the full set of views.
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

public final class ItemAttVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutPostTopicBinding commonPostTopic;

  /**
   * The content and postVideoTitle are both ExpandableTextView instances, so both go through that
   * type rather than a plain TextView.
   */
  @NonNull
  public final ExpandableTextView postVideoContent;

  @NonNull
  public final TextView postVideoCount;

  @NonNull
  public final ImageView postVideoCover;

  @NonNull
  public final ImageView postVideoPlay;

  /**
   * This card is found by id inside the LinearLayout root; the root itself is not a CardView, so
   * getRoot and this field are different types.
   */
  @NonNull
  public final CardView postVideoRoot;

  @NonNull
  public final TextView postVideoTime;

  @NonNull
  public final ExpandableTextView postVideoTitle;

  private ItemAttVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead,
      @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutPostTopicBinding commonPostTopic,
      @NonNull ExpandableTextView postVideoContent, @NonNull TextView postVideoCount,
      @NonNull ImageView postVideoCover, @NonNull ImageView postVideoPlay,
      @NonNull CardView postVideoRoot, @NonNull TextView postVideoTime,
      @NonNull ExpandableTextView postVideoTitle) {
    this.rootView = rootView;
    this.commonAttentionHead = commonAttentionHead;
    this.commonPostFoot = commonPostFoot;
    this.commonPostTopic = commonPostTopic;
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
    return rootView;
  }

  @NonNull
  public static ItemAttVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout width and height attributes are not turned into layout
    // params until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachToParent true needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_att_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // The included sections are checked and wrapped before any of the seven plain views. A
      // missing plain view, such as postVideoCover, therefore discards three already-built nested
      // bindings.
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

      // Each typed lookup inserts a cast through findViewById's generic return type. A view with
      // the right id but the wrong class fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.postVideoContent;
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

      // This CardView lookup comes after the cover and play images, so a tree missing both the
      // play image and the card reports the play image.
      id = R.id.postVideoRoot;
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
      ExpandableTextView postVideoTitle = rootView.findViewById(id);
      if (postVideoTitle == null) {
        break missingId;
      }

      // The eleven arguments, the root plus ten children, must match the constructor's parameter
      // order; the root cast requires a LinearLayout.
      return new ItemAttVideoBinding((LinearLayout) rootView, binding_commonAttentionHead,
          binding_commonPostFoot, binding_commonPostTopic, postVideoContent, postVideoCount,
          postVideoCover, postVideoPlay, postVideoRoot, postVideoTime, postVideoTitle);
    }
    // id was last assigned just before the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
