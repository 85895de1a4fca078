/*
 * Binds the item_rank_skeleton layout, whose root is a LinearLayout, to four typed fields. The ids
 * are the same as four of those in ItemRankBinding. As elsewhere, each inflate overload ends in
 * bind, which checks every id before building the object and throws on the first one missing.
 * Because bind casts the root to LinearLayout, only a view with that root type can be bound here.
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

public final class ItemRankSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expertAtt;

  @NonNull
  public final CircleImageView expertAvatar;

  @NonNull
  public final LinearLayout expertTopRoot;

  @NonNull
  public final LinearLayout expertUserRoot;

  /**
   * Only bind reaches this, after all four lookups returned non-null views.
   */
  private ItemRankSkeletonBinding(@NonNull LinearLayout rootView, @NonNull TextView expertAtt,
      @NonNull CircleImageView expertAvatar, @NonNull LinearLayout expertTopRoot,
      @NonNull LinearLayout expertUserRoot) {
    this.rootView = rootView;
    this.expertAtt = expertAtt;
    this.expertAvatar = expertAvatar;
    this.expertTopRoot = expertTopRoot;
    this.expertUserRoot = expertUserRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own LinearLayout root.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_rank_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    missingId: {
      // These ids also exist in item_rank, so bind will find them in either layout.
      id = R.id.expertAtt;
      TextView expertAtt = rootView.findViewById(id);
      if (expertAtt == null) {
        break missingId;
      }

      id = R.id.expertAvatar;
      CircleImageView expertAvatar = rootView.findViewById(id);
      if (expertAvatar == null) {
        break missingId;
      }

      id = R.id.expertTopRoot;
      LinearLayout expertTopRoot = rootView.findViewById(id);
      if (expertTopRoot == null) {
        break missingId;
      }

      id = R.id.expertUserRoot;
      LinearLayout expertUserRoot = rootView.findViewById(id);
      if (expertUserRoot == null) {
        break missingId;
      }

      // The cast is what separates the two layouts. An item_rank view holds all four ids, but its
      // ConstraintLayout root makes this line throw ClassCastException.
      return new ItemRankSkeletonBinding((LinearLayout) rootView, expertAtt, expertAvatar,
          expertTopRoot, expertUserRoot);
    }
    // For example, a root missing only expertUserRoot passes three lookups, and the message then
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
