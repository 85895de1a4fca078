/*
 * Binds item_invite, a LinearLayout row with a custom avatar view, several text fields, an image
 * and a nested LinearLayout, to public final fields of those exact types. The two inflate methods
 * create the tree and pass its root to bind. bind checks the eight children in order and either
 * builds the binding or throws, naming the first id it could not find. Callers then read or update
 * the views through the fields and get the row itself from getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;

public final class ItemInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomAvatarImageView, so a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CustomAvatarImageView inviteAvatar;

  @NonNull
  public final TextView inviteContent;

  @NonNull
  public final TextView inviteFans;

  @NonNull
  public final TextView inviteNickname;

  @NonNull
  public final TextView inviteUser;

  @NonNull
  public final ImageView inviteUserLv;

  /**
   * A LinearLayout distinct from rootView, found by its own id.
   */
  @NonNull
  public final LinearLayout inviteUserRoot;

  @NonNull
  public final TextView inviteUsername;

  /**
   * Eight children plus the root, in bind's lookup order; only bind calls this.
   */
  private ItemInviteBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAvatarImageView inviteAvatar, @NonNull TextView inviteContent,
      @NonNull TextView inviteFans, @NonNull TextView inviteNickname, @NonNull TextView inviteUser,
      @NonNull ImageView inviteUserLv, @NonNull LinearLayout inviteUserRoot,
      @NonNull TextView inviteUsername) {
    this.rootView = rootView;
    this.inviteAvatar = inviteAvatar;
    this.inviteContent = inviteContent;
    this.inviteFans = inviteFans;
    this.inviteNickname = inviteNickname;
    this.inviteUser = inviteUser;
    this.inviteUserLv = inviteUserLv;
    this.inviteUserRoot = inviteUserRoot;
    this.inviteUsername = inviteUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether to attach is decided by the flag below.
    View root = inflater.inflate(R.layout.item_invite, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException before any binding
      // is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block lets all eight checks share one throw path; each failed check breaks out
    // with id still set.
    missingId: {
      id = R.id.inviteAvatar;
      // findViewById's generic result is cast on assignment, so a view of the wrong type raises
      // ClassCastException rather than the missing-view error.
      CustomAvatarImageView inviteAvatar = rootView.findViewById(id);
      if (inviteAvatar == null) {
        break missingId;
      }

      id = R.id.inviteContent;
      TextView inviteContent = rootView.findViewById(id);
      if (inviteContent == null) {
        break missingId;
      }

      id = R.id.inviteFans;
      TextView inviteFans = rootView.findViewById(id);
      if (inviteFans == null) {
        break missingId;
      }

      id = R.id.inviteNickname;
      TextView inviteNickname = rootView.findViewById(id);
      if (inviteNickname == null) {
        break missingId;
      }

      id = R.id.inviteUser;
      TextView inviteUser = rootView.findViewById(id);
      if (inviteUser == null) {
        break missingId;
      }

      id = R.id.inviteUserLv;
      ImageView inviteUserLv = rootView.findViewById(id);
      if (inviteUserLv == null) {
        break missingId;
      }

      // The lookup searches the whole tree, so inviteUserRoot may be any descendant, not only a
      // direct child.
      id = R.id.inviteUserRoot;
      LinearLayout inviteUserRoot = rootView.findViewById(id);
      if (inviteUserRoot == null) {
        break missingId;
      }

      id = R.id.inviteUsername;
      TextView inviteUsername = rootView.findViewById(id);
      if (inviteUsername == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null values.
      return new ItemInviteBinding((LinearLayout) rootView, inviteAvatar, inviteContent, inviteFans,
          inviteNickname, inviteUser, inviteUserLv, inviteUserRoot, inviteUsername);
    }
    // For example, if only inviteUsername is absent, seven lookups succeed and the message ends
    // with id/inviteUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
