/*
 * Binds the item_thematic_detail_stagger layout, whose root is a CardView, to typed references for
 * its avatar, image and video areas, like counter and title. inflate creates the layout and passes
 * it to bind. bind looks up thirteen children by id in order, casts the root once for staggerCard,
 * and throws with the resource name of the first child it cannot find. The root is exposed twice:
 * privately as rootView through getRoot, and publicly as staggerCard, both the same CardView.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemThematicDetailStaggerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Its lookup in bind comes first, so an absent avatar is reported before any other missing view.
   */
  @NonNull
  public final CircleImageView staggerAvatar;

  /**
   * Same object as rootView; bind assigns the root itself here rather than finding it by id.
   */
  @NonNull
  public final CardView staggerCard;

  @NonNull
  public final ImageView staggerGif;

  /**
   * A RelativeLayout container found by its own id, separate from the staggerVideoRoot lookup.
   */
  @NonNull
  public final RelativeLayout staggerImageRoot;

  @NonNull
  public final ImageView staggerIv;

  @NonNull
  public final TextView staggerLike;

  @NonNull
  public final LinearLayout staggerLikeRoot;

  @NonNull
  public final TextView staggerNickname;

  @NonNull
  public final ExpandableTextView staggerTitle;

  @NonNull
  public final TextView staggerVideoCount;

  @NonNull
  public final ImageView staggerVideoCover;

  @NonNull
  public final ImageView staggerVideoPlay;

  @NonNull
  public final RelativeLayout staggerVideoRoot;

  @NonNull
  public final TextView staggerVideoTime;

  private ItemThematicDetailStaggerBinding(@NonNull CardView rootView,
      @NonNull CircleImageView staggerAvatar, @NonNull CardView staggerCard,
      @NonNull ImageView staggerGif, @NonNull RelativeLayout staggerImageRoot,
      @NonNull ImageView staggerIv, @NonNull TextView staggerLike,
      @NonNull LinearLayout staggerLikeRoot, @NonNull TextView staggerNickname,
      @NonNull ExpandableTextView staggerTitle, @NonNull TextView staggerVideoCount,
      @NonNull ImageView staggerVideoCover, @NonNull ImageView staggerVideoPlay,
      @NonNull RelativeLayout staggerVideoRoot, @NonNull TextView staggerVideoTime) {
    this.rootView = rootView;
    this.staggerAvatar = staggerAvatar;
    this.staggerCard = staggerCard;
    this.staggerGif = staggerGif;
    this.staggerImageRoot = staggerImageRoot;
    this.staggerIv = staggerIv;
    this.staggerLike = staggerLike;
    this.staggerLikeRoot = staggerLikeRoot;
    this.staggerNickname = staggerNickname;
    this.staggerTitle = staggerTitle;
    this.staggerVideoCount = staggerVideoCount;
    this.staggerVideoCover = staggerVideoCover;
    this.staggerVideoPlay = staggerVideoPlay;
    this.staggerVideoRoot = staggerVideoRoot;
    this.staggerVideoTime = staggerVideoTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicDetailStaggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicDetailStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by the addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thematic_detail_stagger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicDetailStaggerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the first missing child. Example:
    // with staggerLike absent, the avatar, GIF, image root and image view are found, id becomes
    // R.id.staggerLike, the break skips the remaining eight lookups, and the thrown message names
    // staggerLike.
    missingId: {
      id = R.id.staggerAvatar;
      CircleImageView staggerAvatar = rootView.findViewById(id);
      if (staggerAvatar == null) {
        break missingId;
      }

      // The root is cast between the avatar and GIF lookups, so a root that is not a CardView
      // fails with ClassCastException after the avatar is found but before any later child is
      // checked, and no missing id is reported.
      CardView staggerCard = (CardView) rootView;

      id = R.id.staggerGif;
      ImageView staggerGif = rootView.findViewById(id);
      if (staggerGif == null) {
        break missingId;
      }

      id = R.id.staggerImageRoot;
      RelativeLayout staggerImageRoot = rootView.findViewById(id);
      if (staggerImageRoot == null) {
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

      id = R.id.staggerLikeRoot;
      LinearLayout staggerLikeRoot = rootView.findViewById(id);
      if (staggerLikeRoot == null) {
        break missingId;
      }

      id = R.id.staggerNickname;
      TextView staggerNickname = rootView.findViewById(id);
      if (staggerNickname == null) {
        break missingId;
      }

      id = R.id.staggerTitle;
      // ExpandableTextView is the app's own view class; a view of another type under this id makes
      // the assignment throw ClassCastException instead of taking the missing-id path.
      ExpandableTextView staggerTitle = rootView.findViewById(id);
      if (staggerTitle == null) {
        break missingId;
      }

      id = R.id.staggerVideoCount;
      TextView staggerVideoCount = rootView.findViewById(id);
      if (staggerVideoCount == null) {
        break missingId;
      }

      id = R.id.staggerVideoCover;
      ImageView staggerVideoCover = rootView.findViewById(id);
      if (staggerVideoCover == null) {
        break missingId;
      }

      id = R.id.staggerVideoPlay;
      ImageView staggerVideoPlay = rootView.findViewById(id);
      if (staggerVideoPlay == null) {
        break missingId;
      }

      id = R.id.staggerVideoRoot;
      RelativeLayout staggerVideoRoot = rootView.findViewById(id);
      if (staggerVideoRoot == null) {
        break missingId;
      }

      id = R.id.staggerVideoTime;
      TextView staggerVideoTime = rootView.findViewById(id);
      if (staggerVideoTime == null) {
        break missingId;
      }

      // staggerCard and the cast root are passed as two separate arguments but are the same
      // CardView.
      return new ItemThematicDetailStaggerBinding((CardView) rootView, staggerAvatar, staggerCard,
          staggerGif, staggerImageRoot, staggerIv, staggerLike, staggerLikeRoot, staggerNickname,
          staggerTitle, staggerVideoCount, staggerVideoCover, staggerVideoPlay, staggerVideoRoot,
          staggerVideoTime);
    }
    // getResourceName gives the package:type/entry name of the child id left by the break, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
