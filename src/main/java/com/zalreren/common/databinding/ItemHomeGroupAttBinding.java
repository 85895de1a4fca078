/*
 * Binds the item_home_group_att layout: a CircleImageView and a TextView found by id under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind needs both lookups to
 * succeed before it constructs the instance, and otherwise throws an exception naming the first
 * missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHomeGroupAttBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView homeGroupAttAvatar;

  @NonNull
  public final TextView homeGroupAttName;

  private ItemHomeGroupAttBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView homeGroupAttAvatar, @NonNull TextView homeGroupAttName) {
    this.root = rootView;
    this.homeGroupAttAvatar = homeGroupAttAvatar;
    this.homeGroupAttName = homeGroupAttName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeGroupAttBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied and the
    // caller must set layout parameters when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGroupAttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_group_att, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGroupAttBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    missingId: {
      id = R.id.homeGroupAttAvatar;
      CircleImageView homeGroupAttAvatar = rootView.findViewById(id);
      if (homeGroupAttAvatar == null) {
        break missingId;
      }

      // If the avatar was found but this view is absent, id holds R.id.homeGroupAttName at the
      // break, so the message names this view rather than the avatar.
      id = R.id.homeGroupAttName;
      TextView homeGroupAttName = rootView.findViewById(id);
      if (homeGroupAttName == null) {
        break missingId;
      }

      return new ItemHomeGroupAttBinding((LinearLayout) rootView, homeGroupAttAvatar, homeGroupAttName);
    }
    // getResourceName converts the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
