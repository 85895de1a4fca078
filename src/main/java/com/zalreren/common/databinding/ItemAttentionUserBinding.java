/*
 * Wraps an item_attention_user tree whose outermost element is a CardView, exposing the avatar,
 * nickname, intro and follow texts, and a FrameLayout from the layout's attentionUserDel id. bind
 * looks up five children by id in a fixed order. It treats the card field as the root itself
 * rather than looking it up, and throws when any looked-up child is absent. inflate creates the
 * tree and delegates to bind, so both paths enforce the same set of required views.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;

public final class ItemAttentionUserBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attentionUserAtt;

  @NonNull
  public final CustomAvatarImageView attentionUserAvatar;

  /**
   * This field refers to the same object as rootView, because bind assigns the cast root to it
   * without a lookup.
   */
  @NonNull
  public final CardView attentionUserCard;

  /**
   * A FrameLayout rather than a button or image, so a click target set here covers whatever that
   * frame contains.
   */
  @NonNull
  public final FrameLayout attentionUserDel;

  @NonNull
  public final TextView attentionUserIntro;

  @NonNull
  public final TextView attentionUserNickname;

  private ItemAttentionUserBinding(@NonNull CardView rootView, @NonNull TextView attentionUserAtt,
      @NonNull CustomAvatarImageView attentionUserAvatar, @NonNull CardView attentionUserCard,
      @NonNull FrameLayout attentionUserDel, @NonNull TextView attentionUserIntro,
      @NonNull TextView attentionUserNickname) {
    this.rootView = rootView;
    this.attentionUserAtt = attentionUserAtt;
    this.attentionUserAvatar = attentionUserAvatar;
    this.attentionUserCard = attentionUserCard;
    this.attentionUserDel = attentionUserDel;
    this.attentionUserIntro = attentionUserIntro;
    this.attentionUserNickname = attentionUserNickname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_attention_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.attentionUserAtt;
      TextView attentionUserAtt = rootView.findViewById(id);
      if (attentionUserAtt == null) {
        break missingId;
      }

      id = R.id.attentionUserAvatar;
      CustomAvatarImageView attentionUserAvatar = rootView.findViewById(id);
      if (attentionUserAvatar == null) {
        break missingId;
      }

      // No lookup is made and id is not updated, so this step can never trigger the missing-view
      // error. A non-CardView root fails with ClassCastException here, before the remaining
      // lookups run.
      CardView attentionUserCard = (CardView) rootView;

      // After the card step, id still moves on to the next looked-up view, so a missing
      // attentionUserDel is named correctly in the message.
      id = R.id.attentionUserDel;
      FrameLayout attentionUserDel = rootView.findViewById(id);
      if (attentionUserDel == null) {
        break missingId;
      }

      id = R.id.attentionUserIntro;
      TextView attentionUserIntro = rootView.findViewById(id);
      if (attentionUserIntro == null) {
        break missingId;
      }

      id = R.id.attentionUserNickname;
      TextView attentionUserNickname = rootView.findViewById(id);
      if (attentionUserNickname == null) {
        break missingId;
      }

      // The root is cast to CardView a second time and passed both as rootView and, through
      // attentionUserCard, as the card field.
      return new ItemAttentionUserBinding((CardView) rootView, attentionUserAtt,
          attentionUserAvatar, attentionUserCard, attentionUserDel, attentionUserIntro,
          attentionUserNickname);
    }
    // Only looked-up views can reach this line, so the reported name is always one of the five
    // children found through findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
