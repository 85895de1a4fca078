/*
 * Wraps the main-post dialog layout: seventeen child views, mixing ConstraintLayout groups,
 * LinearLayouts, image views and text views, beneath a LinearLayout root. Either inflate overload
 * creates the tree and hands it to bind, which walks the seventeen ids in declaration order, one
 * findViewById each, and leaves at the first absent id. Only a tree with all seventeen present
 * becomes an instance, so every public field is non-null for the binding's lifetime.
 */
package com.zalreren.base.databinding;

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

import com.zalreren.base.R;

public final class DialogMainPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout artCtl;

  @NonNull
  public final ImageView artIv;

  @NonNull
  public final TextView artTv;

  /**
   * centerPub and mainPubClose are LinearLayouts, not text or image views; their ids must point at
   * LinearLayout views or the assignment in bind throws.
   */
  @NonNull
  public final LinearLayout centerPub;

  @NonNull
  public final ConstraintLayout contentCtl;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout dyCtl;

  @NonNull
  public final ImageView dyDesIv;

  @NonNull
  public final TextView dyDesTv;

  @NonNull
  public final TextView expNote;

  @NonNull
  public final LinearLayout mainPubClose;

  @NonNull
  public final TextView noteDesTv;

  @NonNull
  public final ConstraintLayout postNumCtl;

  @NonNull
  public final ConstraintLayout quesCtl;

  @NonNull
  public final ImageView quesIv;

  @NonNull
  public final TextView recommendNote;

  /**
   * Takes the root and all seventeen children in the same order as the fields; with many
   * same-typed parameters in a row, swapping two arguments in the call below would compile yet put
   * views in the wrong fields.
   */
  private DialogMainPostBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout artCtl, @NonNull ImageView artIv, @NonNull TextView artTv,
      @NonNull LinearLayout centerPub, @NonNull ConstraintLayout contentCtl,
      @NonNull ImageView contentIv, @NonNull TextView contentTv, @NonNull ConstraintLayout dyCtl,
      @NonNull ImageView dyDesIv, @NonNull TextView dyDesTv, @NonNull TextView expNote,
      @NonNull LinearLayout mainPubClose, @NonNull TextView noteDesTv,
      @NonNull ConstraintLayout postNumCtl, @NonNull ConstraintLayout quesCtl,
      @NonNull ImageView quesIv, @NonNull TextView recommendNote) {
    this.rootView = rootView;
    this.artCtl = artCtl;
    this.artIv = artIv;
    this.artTv = artTv;
    this.centerPub = centerPub;
    this.contentCtl = contentCtl;
    this.contentIv = contentIv;
    this.contentTv = contentTv;
    this.dyCtl = dyCtl;
    this.dyDesIv = dyDesIv;
    this.dyDesTv = dyDesTv;
    this.expNote = expNote;
    this.mainPubClose = mainPubClose;
    this.noteDesTv = noteDesTv;
    this.postNumCtl = postNumCtl;
    this.quesCtl = quesCtl;
    this.quesIv = quesIv;
    this.recommendNote = recommendNote;
  }

  /**
   * Returns the root that was cast in bind; every field was found by searching from it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main_post, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null here; the root is attached before bind checks the ids.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks follow the field order, which is alphabetical, so the id reported is the
      // alphabetically earliest absent one.
      id = R.id.artCtl;
      ConstraintLayout artCtl = rootView.findViewById(id);
      if (artCtl == null) {
        break missingId;
      }

      id = R.id.artIv;
      ImageView artIv = rootView.findViewById(id);
      if (artIv == null) {
        break missingId;
      }

      id = R.id.artTv;
      TextView artTv = rootView.findViewById(id);
      if (artTv == null) {
        break missingId;
      }

      id = R.id.centerPub;
      LinearLayout centerPub = rootView.findViewById(id);
      if (centerPub == null) {
        break missingId;
      }

      id = R.id.contentCtl;
      ConstraintLayout contentCtl = rootView.findViewById(id);
      if (contentCtl == null) {
        break missingId;
      }

      id = R.id.contentIv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dyCtl;
      ConstraintLayout dyCtl = rootView.findViewById(id);
      if (dyCtl == null) {
        break missingId;
      }

      id = R.id.dyDesIv;
      ImageView dyDesIv = rootView.findViewById(id);
      if (dyDesIv == null) {
        break missingId;
      }

      id = R.id.dyDesTv;
      TextView dyDesTv = rootView.findViewById(id);
      if (dyDesTv == null) {
        break missingId;
      }

      id = R.id.expNote;
      TextView expNote = rootView.findViewById(id);
      if (expNote == null) {
        break missingId;
      }

      id = R.id.mainPubClose;
      LinearLayout mainPubClose = rootView.findViewById(id);
      if (mainPubClose == null) {
        break missingId;
      }

      id = R.id.noteDesTv;
      TextView noteDesTv = rootView.findViewById(id);
      if (noteDesTv == null) {
        break missingId;
      }

      id = R.id.postNumCtl;
      ConstraintLayout postNumCtl = rootView.findViewById(id);
      if (postNumCtl == null) {
        break missingId;
      }

      id = R.id.quesCtl;
      ConstraintLayout quesCtl = rootView.findViewById(id);
      if (quesCtl == null) {
        break missingId;
      }

      id = R.id.quesIv;
      ImageView quesIv = rootView.findViewById(id);
      if (quesIv == null) {
        break missingId;
      }

      id = R.id.recommendNote;
      TextView recommendNote = rootView.findViewById(id);
      if (recommendNote == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order; adding a view means adding
      // its field, a constructor parameter, a lookup step above and an argument here, all in
      // matching positions.
      return new DialogMainPostBinding((LinearLayout) rootView, artCtl, artIv, artTv, centerPub,
          contentCtl, contentIv, contentTv, dyCtl, dyDesIv, dyDesTv, expNote, mainPubClose,
          noteDesTv, postNumCtl, quesCtl, quesIv, recommendNote);
    }
    // For example, if dyDesIv and quesIv were both absent, the walk stops at dyDesIv, so id holds
    // R.id.dyDesIv and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
