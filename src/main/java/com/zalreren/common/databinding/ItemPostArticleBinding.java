/*
 * Binds the article post item: four shared post sections, each wrapped in its own binding type,
 * and the article's title, content and image views. inflate always delegates to bind, which first
 * resolves the four included sections in a fixed order and then the article's own three views.
 * Each included view is handed to that section's bind, so this binding exposes nested bindings
 * rather than raw views. A missing id found here ends in one NullPointerException naming that id.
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

public final class ItemPostArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPostEmbodyBinding commonPostEmbody;

  /**
   * This field holds a nested binding, built by LayoutPostFootBinding.bind on the included view
   * found under this id.
   */
  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutPostHeadBinding commonPostHead;

  @NonNull
  public final LayoutPostTopicBinding commonPostTopic;

  @NonNull
  public final TextView postArtContent;

  @NonNull
  public final ImageView postArtImg;

  @NonNull
  public final TextView postArtTitle;

  private ItemPostArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostEmbodyBinding commonPostEmbody,
      @NonNull LayoutPostFootBinding commonPostFoot, @NonNull LayoutPostHeadBinding commonPostHead,
      @NonNull LayoutPostTopicBinding commonPostTopic, @NonNull TextView postArtContent,
      @NonNull ImageView postArtImg, @NonNull TextView postArtTitle) {
    this.rootView = rootView;
    this.commonPostEmbody = commonPostEmbody;
    this.commonPostFoot = commonPostFoot;
    this.commonPostHead = commonPostHead;
    this.commonPostTopic = commonPostTopic;
    this.postArtContent = postArtContent;
    this.postArtImg = postArtImg;
    this.postArtTitle = postArtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here. A true attachToParent requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_post_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.commonPostEmbody;
      // The included view is fetched as a plain View because the nested binding, not this class,
      // resolves its children.
      View commonPostEmbody = rootView.findViewById(id);
      if (commonPostEmbody == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the next lookup, so its
      // result is fixed before any later check can fail.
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

      // The article's own views are checked after all four sections. A missing postArtContent
      // therefore surfaces only once the included sections have been bound.
      id = R.id.postArtContent;
      TextView postArtContent = rootView.findViewById(id);
      if (postArtContent == null) {
        break missingId;
      }

      id = R.id.postArtImg;
      ImageView postArtImg = rootView.findViewById(id);
      if (postArtImg == null) {
        break missingId;
      }

      id = R.id.postArtTitle;
      TextView postArtTitle = rootView.findViewById(id);
      if (postArtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemPostArticleBinding((LinearLayout) rootView, binding_commonPostEmbody,
          binding_commonPostFoot, binding_commonPostHead, binding_commonPostTopic, postArtContent,
          postArtImg, postArtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
