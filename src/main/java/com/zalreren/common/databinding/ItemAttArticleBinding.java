/*
 * Gives typed access to a post row that nests three layout bindings (head, foot and topic) next to
 * a title, content text and an image. inflate loads the layout and hands off to bind. For each
 * nested part, bind finds its container view by id and passes it to that part's own bind, and then
 * it finds the plain views. The holder is built only when every lookup succeeds; otherwise the
 * exception names the first missing id.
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

public final class ItemAttArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included head layout; its child views are reached through this
   * object, not through fields on this class.
   */
  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutPostTopicBinding commonPostTopic;

  @NonNull
  public final TextView postArtContent;

  /**
   * Looked up by R.id.postArtImg.
   */
  @NonNull
  public final ImageView postArtImage;

  @NonNull
  public final TextView postArtTitle;

  private ItemAttArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead,
      @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutPostTopicBinding commonPostTopic, @NonNull TextView postArtContent,
      @NonNull ImageView postArtImage, @NonNull TextView postArtTitle) {
    this.rootView = rootView;
    this.commonAttentionHead = commonAttentionHead;
    this.commonPostFoot = commonPostFoot;
    this.commonPostTopic = commonPostTopic;
    this.postArtContent = postArtContent;
    this.postArtImage = postArtImage;
    this.postArtTitle = postArtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; the attach step below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_att_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each nested part is bound as soon as its container is found, so a nested bind runs before
    // the later plain views are checked, and anything it throws is not caught here.
    missingId: {
      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // The found view is passed as the root for the nested binding.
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

      id = R.id.postArtContent;
      TextView postArtContent = rootView.findViewById(id);
      if (postArtContent == null) {
        break missingId;
      }

      id = R.id.postArtImg;
      ImageView postArtImage = rootView.findViewById(id);
      if (postArtImage == null) {
        break missingId;
      }

      id = R.id.postArtTitle;
      TextView postArtTitle = rootView.findViewById(id);
      if (postArtTitle == null) {
        break missingId;
      }

      // Only the nested bindings are stored; the container views found by id are not kept as
      // fields of their own.
      return new ItemAttArticleBinding((LinearLayout) rootView, binding_commonAttentionHead,
          binding_commonPostFoot, binding_commonPostTopic, postArtContent, postArtImage,
          postArtTitle);
    }
    // Example: if the tree has commonAttentionHead but no commonPostFoot, id holds
    // R.id.commonPostFoot when the block breaks, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
