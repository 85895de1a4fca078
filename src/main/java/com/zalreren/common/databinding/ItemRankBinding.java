/*
 * Binds the item_rank layout, whose root is a ConstraintLayout, to nine typed view fields: five
 * TextViews, one ImageView, one CircleImageView and two LinearLayouts. Callers either use an
 * inflate method or hand an existing view to bind. Both paths end in bind, which resolves each id
 * in turn and builds the instance only when all nine are present. ItemRankSkeletonBinding also
 * binds four of these ids, expertAtt, expertAvatar, expertTopRoot and expertUserRoot, but it
 * expects a LinearLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind's cast requires the root to
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expertAtt;

  @NonNull
  public final CircleImageView expertAvatar;

  @NonNull
  public final TextView expertIndex;

  @NonNull
  public final TextView expertNickname;

  @NonNull
  public final TextView expertNum;

  @NonNull
  public final ImageView expertNumIv;

  @NonNull
  public final TextView expertProfile;

  @NonNull
  public final LinearLayout expertTopRoot;

  @NonNull
  public final LinearLayout expertUserRoot;

  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expertAtt,
      @NonNull CircleImageView expertAvatar, @NonNull TextView expertIndex,
      @NonNull TextView expertNickname, @NonNull TextView expertNum, @NonNull ImageView expertNumIv,
      @NonNull TextView expertProfile, @NonNull LinearLayout expertTopRoot,
      @NonNull LinearLayout expertUserRoot) {
    this.rootView = rootView;
    this.expertAtt = expertAtt;
    this.expertAvatar = expertAvatar;
    this.expertIndex = expertIndex;
    this.expertNickname = expertNickname;
    this.expertNum = expertNum;
    this.expertNumIv = expertNumIv;
    this.expertProfile = expertProfile;
    this.expertTopRoot = expertTopRoot;
    this.expertUserRoot = expertUserRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is never attached through the inflater, so
    // the returned view is always the item_rank root.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true with a null parent fails here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one in this sequence.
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

      id = R.id.expertIndex;
      TextView expertIndex = rootView.findViewById(id);
      if (expertIndex == null) {
        break missingId;
      }

      id = R.id.expertNickname;
      TextView expertNickname = rootView.findViewById(id);
      if (expertNickname == null) {
        break missingId;
      }

      id = R.id.expertNum;
      TextView expertNum = rootView.findViewById(id);
      if (expertNum == null) {
        break missingId;
      }

      id = R.id.expertNumIv;
      ImageView expertNumIv = rootView.findViewById(id);
      if (expertNumIv == null) {
        break missingId;
      }

      id = R.id.expertProfile;
      TextView expertProfile = rootView.findViewById(id);
      if (expertProfile == null) {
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

      // The ConstraintLayout cast means a view with all nine ids under a different root type
      // throws ClassCastException instead of the missing-view error.
      return new ItemRankBinding((ConstraintLayout) rootView, expertAtt, expertAvatar, expertIndex,
          expertNickname, expertNum, expertNumIv, expertProfile, expertTopRoot, expertUserRoot);
    }
    // For example, if only expertNum is absent, the first four lookups pass and id stays at
    // R.id.expertNum. Its resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
