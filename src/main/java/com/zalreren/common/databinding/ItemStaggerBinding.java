/*
 * Binds the item_stagger layout, whose root is a CardView, and exposes fifteen public view fields.
 * inflate builds the tree and hands its root to bind, which searches for fourteen of those views
 * by id one after another. The remaining field, staggerCard, is the root itself. The binding is
 * built only when every lookup succeeds; otherwise bind reports the first missing id in a
 * NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemStaggerBinding implements ViewBinding {
  /**
   * This CardView instance is also stored in staggerCard, so getRoot() and staggerCard refer to
   * one view.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final CustomAvatarImageView staggerAvatar;

  /**
   * This is not a separate child: bind assigns it the root view, so changes made through it affect
   * the whole item.
   */
  @NonNull
  public final CardView staggerCard;

  @NonNull
  public final ImageView staggerGif;

  @NonNull
  public final ConstraintLayout staggerImageRoot;

  @NonNull
  public final TextView staggerIsTop;

  @NonNull
  public final ImageView staggerIv;

  @NonNull
  public final TextView staggerLike;

  @NonNull
  public final ImageView staggerLikeIv;

  @NonNull
  public final LinearLayout staggerLikeRoot;

  @NonNull
  public final LinearLayout staggerLocLl;

  @NonNull
  public final TextView staggerLocTv;

  @NonNull
  public final TextView staggerNickname;

  @NonNull
  public final ExpandableTextView staggerTitle;

  @NonNull
  public final LinearLayout staggerUserLl;

  @NonNull
  public final ImageView staggerVideoPlay;

  /**
   * Receives the root and every resolved view, all already non-null, and only stores them. It is
   * private, so bind is the only way to obtain an instance.
   */
  private ItemStaggerBinding(@NonNull CardView rootView,
      @NonNull CustomAvatarImageView staggerAvatar, @NonNull CardView staggerCard,
      @NonNull ImageView staggerGif, @NonNull ConstraintLayout staggerImageRoot,
      @NonNull TextView staggerIsTop, @NonNull ImageView staggerIv, @NonNull TextView staggerLike,
      @NonNull ImageView staggerLikeIv, @NonNull LinearLayout staggerLikeRoot,
      @NonNull LinearLayout staggerLocLl, @NonNull TextView staggerLocTv,
      @NonNull TextView staggerNickname, @NonNull ExpandableTextView staggerTitle,
      @NonNull LinearLayout staggerUserLl, @NonNull ImageView staggerVideoPlay) {
    this.root = rootView;
    this.staggerAvatar = staggerAvatar;
    this.staggerCard = staggerCard;
    this.staggerGif = staggerGif;
    this.staggerImageRoot = staggerImageRoot;
    this.staggerIsTop = staggerIsTop;
    this.staggerIv = staggerIv;
    this.staggerLike = staggerLike;
    this.staggerLikeIv = staggerLikeIv;
    this.staggerLikeRoot = staggerLikeRoot;
    this.staggerLocLl = staggerLocLl;
    this.staggerLocTv = staggerLocTv;
    this.staggerNickname = staggerNickname;
    this.staggerTitle = staggerTitle;
    this.staggerUserLl = staggerUserLl;
    this.staggerVideoPlay = staggerVideoPlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemStaggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_stagger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaggerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each block sets id before searching, so a break leaves id pointing at the view that was
      // not found. For example, if staggerAvatar and staggerGif exist but staggerImageRoot is
      // missing, the exception names staggerImageRoot and the eleven later lookups are skipped.
      id = R.id.staggerAvatar;
      CustomAvatarImageView staggerAvatar = rootView.findViewById(id);
      if (staggerAvatar == null) {
        break missingId;
      }

      // There is no id lookup here: the root is cast to CardView, which throws ClassCastException
      // before any further search if the inflated root is some other type.
      CardView staggerCard = (CardView) rootView;

      id = R.id.staggerGif;
      ImageView staggerGif = rootView.findViewById(id);
      if (staggerGif == null) {
        break missingId;
      }

      id = R.id.staggerImageRoot;
      ConstraintLayout staggerImageRoot = rootView.findViewById(id);
      if (staggerImageRoot == null) {
        break missingId;
      }

      id = R.id.staggerIsTop;
      TextView staggerIsTop = rootView.findViewById(id);
      if (staggerIsTop == null) {
        break missingId;
      }

      id = R.id.staggerIv;
      ImageView staggerIv = rootView.findViewById(id);
      if (staggerIv == null) {
        break missingId;
      }

      id = R.id.staggerLike;
      TextView staggerLike = rootView.findViewById(id);
      if (staggerLike == null) {
        break missingId;
      }

      id = R.id.staggerLikeIv;
      ImageView staggerLikeIv = rootView.findViewById(id);
      if (staggerLikeIv == null) {
        break missingId;
      }

      id = R.id.staggerLikeRoot;
      LinearLayout staggerLikeRoot = rootView.findViewById(id);
      if (staggerLikeRoot == null) {
        break missingId;
      }

      id = R.id.staggerLocLl;
      LinearLayout staggerLocLl = rootView.findViewById(id);
      if (staggerLocLl == null) {
        break missingId;
      }

      id = R.id.staggerLocTv;
      TextView staggerLocTv = rootView.findViewById(id);
      if (staggerLocTv == null) {
        break missingId;
      }

      id = R.id.staggerNickname;
      TextView staggerNickname = rootView.findViewById(id);
      if (staggerNickname == null) {
        break missingId;
      }

      id = R.id.staggerTitle;
      ExpandableTextView staggerTitle = rootView.findViewById(id);
      if (staggerTitle == null) {
        break missingId;
      }

      id = R.id.staggerUserLl;
      LinearLayout staggerUserLl = rootView.findViewById(id);
      if (staggerUserLl == null) {
        break missingId;
      }

      id = R.id.staggerVideoPlay;
      ImageView staggerVideoPlay = rootView.findViewById(id);
      if (staggerVideoPlay == null) {
        break missingId;
      }

      // rootView is in effect passed twice, once as the root and once as staggerCard, both as
      // CardView.
      return new ItemStaggerBinding((CardView) rootView, staggerAvatar, staggerCard, staggerGif,
          staggerImageRoot, staggerIsTop, staggerIv, staggerLike, staggerLikeIv, staggerLikeRoot,
          staggerLocLl, staggerLocTv, staggerNickname, staggerTitle, staggerUserLl,
          staggerVideoPlay);
    }
    // Reached only by a break, where id is the first id whose findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
