/*
 * Keeps typed references to the views of the item_post_note layout so callers can reach them
 * without searching the view tree again. An instance comes from inflate, which inflates the layout
 * and passes its root to bind, or from calling bind on a root the caller already holds. bind finds
 * four included sections, each wrapped in its own nested binding, then two image views, a card and
 * an expandable title. It either returns a fully populated binding or throws, naming the first
 * view it could not find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

/**
 * The constructor is private, so instances come only from bind, which never passes null; every
 * public field can therefore be used without a null check and is fixed after construction.
 */
public final class ItemPostNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPostEmbodyBinding commonPostEmbody;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutPostHeadBinding commonPostHead;

  @NonNull
  public final LayoutPostTopicBinding commonPostTopic;

  @NonNull
  public final ImageView postNoteSoloGif;

  @NonNull
  public final ImageView postNoteSoloImg;

  @NonNull
  public final CardView postNoteSoloLayout;

  @NonNull
  public final ExpandableTextView postNoteTitle;

  private ItemPostNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostEmbodyBinding commonPostEmbody, @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutPostHeadBinding commonPostHead, @NonNull LayoutPostTopicBinding commonPostTopic,
      @NonNull ImageView postNoteSoloGif, @NonNull ImageView postNoteSoloImg,
      @NonNull CardView postNoteSoloLayout, @NonNull ExpandableTextView postNoteTitle) {
    this.rootView = rootView;
    this.commonPostEmbody = commonPostEmbody;
    this.commonPostFoot = commonPostFoot;
    this.commonPostHead = commonPostHead;
    this.commonPostTopic = commonPostTopic;
    this.postNoteSoloGif = postNoteSoloGif;
    this.postNoteSoloImg = postNoteSoloImg;
    this.postNoteSoloLayout = postNoteSoloLayout;
    this.postNoteTitle = postNoteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false so it can build layout params
    // suited to that parent, while the actual attaching is done separately below.
    View root = inflater.inflate(R.layout.item_post_note, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostNoteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.commonPostEmbody;
      // findViewById checks rootView itself and all of its descendants, so the included section
      // may sit at any depth.
      View commonPostEmbody = rootView.findViewById(id);
      if (commonPostEmbody == null) {
        break missingId;
      }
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

      id = R.id.postNoteSoloGif;
      ImageView postNoteSoloGif = rootView.findViewById(id);
      if (postNoteSoloGif == null) {
        break missingId;
      }

      id = R.id.postNoteSoloImg;
      ImageView postNoteSoloImg = rootView.findViewById(id);
      if (postNoteSoloImg == null) {
        break missingId;
      }

      id = R.id.postNoteSoloLayout;
      CardView postNoteSoloLayout = rootView.findViewById(id);
      if (postNoteSoloLayout == null) {
        break missingId;
      }

      id = R.id.postNoteTitle;
      ExpandableTextView postNoteTitle = rootView.findViewById(id);
      if (postNoteTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other view type throws
      // ClassCastException here, even though every lookup succeeded.
      return new ItemPostNoteBinding((LinearLayout) rootView, binding_commonPostEmbody,
          binding_commonPostFoot, binding_commonPostHead, binding_commonPostTopic,
          postNoteSoloGif, postNoteSoloImg, postNoteSoloLayout, postNoteTitle);
    }
    // id still holds the id that was being checked when the block was left. For example, if
    // postNoteSoloImg is absent, getResourceName turns R.id.postNoteSoloImg into its full resource
    // name for the message. When several views are missing, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
