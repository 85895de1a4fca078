/*
 * Binds the item_thematic_detail_normal layout under a ConstraintLayout root. Its views are cover,
 * GIF-tag, play and shadow images, a nested ConstraintLayout, two TextViews and an
 * ExpandableTextView from the app's own view package. inflate creates the tree and hands it to
 * bind, which looks up all eight children by id in declaration order and throws with the resource
 * name of the first one absent. Every field is final and assigned once in the private constructor,
 * so an instance always refers to a single tree.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemThematicDetailNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thematicCover;

  @NonNull
  public final ImageView thematicImageGifTag;

  /**
   * Found by id in bind, unlike rootView, which is the bind argument itself.
   */
  @NonNull
  public final ConstraintLayout thematicImageVideoRoot;

  @NonNull
  public final TextView thematicOther;

  @NonNull
  public final ImageView thematicPlay;

  @NonNull
  public final ImageView thematicShadow;

  /**
   * Typed as the app's own ExpandableTextView; the layout element with this id must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView thematicTitle;

  @NonNull
  public final TextView thematicVideoTime;

  private ItemThematicDetailNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thematicCover, @NonNull ImageView thematicImageGifTag,
      @NonNull ConstraintLayout thematicImageVideoRoot, @NonNull TextView thematicOther,
      @NonNull ImageView thematicPlay, @NonNull ImageView thematicShadow,
      @NonNull ExpandableTextView thematicTitle, @NonNull TextView thematicVideoTime) {
    this.rootView = rootView;
    this.thematicCover = thematicCover;
    this.thematicImageGifTag = thematicImageGifTag;
    this.thematicImageVideoRoot = thematicImageVideoRoot;
    this.thematicOther = thematicOther;
    this.thematicPlay = thematicPlay;
    this.thematicShadow = thematicShadow;
    this.thematicTitle = thematicTitle;
    this.thematicVideoTime = thematicVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; the addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_thematic_detail_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicDetailNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the throw after the block can name the view that
    // failed. Example: if thematicPlay is absent, the first four lookups succeed, id then holds
    // R.id.thematicPlay, the break skips the shadow, title and time lookups, and the exception
    // names thematicPlay.
    missingId: {
      id = R.id.thematicCover;
      ImageView thematicCover = rootView.findViewById(id);
      if (thematicCover == null) {
        break missingId;
      }

      id = R.id.thematicImageGifTag;
      ImageView thematicImageGifTag = rootView.findViewById(id);
      if (thematicImageGifTag == null) {
        break missingId;
      }

      id = R.id.thematicImageVideoRoot;
      ConstraintLayout thematicImageVideoRoot = rootView.findViewById(id);
      if (thematicImageVideoRoot == null) {
        break missingId;
      }

      id = R.id.thematicOther;
      TextView thematicOther = rootView.findViewById(id);
      if (thematicOther == null) {
        break missingId;
      }

      id = R.id.thematicPlay;
      ImageView thematicPlay = rootView.findViewById(id);
      if (thematicPlay == null) {
        break missingId;
      }

      id = R.id.thematicShadow;
      ImageView thematicShadow = rootView.findViewById(id);
      if (thematicShadow == null) {
        break missingId;
      }

      id = R.id.thematicTitle;
      ExpandableTextView thematicTitle = rootView.findViewById(id);
      if (thematicTitle == null) {
        break missingId;
      }

      id = R.id.thematicVideoTime;
      TextView thematicVideoTime = rootView.findViewById(id);
      if (thematicVideoTime == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemThematicDetailNormalBinding((ConstraintLayout) rootView, thematicCover,
          thematicImageGifTag, thematicImageVideoRoot, thematicOther, thematicPlay, thematicShadow,
          thematicTitle, thematicVideoTime);
    }
    // Reached only through a break, so id is always a child id for which findViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
