/*
 * Gives typed access to the item_edit_image_sticker layout: a LinearLayout root and fifteen child
 * views, mostly LinearLayout containers each followed by an ImageView, plus a RecyclerView. The
 * inflate methods create the tree and delegate to bind. bind resolves every child by id in field
 * order and constructs the holder only if all fifteen are found. A missing child raises a
 * NullPointerException that names its id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemEditImageStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is backBtn, but the id it is read from is back_btn. Renaming either one means
   * updating the lookup in bind.
   */
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final LinearLayout cat;

  @NonNull
  public final ImageView catIv;

  @NonNull
  public final LinearLayout chicken;

  @NonNull
  public final ImageView chickenIv;

  @NonNull
  public final LinearLayout dog;

  @NonNull
  public final ImageView dogIv;

  @NonNull
  public final LinearLayout face;

  @NonNull
  public final ImageView faceIv;

  @NonNull
  public final LinearLayout hamster;

  @NonNull
  public final ImageView hamsterIv;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final ImageView likeIv;

  /**
   * Only the view reference is held here. Its adapter and layout manager are not set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView likeRv;

  @NonNull
  public final LinearLayout tab;

  /**
   * The constructor is private, so the null checks in bind are the only route to an instance.
   */
  private ItemEditImageStickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backBtn, @NonNull LinearLayout cat, @NonNull ImageView catIv,
      @NonNull LinearLayout chicken, @NonNull ImageView chickenIv, @NonNull LinearLayout dog,
      @NonNull ImageView dogIv, @NonNull LinearLayout face, @NonNull ImageView faceIv,
      @NonNull LinearLayout hamster, @NonNull ImageView hamsterIv, @NonNull LinearLayout like,
      @NonNull ImageView likeIv, @NonNull RecyclerView likeRv, @NonNull LinearLayout tab) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cat = cat;
    this.catIv = catIv;
    this.chicken = chicken;
    this.chickenIv = chickenIv;
    this.dog = dog;
    this.dogIv = dogIv;
    this.face = face;
    this.faceIv = faceIv;
    this.hamster = hamster;
    this.hamsterIv = hamsterIv;
    this.like = like;
    this.likeIv = likeIv;
    this.likeRv = likeRv;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditImageStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditImageStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned. parent, if given, only
    // shapes the LayoutParams until the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_edit_image_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditImageStickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break exits this block with id set to the lookup that failed, and control falls through to
    // the throw. The return is reached only after all fifteen lookups succeed.
    missingId: {
      // Lookups follow field order, so back_btn is the id reported if it and any later id are both
      // missing.
      id = R.id.back_btn;
      LinearLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cat;
      LinearLayout cat = rootView.findViewById(id);
      if (cat == null) {
        break missingId;
      }

      id = R.id.catIv;
      ImageView catIv = rootView.findViewById(id);
      if (catIv == null) {
        break missingId;
      }

      id = R.id.chicken;
      LinearLayout chicken = rootView.findViewById(id);
      if (chicken == null) {
        break missingId;
      }

      id = R.id.chickenIv;
      ImageView chickenIv = rootView.findViewById(id);
      if (chickenIv == null) {
        break missingId;
      }

      id = R.id.dog;
      LinearLayout dog = rootView.findViewById(id);
      if (dog == null) {
        break missingId;
      }

      id = R.id.dogIv;
      ImageView dogIv = rootView.findViewById(id);
      if (dogIv == null) {
        break missingId;
      }

      id = R.id.face;
      LinearLayout face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.faceIv;
      ImageView faceIv = rootView.findViewById(id);
      if (faceIv == null) {
        break missingId;
      }

      id = R.id.hamster;
      LinearLayout hamster = rootView.findViewById(id);
      if (hamster == null) {
        break missingId;
      }

      id = R.id.hamsterIv;
      ImageView hamsterIv = rootView.findViewById(id);
      if (hamsterIv == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeIv;
      ImageView likeIv = rootView.findViewById(id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.likeRv;
      // RecyclerView comes from androidx.recyclerview. A view with this id of another class fails
      // with ClassCastException on assignment rather than the missing-view path.
      RecyclerView likeRv = rootView.findViewById(id);
      if (likeRv == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout, which getRoot then returns without a
      // further cast.
      return new ItemEditImageStickerBinding((LinearLayout) rootView, backBtn, cat, catIv, chicken,
          chickenIv, dog, dogIv, face, faceIv, hamster, hamsterIv, like, likeIv, likeRv, tab);
    }
    // getResourceName gives the "package:type/entry" form of the failing id, so the message names
    // the view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
