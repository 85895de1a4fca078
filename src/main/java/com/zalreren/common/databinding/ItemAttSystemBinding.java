/*
 * Holds references into item_att_system: three included sections, for the attention head, the post
 * foot and the post topic, each wrapped in its own binding, plus a system image and a name text.
 * bind resolves these in the order the fields are declared and wraps each included view as soon as
 * it is found. It throws a NullPointerException that names the first absent id. inflate only
 * creates the tree and delegates to bind, so both entry points enforce the same required set.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemAttSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the next two fields are nested bindings, so the included sections' children are
   * reached as, for example, commonPostFoot followed by one of its own fields.
   */
  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutPostTopicBinding commonPostTopic;

  @NonNull
  public final ImageView postSystemImg;

  @NonNull
  public final TextView postSystemName;

  private ItemAttSystemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead,
      @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutPostTopicBinding commonPostTopic, @NonNull ImageView postSystemImg,
      @NonNull TextView postSystemName) {
    this.rootView = rootView;
    this.commonAttentionHead = commonAttentionHead;
    this.commonPostFoot = commonPostFoot;
    this.commonPostTopic = commonPostTopic;
    this.postSystemImg = postSystemImg;
    this.postSystemName = postSystemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_att_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttSystemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // Each included section is wrapped right after its lookup. If a later lookup such as
      // postSystemImg fails, the head, foot and topic bindings are already built and are dropped
      // along with the exception.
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

      id = R.id.postSystemImg;
      ImageView postSystemImg = rootView.findViewById(id);
      if (postSystemImg == null) {
        break missingId;
      }

      id = R.id.postSystemName;
      TextView postSystemName = rootView.findViewById(id);
      if (postSystemName == null) {
        break missingId;
      }

      // The outer view must be a LinearLayout for this cast to succeed.
      return new ItemAttSystemBinding((LinearLayout) rootView, binding_commonAttentionHead,
          binding_commonPostFoot, binding_commonPostTopic, postSystemImg, postSystemName);
    }
    // Because id is reassigned before every lookup, a missing postSystemName yields a message
    // naming postSystemName, not any included section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
