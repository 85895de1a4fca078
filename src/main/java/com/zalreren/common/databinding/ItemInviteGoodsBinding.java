/*
 * Binds item_invite_goods, a CardView with one image and one text view, to typed fields. inflate
 * inflates the card, optionally attaches it, then calls bind. bind looks up the image and then the
 * name and throws with the resource name of whichever is missing first. On success it returns a
 * holder of the three views whose fields cannot be reassigned.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemInviteGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView inviteGoodsImg;

  @NonNull
  public final TextView inviteGoodsName;

  /**
   * Called only from bind, after both children were found non-null.
   */
  private ItemInviteGoodsBinding(@NonNull CardView rootView, @NonNull ImageView inviteGoodsImg,
      @NonNull TextView inviteGoodsName) {
    this.rootView = rootView;
    this.inviteGoodsImg = inviteGoodsImg;
    this.inviteGoodsName = inviteGoodsName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the card itself, ready for bind, with layout
    // params taken from the parent.
    View root = inflater.inflate(R.layout.item_invite_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // If both children are missing, id stays at inviteGoodsImg because the break comes before the
    // second lookup.
    missingId: {
      id = R.id.inviteGoodsImg;
      ImageView inviteGoodsImg = rootView.findViewById(id);
      if (inviteGoodsImg == null) {
        break missingId;
      }

      id = R.id.inviteGoodsName;
      TextView inviteGoodsName = rootView.findViewById(id);
      if (inviteGoodsName == null) {
        break missingId;
      }

      // The root must be a CardView or the cast throws.
      return new ItemInviteGoodsBinding((CardView) rootView, inviteGoodsImg, inviteGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
