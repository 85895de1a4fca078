/*
 * Binds the views of the item_group_skeleton layout. It looks them up under the same four ids as
 * item_group and exposes the same typed fields on a LinearLayout root. Instances come from inflate
 * or bind. bind builds one only after every id resolves, and otherwise throws with the first
 * missing id's name.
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

/**
 * A separate type from ItemGroupBinding, so the two cannot be used in place of one another even
 * though their fields match.
 */
public final class ItemGroupSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupAtt;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final CircleImageView groupImg;

  @NonNull
  public final TextView groupName;

  private ItemGroupSkeletonBinding(@NonNull LinearLayout rootView, @NonNull TextView groupAtt,
      @NonNull TextView groupDescription, @NonNull CircleImageView groupImg,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupAtt = groupAtt;
    this.groupDescription = groupDescription;
    this.groupImg = groupImg;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_group_skeleton, not item_group; the ids are shared but the layout resource
    // differs.
    View root = inflater.inflate(R.layout.item_group_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      // Lookups run in the order groupAtt, groupDescription, groupImg, groupName. If both groupImg
      // and groupName are missing, only groupImg is reported.
      id = R.id.groupAtt;
      TextView groupAtt = rootView.findViewById(id);
      if (groupAtt == null) {
        break missingId;
      }

      id = R.id.groupDescription;
      TextView groupDescription = rootView.findViewById(id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.groupImg;
      CircleImageView groupImg = rootView.findViewById(id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout.
      return new ItemGroupSkeletonBinding((LinearLayout) rootView, groupAtt, groupDescription,
          groupImg, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
