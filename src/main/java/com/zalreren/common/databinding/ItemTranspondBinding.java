/*
 * Holds typed, final references to the eight views of item_transpond, the root included, so
 * callers read them without doing their own lookups. Creation runs one way: inflate builds the
 * tree, optionally attaches it, and calls bind. bind runs seven lookups in a fixed order and
 * either returns a complete binding or throws, naming the first absent ID. Two fields are
 * LinearLayout children distinct from the root, each found by its own ID.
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
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

/**
 * Binding for item_transpond, with seven required child views, two of them custom types from
 * com.zalreren.pethelper.view. The root must be a LinearLayout.
 */
public final class ItemTranspondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tanspondAtt;

  @NonNull
  public final CustomAvatarImageView tanspondAvatar;

  @NonNull
  public final ExpandableTextView tanspondContent;

  @NonNull
  public final TextView tanspondNickname;

  @NonNull
  public final LinearLayout tanspondTopRoot;

  @NonNull
  public final ImageView tanspondUserIv;

  @NonNull
  public final LinearLayout tanspondUserRoot;

  private ItemTranspondBinding(@NonNull LinearLayout root, @NonNull TextView tanspondAtt,
      @NonNull CustomAvatarImageView tanspondAvatar, @NonNull ExpandableTextView tanspondContent,
      @NonNull TextView tanspondNickname, @NonNull LinearLayout tanspondTopRoot,
      @NonNull ImageView tanspondUserIv, @NonNull LinearLayout tanspondUserRoot) {
    this.root = root;
    this.tanspondAtt = tanspondAtt;
    this.tanspondAvatar = tanspondAvatar;
    this.tanspondContent = tanspondContent;
    this.tanspondNickname = tanspondNickname;
    this.tanspondTopRoot = tanspondTopRoot;
    this.tanspondUserIv = tanspondUserIv;
    this.tanspondUserRoot = tanspondUserRoot;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTranspondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranspondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root's layout params for that parent, while
    // attachment stays under the flag below.
    View root = inflater.inflate(R.layout.item_transpond, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranspondBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tanspondAtt;
      TextView tanspondAtt = rootView.findViewById(id);
      if (tanspondAtt == null) {
        break missingId;
      }

      id = R.id.tanspondAvatar;
      // The generic findViewById infers the custom type. A view with this ID of another class
      // throws ClassCastException here instead of reaching the missing-ID path.
      CustomAvatarImageView tanspondAvatar = rootView.findViewById(id);
      if (tanspondAvatar == null) {
        break missingId;
      }

      id = R.id.tanspondContent;
      // This is the same typed lookup, so the view must be an ExpandableTextView or a subclass of
      // it.
      ExpandableTextView tanspondContent = rootView.findViewById(id);
      if (tanspondContent == null) {
        break missingId;
      }

      id = R.id.tanspondNickname;
      TextView tanspondNickname = rootView.findViewById(id);
      if (tanspondNickname == null) {
        break missingId;
      }

      id = R.id.tanspondTopRoot;
      // Found by ID like the other children, so this is a separate view from the root unless the
      // root itself carries this ID.
      LinearLayout tanspondTopRoot = rootView.findViewById(id);
      if (tanspondTopRoot == null) {
        break missingId;
      }

      id = R.id.tanspondUserIv;
      ImageView tanspondUserIv = rootView.findViewById(id);
      if (tanspondUserIv == null) {
        break missingId;
      }

      id = R.id.tanspondUserRoot;
      // This is the last lookup; reaching the return below means all seven children were found.
      LinearLayout tanspondUserRoot = rootView.findViewById(id);
      if (tanspondUserRoot == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a LinearLayout, with all
      // children present, fails with ClassCastException.
      return new ItemTranspondBinding((LinearLayout) rootView, tanspondAtt, tanspondAvatar,
          tanspondContent, tanspondNickname, tanspondTopRoot, tanspondUserIv, tanspondUserRoot);
    }
    // If, say, tanspondNickname is absent, the first three lookups pass, id is left as
    // tanspondNickname's ID, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
