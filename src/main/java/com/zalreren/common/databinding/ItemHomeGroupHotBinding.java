/*
 * Binds the item_home_group_hot layout: two TextViews and a CircleImageView found by id under a
 * LinearLayout root. inflate builds the tree, attaches it only when asked, and passes it to bind.
 * bind checks the three ids in order and returns the instance only if all of them resolve;
 * otherwise it throws an exception naming the first missing one.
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

public final class ItemHomeGroupHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView homeGroupHotAtt;

  @NonNull
  public final CircleImageView homeGroupHotAvatar;

  @NonNull
  public final TextView homeGroupHotName;

  private ItemHomeGroupHotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeGroupHotAtt, @NonNull CircleImageView homeGroupHotAvatar,
      @NonNull TextView homeGroupHotName) {
    this.root = rootView;
    this.homeGroupHotAtt = homeGroupHotAtt;
    this.homeGroupHotAvatar = homeGroupHotAvatar;
    this.homeGroupHotName = homeGroupHotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeGroupHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGroupHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for it, while attaching is
    // left to the check below. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_home_group_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGroupHotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    // Lookups stop at the first null. For example, if homeGroupHotAtt is found but
    // homeGroupHotAvatar is not, id is left at R.id.homeGroupHotAvatar for the message, and
    // homeGroupHotName is never searched.
    missingId: {
      id = R.id.homeGroupHotAtt;
      TextView homeGroupHotAtt = rootView.findViewById(id);
      if (homeGroupHotAtt == null) {
        break missingId;
      }

      id = R.id.homeGroupHotAvatar;
      CircleImageView homeGroupHotAvatar = rootView.findViewById(id);
      if (homeGroupHotAvatar == null) {
        break missingId;
      }

      id = R.id.homeGroupHotName;
      TextView homeGroupHotName = rootView.findViewById(id);
      if (homeGroupHotName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed, and any other root
      // type throws ClassCastException here.
      return new ItemHomeGroupHotBinding((LinearLayout) rootView, homeGroupHotAtt,
          homeGroupHotAvatar, homeGroupHotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
