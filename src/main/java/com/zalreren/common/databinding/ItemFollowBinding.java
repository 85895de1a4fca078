/*
 * Binds the four child views of the item_follow layout, a CircleImageView and three TextViews
 * under a LinearLayout root, to final fields. inflate creates the tree and delegates to bind. bind
 * resolves each ID and fails with a NullPointerException naming the first one not found.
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

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView followAvatar;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView followDes;

  @NonNull
  public final TextView followName;

  /**
   * Fields are assigned once here; bind guarantees every argument is non-null before calling.
   */
  private ItemFollowBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView followAvatar,
      @NonNull TextView followBtn, @NonNull TextView followDes, @NonNull TextView followName) {
    this.rootView = rootView;
    this.followAvatar = followAvatar;
    this.followBtn = followBtn;
    this.followDes = followDes;
    this.followName = followName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The root is attached
    // afterwards, and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.followAvatar;
      CircleImageView followAvatar = rootView.findViewById(id);
      if (followAvatar == null) {
        break missingId;
      }

      id = R.id.followBtn;
      TextView followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.followDes;
      TextView followDes = rootView.findViewById(id);
      if (followDes == null) {
        break missingId;
      }

      id = R.id.followName;
      TextView followName = rootView.findViewById(id);
      if (followName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though all four
      // lookups succeeded.
      return new ItemFollowBinding((LinearLayout) rootView, followAvatar, followBtn, followDes,
          followName);
    }
    // id keeps the last ID tried, which is the missing one, since each assignment precedes its
    // lookup. For example, if followBtn is absent, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
