/*
 * Keeps typed references to the item_post_repost_note layout, whose four included sections
 * (commonPostFoot, commonPostHead, commonRepostTitleLayout and repostNoteLayout) are each wrapped
 * in a nested binding. inflate inflates the layout and hands the root to bind, and bind can also
 * be called directly on an existing root. It yields a binding with every section set, or throws
 * naming the first section it could not find.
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

/**
 * Only bind constructs this class, and only once every section has been found, so all fields are
 * non-null and final.
 */
public final class ItemPostRepostNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutPostFootBinding commonPostFoot;

  @NonNull
  public final LayoutPostHeadBinding commonPostHead;

  @NonNull
  public final LayoutRepostTitleBinding commonRepostTitleLayout;

  @NonNull
  public final LayoutRepostNoteBinding repostNoteLayout;

  private ItemPostRepostNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPostFootBinding commonPostFoot, @NonNull LayoutPostHeadBinding commonPostHead,
      @NonNull LayoutRepostTitleBinding commonRepostTitleLayout,
      @NonNull LayoutRepostNoteBinding repostNoteLayout) {
    this.rootView = rootView;
    this.commonPostFoot = commonPostFoot;
    this.commonPostHead = commonPostHead;
    this.commonRepostTitleLayout = commonRepostTitleLayout;
    this.repostNoteLayout = repostNoteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostRepostNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it receives no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostRepostNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is handled separately.
    View root = inflater.inflate(R.layout.item_post_repost_note, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostRepostNoteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.commonPostFoot;
      // Searches rootView and all of its descendants for the id.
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

      id = R.id.commonRepostTitleLayout;
      View commonRepostTitleLayout = rootView.findViewById(id);
      if (commonRepostTitleLayout == null) {
        break missingId;
      }
      LayoutRepostTitleBinding binding_commonRepostTitleLayout = LayoutRepostTitleBinding.bind(commonRepostTitleLayout);

      id = R.id.repostNoteLayout;
      View repostNoteLayout = rootView.findViewById(id);
      if (repostNoteLayout == null) {
        break missingId;
      }
      LayoutRepostNoteBinding binding_repostNoteLayout = LayoutRepostNoteBinding.bind(repostNoteLayout);

      // This cast throws ClassCastException unless rootView is a LinearLayout.
      return new ItemPostRepostNoteBinding((LinearLayout) rootView, binding_commonPostFoot,
          binding_commonPostHead, binding_commonRepostTitleLayout, binding_repostNoteLayout);
    }
    // If repostNoteLayout alone is missing, id still holds R.id.repostNoteLayout after the first
    // three sections were bound, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
