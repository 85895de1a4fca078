/*
 * Holds typed references to the views of the item_expert_skeleton layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by ID, casts the root to LinearLayout and calls the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. Every reference is final and set
 * once, so a binding stays tied to the tree it was built from.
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

public final class ItemExpertSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expertAtt;

  @NonNull
  public final CircleImageView expertAvatar;

  @NonNull
  public final TextView expertContent;

  @NonNull
  public final TextView expertFans;

  @NonNull
  public final LinearLayout expertTopRoot;

  @NonNull
  public final LinearLayout expertUserRoot;

  @NonNull
  public final TextView expertUsername;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ItemExpertSkeletonBinding(@NonNull LinearLayout rootView, @NonNull TextView expertAtt,
      @NonNull CircleImageView expertAvatar, @NonNull TextView expertContent,
      @NonNull TextView expertFans, @NonNull LinearLayout expertTopRoot,
      @NonNull LinearLayout expertUserRoot, @NonNull TextView expertUsername) {
    this.rootView = rootView;
    this.expertAtt = expertAtt;
    this.expertAvatar = expertAvatar;
    this.expertContent = expertContent;
    this.expertFans = expertFans;
    this.expertTopRoot = expertTopRoot;
    this.expertUserRoot = expertUserRoot;
    this.expertUsername = expertUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is then done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_expert_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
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

      id = R.id.expertContent;
      TextView expertContent = rootView.findViewById(id);
      if (expertContent == null) {
        break missingId;
      }

      id = R.id.expertFans;
      TextView expertFans = rootView.findViewById(id);
      if (expertFans == null) {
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

      id = R.id.expertUsername;
      TextView expertUsername = rootView.findViewById(id);
      if (expertUsername == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemExpertSkeletonBinding((LinearLayout) rootView, expertAtt, expertAvatar,
          expertContent, expertFans, expertTopRoot, expertUserRoot, expertUsername);
    }
    // Reached only by a break, when id still holds the ID that findViewById failed on. For
    // example, if expertAtt and expertAvatar are found but expertContent is not, the message names
    // expertContent's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
