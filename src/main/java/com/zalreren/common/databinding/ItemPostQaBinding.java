/*
 * Keeps typed references to the views of the item_post_qa layout so callers can reach them
 * directly. inflate inflates the layout and forwards its root to bind, and bind can also be called
 * on a root that is already inflated. bind resolves four included sections into their nested
 * bindings, then an avatar, an expandable answer text, a nickname text, an inner LinearLayout and
 * an expandable title, in that fixed order. The result is either a binding with every field set or
 * a NullPointerException naming the first view it could not find.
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
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

/**
 * Only bind calls the private constructor, and only after every lookup has succeeded, so no field
 * is ever null and none changes after construction.
 */
public final class ItemPostQaBinding implements ViewBinding {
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
  public final CustomAvatarImageView postQaAnswerAvatar;

  @NonNull
  public final ExpandableTextView postQaAnswerContent;

  @NonNull
  public final TextView postQaAnswerNickname;

  @NonNull
  public final LinearLayout postQaAnswerRoot;

  @NonNull
  public final ExpandableTextView postQaTitle;

  private ItemPostQaBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostEmbodyBinding commonPostEmbody, @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutPostHeadBinding commonPostHead, @NonNull LayoutPostTopicBinding commonPostTopic,
      @NonNull CustomAvatarImageView postQaAnswerAvatar,
      @NonNull ExpandableTextView postQaAnswerContent, @NonNull TextView postQaAnswerNickname,
      @NonNull LinearLayout postQaAnswerRoot, @NonNull ExpandableTextView postQaTitle) {
    this.rootView = rootView;
    this.commonPostEmbody = commonPostEmbody;
    this.commonPostFoot = commonPostFoot;
    this.commonPostHead = commonPostHead;
    this.commonPostTopic = commonPostTopic;
    this.postQaAnswerAvatar = postQaAnswerAvatar;
    this.postQaAnswerContent = postQaAnswerContent;
    this.postQaAnswerNickname = postQaAnswerNickname;
    this.postQaAnswerRoot = postQaAnswerRoot;
    this.postQaTitle = postQaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root carries no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build layout params that match that
    // parent; attaching, if wanted, happens in the next step instead.
    View root = inflater.inflate(R.layout.item_post_qa, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostQaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.commonPostEmbody;
      // The search covers rootView and every descendant, not just its direct children.
      View commonPostEmbody = rootView.findViewById(id);
      if (commonPostEmbody == null) {
        break missingId;
      }
      // Each nested binding is created right after its view is found, before the next id is looked
      // up.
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

      id = R.id.postQaAnswerAvatar;
      CustomAvatarImageView postQaAnswerAvatar = rootView.findViewById(id);
      if (postQaAnswerAvatar == null) {
        break missingId;
      }

      id = R.id.postQaAnswerContent;
      ExpandableTextView postQaAnswerContent = rootView.findViewById(id);
      if (postQaAnswerContent == null) {
        break missingId;
      }

      id = R.id.postQaAnswerNickname;
      // findViewById returns whatever type the variable expects, so a view with this id that is
      // not a TextView causes a ClassCastException on assignment instead of a null.
      TextView postQaAnswerNickname = rootView.findViewById(id);
      if (postQaAnswerNickname == null) {
        break missingId;
      }

      id = R.id.postQaAnswerRoot;
      LinearLayout postQaAnswerRoot = rootView.findViewById(id);
      if (postQaAnswerRoot == null) {
        break missingId;
      }

      id = R.id.postQaTitle;
      ExpandableTextView postQaTitle = rootView.findViewById(id);
      if (postQaTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new ItemPostQaBinding((LinearLayout) rootView, binding_commonPostEmbody,
          binding_commonPostFoot, binding_commonPostHead, binding_commonPostTopic,
          postQaAnswerAvatar, postQaAnswerContent, postQaAnswerNickname, postQaAnswerRoot,
          postQaTitle);
    }
    // Example: if commonPostEmbody and commonPostFoot are found but commonPostHead is absent, the
    // block is left with id equal to R.id.commonPostHead, and getResourceName turns it into the
    // full name shown in the message. Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
