/*
 * Binds the item_answer_invite layout: a CustomAvatarImageView, four TextViews and an
 * ExpandableTextView under a LinearLayout root. The static inflate methods build the tree and hand
 * its root to bind. bind requires all six ids to resolve, in declaration order, before it calls
 * the private constructor; a missing one ends in a NullPointerException naming its id. Because
 * findViewById is generic, a view under one of these ids that is not of the declared class fails
 * at the assignment with a ClassCastException.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemAnswerInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAvatarImageView answerInviteAvatar;

  @NonNull
  public final TextView answerInviteGo;

  @NonNull
  public final TextView answerInviteInfo;

  @NonNull
  public final TextView answerInviteName;

  @NonNull
  public final TextView answerInviteTip;

  @NonNull
  public final ExpandableTextView answerInviteTitle;

  private ItemAnswerInviteBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAvatarImageView answerInviteAvatar, @NonNull TextView answerInviteGo,
      @NonNull TextView answerInviteInfo, @NonNull TextView answerInviteName,
      @NonNull TextView answerInviteTip, @NonNull ExpandableTextView answerInviteTitle) {
    this.rootView = rootView;
    this.answerInviteAvatar = answerInviteAvatar;
    this.answerInviteGo = answerInviteGo;
    this.answerInviteInfo = answerInviteInfo;
    this.answerInviteName = answerInviteName;
    this.answerInviteTip = answerInviteTip;
    this.answerInviteTitle = answerInviteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this returns the item root. Adding it to the parent afterwards gives
    // the same attachment while bind still receives the root.
    View root = inflater.inflate(R.layout.item_answer_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerInviteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If answerInviteName and answerInviteTitle are both absent, three lookups pass. The fourth
    // then sets id to R.id.answerInviteName and breaks, so the title is never checked and only the
    // name's id is reported.
    missingId: {
      id = R.id.answerInviteAvatar;
      CustomAvatarImageView answerInviteAvatar = rootView.findViewById(id);
      if (answerInviteAvatar == null) {
        break missingId;
      }

      id = R.id.answerInviteGo;
      TextView answerInviteGo = rootView.findViewById(id);
      if (answerInviteGo == null) {
        break missingId;
      }

      id = R.id.answerInviteInfo;
      TextView answerInviteInfo = rootView.findViewById(id);
      if (answerInviteInfo == null) {
        break missingId;
      }

      id = R.id.answerInviteName;
      TextView answerInviteName = rootView.findViewById(id);
      if (answerInviteName == null) {
        break missingId;
      }

      id = R.id.answerInviteTip;
      TextView answerInviteTip = rootView.findViewById(id);
      if (answerInviteTip == null) {
        break missingId;
      }

      id = R.id.answerInviteTitle;
      ExpandableTextView answerInviteTitle = rootView.findViewById(id);
      if (answerInviteTitle == null) {
        break missingId;
      }

      return new ItemAnswerInviteBinding((LinearLayout) rootView, answerInviteAvatar, answerInviteGo,
          answerInviteInfo, answerInviteName, answerInviteTip, answerInviteTitle);
    }
    // The numeric id is converted to its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
