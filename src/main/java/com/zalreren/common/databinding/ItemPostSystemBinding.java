/*
 * Exposes the item_post_system layout as a typed holder. The holder has four nested section
 * bindings (embody, foot, head, topic) and three plain views: an image and two text views.
 * Inflating creates the layout and passes its root to bind. bind resolves every id in declaration
 * order and returns the holder only when all seven views exist. The first absent id ends bind with
 * a NullPointerException naming that id. Sections are wrapped in their own bindings as they are
 * found, while the plain views are stored as they are.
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

public final class ItemPostSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with id commonPostEmbody. The prefix "common" is dropped from the
   * field names.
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
   * Plain ImageView with id postSystemImg. It has no nested binding, so callers act on it
   * directly.
   */
  @NonNull
  public final ImageView postSystemImg;

  @NonNull
  public final TextView postSystemName;

  @NonNull
  public final TextView postSystemTopTv;

  private ItemPostSystemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostEmbodyBinding commonPostEmbody,
      @NonNull LayoutPostFootBinding commonPostFoot, @NonNull LayoutPostHeadBinding commonPostHead,
      @NonNull LayoutPostTopicBinding commonPostTopic, @NonNull ImageView postSystemImg,
      @NonNull TextView postSystemName, @NonNull TextView postSystemTopTv) {
    this.rootView = rootView;
    this.postEmbody = commonPostEmbody;
    this.postFoot = commonPostFoot;
    this.postHead = commonPostHead;
    this.postTopic = commonPostTopic;
    this.postSystemImg = postSystemImg;
    this.postSystemName = postSystemName;
    this.postSystemTopTv = postSystemTopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root of the item as passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemPostSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the item itself. Attaching afterwards with addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_post_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostSystemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.commonPostEmbody;
      View commonPostEmbody = rootView.findViewById(id);
      if (commonPostEmbody == null) {
        break missingId;
      }
      // Sections are bound in declaration order, so the embody section is checked first. If it is
      // missing, no other id is examined.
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

      id = R.id.postSystemImg;
      // findViewById infers the type from the variable. If the view with this id is not an
      // ImageView, the assignment throws ClassCastException rather than breaking to the error
      // path.
      ImageView postSystemImg = rootView.findViewById(id);
      if (postSystemImg == null) {
        break missingId;
      }

      // Two TextViews follow. Each is checked for null the same way, so the reported id is always
      // the first absent one.
      id = R.id.postSystemName;
      TextView postSystemName = rootView.findViewById(id);
      if (postSystemName == null) {
        break missingId;
      }

      id = R.id.postSystemTopTv;
      TextView postSystemTopTv = rootView.findViewById(id);
      if (postSystemTopTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemPostSystemBinding((LinearLayout) rootView, binding_commonPostEmbody,
          binding_commonPostFoot, binding_commonPostHead, binding_commonPostTopic, postSystemImg,
          postSystemName, postSystemTopTv);
    }
    // Example: a layout lacking postSystemTopTv passes all six earlier checks, leaves id equal to
    // R.id.postSystemTopTv, and throws with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
