/*
 * Gives typed access to nine views inside a layout whose root is a LinearLayout. inflate builds
 * the tree and hands it to bind, which finds each child by id and stores the results in final
 * fields. Callers read the fields only after bind succeeds; nothing here changes visibility, text
 * or images. Two of the fields are ConstraintLayout containers, and the others are image and text
 * widgets, one of them an ExpandableTextView.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.home.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

/**
 * View binding for the layout {@code R.layout.item_selection_detail}.
 */
@SuppressWarnings("unused")
public final class ItemSelectionDetailBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, and the exact instance getRoot returns. Adding it to a parent
   * or removing it acts on the same tree the fields point into.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thematicCover;

  @NonNull
  public final ImageView thematicImageGifTag;

  /**
   * A container rather than a leaf widget. bind looks up every field from the root, not through
   * this container, so moving a child between containers in the layout does not change this class.
   */
  @NonNull
  public final ConstraintLayout thematicImageVideoRoot;

  @NonNull
  public final TextView thematicOther;

  @NonNull
  public final ImageView thematicPlay;

  @NonNull
  public final ImageView thematicShadow;

  @NonNull
  public final ConstraintLayout thematicTextRoot;

  /**
   * Typed as ExpandableTextView. If the layout used a plain TextView with this id, the assignment
   * in bind would throw ClassCastException.
   */
  @NonNull
  public final ExpandableTextView thematicTitle;

  @NonNull
  public final TextView thematicVideoTime;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * has been checked for null.
   */
  private ItemSelectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView thematicCover, @NonNull ImageView thematicImageGifTag,
      @NonNull ConstraintLayout thematicImageVideoRoot, @NonNull TextView thematicOther,
      @NonNull ImageView thematicPlay, @NonNull ImageView thematicShadow,
      @NonNull ConstraintLayout thematicTextRoot, @NonNull ExpandableTextView thematicTitle,
      @NonNull TextView thematicVideoTime) {
    this.rootView = rootView;
    this.thematicCover = thematicCover;
    this.thematicImageGifTag = thematicImageGifTag;
    this.thematicImageVideoRoot = thematicImageVideoRoot;
    this.thematicOther = thematicOther;
    this.thematicPlay = thematicPlay;
    this.thematicShadow = thematicShadow;
    this.thematicTextRoot = thematicTextRoot;
    this.thematicTitle = thematicTitle;
    this.thematicVideoTime = thematicVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.item_selection_detail} without a parent.
   */
  @NonNull
  public static ItemSelectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params, so the root's layout attributes
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.item_selection_detail}, adding it to {@code parent} if requested.
   */
  @NonNull
  public static ItemSelectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the LinearLayout itself; passing parent still
    // lets its layout params be built from the XML.
    View root = inflater.inflate(R.layout.item_selection_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView}, looking up all of its child views.
   */
  @NonNull
  public static ItemSelectionDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    // The nine lookups run in field order, and the first null jumps past the return with id left
    // at that view's id. Example: if the layout lacks thematicShadow, the first five lookups
    // succeed, id ends as R.id.thematicShadow, and the remaining three views are never searched.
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

      id = R.id.thematicTextRoot;
      ConstraintLayout thematicTextRoot = rootView.findViewById(id);
      if (thematicTextRoot == null) {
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

      // Runs only if all nine views were found; the LinearLayout cast throws ClassCastException if
      // the root is another view type.
      return new ItemSelectionDetailBinding((LinearLayout) rootView, thematicCover,
          thematicImageGifTag, thematicImageVideoRoot, thematicOther, thematicPlay, thematicShadow,
          thematicTextRoot, thematicTitle, thematicVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. Its message is the fixed prefix followed
    // by the name from getResourceName, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
