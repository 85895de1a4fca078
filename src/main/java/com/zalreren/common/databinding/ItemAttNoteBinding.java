/*
 * Gives typed access to a note post row: nested head, foot and topic bindings, plus a CardView
 * container, two image views and an expandable title. inflate loads the layout and passes its root
 * to bind. bind first resolves the three nested parts, each by finding its container and passing
 * it to that part's own bind, and then the four plain views. The holder is created only when every
 * lookup succeeds, and the first missing id is named in the thrown exception. The root must be a
 * LinearLayout.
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

public final class ItemAttNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAttentionHeadBinding commonAttentionHead;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutPostTopicBinding commonPostTopic;

  @NonNull
  public final ImageView postNoteSoloGif;

  /**
   * Looked up by R.id.postNoteSoloImg.
   */
  @NonNull
  public final ImageView postNoteSoloImage;

  /**
   * Typed as CardView, so the view found under this id must be a CardView, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView postNoteSoloLayout;

  @NonNull
  public final ExpandableTextView postNoteTitle;

  /**
   * Private, so the only way to get an instance is bind, which null-checks each view first.
   */
  private ItemAttNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAttentionHeadBinding commonAttentionHead,
      @NonNull LayoutPostFootBinding commonPostFoot,
      @NonNull LayoutPostTopicBinding commonPostTopic, @NonNull ImageView postNoteSoloGif,
      @NonNull ImageView postNoteSoloImage, @NonNull CardView postNoteSoloLayout,
      @NonNull ExpandableTextView postNoteTitle) {
    this.rootView = rootView;
    this.commonAttentionHead = commonAttentionHead;
    this.commonPostFoot = commonPostFoot;
    this.commonPostTopic = commonPostTopic;
    this.postNoteSoloGif = postNoteSoloGif;
    this.postNoteSoloImage = postNoteSoloImage;
    this.postNoteSoloLayout = postNoteSoloLayout;
    this.postNoteTitle = postNoteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; the view is added only if attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_att_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The nested parts come first, so each nested bind runs before any plain view is checked, and
    // anything those binds throw skips the missing-id report.
    missingId: {
      id = R.id.commonAttentionHead;
      View commonAttentionHead = rootView.findViewById(id);
      if (commonAttentionHead == null) {
        break missingId;
      }
      // The head container found above is handed over as the nested binding's root.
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
      // The topic part is the last nested one; once it is bound, only the four plain views remain
      // to be checked.
      LayoutPostTopicBinding binding_commonPostTopic = LayoutPostTopicBinding.bind(commonPostTopic);

      id = R.id.postNoteSoloGif;
      ImageView postNoteSoloGif = rootView.findViewById(id);
      if (postNoteSoloGif == null) {
        break missingId;
      }

      id = R.id.postNoteSoloImg;
      ImageView postNoteSoloImage = rootView.findViewById(id);
      if (postNoteSoloImage == null) {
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

      // Reached only when all seven lookups succeeded; the root cast needs a LinearLayout.
      return new ItemAttNoteBinding((LinearLayout) rootView, binding_commonAttentionHead,
          binding_commonPostFoot, binding_commonPostTopic, postNoteSoloGif, postNoteSoloImage,
          postNoteSoloLayout, postNoteTitle);
    }
    // Example: if the tree has every nested part but no postNoteSoloLayout, the block breaks at
    // the sixth check, and the message ends with the resource name for postNoteSoloLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
