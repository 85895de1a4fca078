/*
 * Gives typed access to the views of the item_feture_list_detail layout, whose top view is a
 * ConstraintLayout. inflate builds the tree, optionally adds it to a parent, and hands the root to
 * bind. bind fetches the eight child views by ID in a fixed order and either returns a binding
 * over all of them or throws on the first absent one. Callers then read the public final fields,
 * among them an ExpandableTextView, and use getRoot for the container.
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

public final class ItemFetureListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView creatorCenterCover;

  @NonNull
  public final ImageView creatorCenterImageGifTag;

  @NonNull
  public final ConstraintLayout creatorCenterImageVideoRoot;

  @NonNull
  public final TextView creatorCenterOther;

  @NonNull
  public final ImageView creatorCenterPlay;

  @NonNull
  public final ImageView creatorCenterShadow;

  @NonNull
  public final ExpandableTextView creatorCenterTitle;

  @NonNull
  public final TextView creatorCenterVideoTime;

  /**
   * Only bind calls this, after each lookup has succeeded, so no field is ever null.
   */
  private ItemFetureListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView creatorCenterCover, @NonNull ImageView creatorCenterImageGifTag,
      @NonNull ConstraintLayout creatorCenterImageVideoRoot, @NonNull TextView creatorCenterOther,
      @NonNull ImageView creatorCenterPlay, @NonNull ImageView creatorCenterShadow,
      @NonNull ExpandableTextView creatorCenterTitle, @NonNull TextView creatorCenterVideoTime) {
    this.rootView = rootView;
    this.creatorCenterCover = creatorCenterCover;
    this.creatorCenterImageGifTag = creatorCenterImageGifTag;
    this.creatorCenterImageVideoRoot = creatorCenterImageVideoRoot;
    this.creatorCenterOther = creatorCenterOther;
    this.creatorCenterPlay = creatorCenterPlay;
    this.creatorCenterShadow = creatorCenterShadow;
    this.creatorCenterTitle = creatorCenterTitle;
    this.creatorCenterVideoTime = creatorCenterVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, typed narrower than the View
    // declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ItemFetureListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFetureListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the item root itself rather than
    // the parent. When attachToParent is true, addView appends the root at the end of parent.
    View root = inflater.inflate(R.layout.item_feture_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFetureListDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.creatorCenterCover;
      // findViewById searches rootView and all its descendants, so a matching ID anywhere in the
      // tree satisfies the check.
      ImageView creatorCenterCover = rootView.findViewById(id);
      if (creatorCenterCover == null) {
        break missingId;
      }

      id = R.id.creatorCenterImageGifTag;
      ImageView creatorCenterImageGifTag = rootView.findViewById(id);
      if (creatorCenterImageGifTag == null) {
        break missingId;
      }

      id = R.id.creatorCenterImageVideoRoot;
      ConstraintLayout creatorCenterImageVideoRoot = rootView.findViewById(id);
      if (creatorCenterImageVideoRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterOther;
      TextView creatorCenterOther = rootView.findViewById(id);
      if (creatorCenterOther == null) {
        break missingId;
      }

      id = R.id.creatorCenterPlay;
      ImageView creatorCenterPlay = rootView.findViewById(id);
      if (creatorCenterPlay == null) {
        break missingId;
      }

      id = R.id.creatorCenterShadow;
      ImageView creatorCenterShadow = rootView.findViewById(id);
      if (creatorCenterShadow == null) {
        break missingId;
      }

      id = R.id.creatorCenterTitle;
      ExpandableTextView creatorCenterTitle = rootView.findViewById(id);
      if (creatorCenterTitle == null) {
        break missingId;
      }

      id = R.id.creatorCenterVideoTime;
      TextView creatorCenterVideoTime = rootView.findViewById(id);
      if (creatorCenterVideoTime == null) {
        break missingId;
      }

      // The cast holds only when rootView is a ConstraintLayout, as this layout's root is; any
      // other type throws ClassCastException.
      return new ItemFetureListDetailBinding((ConstraintLayout) rootView, creatorCenterCover,
          creatorCenterImageGifTag, creatorCenterImageVideoRoot, creatorCenterOther,
          creatorCenterPlay, creatorCenterShadow, creatorCenterTitle, creatorCenterVideoTime);
    }
    // getResourceName turns the stored numeric ID into its full package:type/entry name. For
    // example, if the first four lookups succeed and creatorCenterPlay fails, the message ends in
    // id/creatorCenterPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
