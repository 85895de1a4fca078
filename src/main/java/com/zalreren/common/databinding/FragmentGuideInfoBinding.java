/*
 * Inflates or wraps the fragment_guide_info layout and keeps typed references to its avatar and
 * name-entry views, so callers skip repeated lookups. Both inflate overloads end in bind, which
 * looks up each required view by id in a fixed order. bind builds the holder only when every view
 * is found, and otherwise throws with the name of the first missing id. The root and view fields
 * are set once in the private constructor and are never reassigned.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentGuideInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout avatarRoot;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView nameCount;

  @NonNull
  public final ConstraintLayout nameRoot;

  /**
   * Parameters follow the layout ids while the fields use other names, so addName goes to
   * nameInput and addNameNum goes to nameCount. Arguments are positional and must arrive in this
   * order.
   */
  private FragmentGuideInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView addAvatar, @NonNull LinearLayout addAvatarRoot,
      @NonNull EditText addName, @NonNull TextView addNameNum,
      @NonNull ConstraintLayout addNameRoot) {
    this.root = rootView;
    this.avatar = addAvatar;
    this.avatarRoot = addAvatarRoot;
    this.nameInput = addName;
    this.nameCount = addNameNum;
    this.nameRoot = addNameRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGuideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and attach
    // is false here so the flag below alone decides attachment. A true flag needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_guide_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideInfoBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the lookup that failed.
    int id;
    missingId: {
      id = R.id.addAvatar;
      CircleImageView addAvatar = rootView.findViewById(id);
      if (addAvatar == null) {
        break missingId;
      }

      id = R.id.addAvatarRoot;
      LinearLayout addAvatarRoot = rootView.findViewById(id);
      if (addAvatarRoot == null) {
        break missingId;
      }

      id = R.id.addName;
      EditText addName = rootView.findViewById(id);
      if (addName == null) {
        break missingId;
      }

      id = R.id.addNameNum;
      TextView addNameNum = rootView.findViewById(id);
      if (addNameNum == null) {
        break missingId;
      }

      id = R.id.addNameRoot;
      ConstraintLayout addNameRoot = rootView.findViewById(id);
      if (addNameRoot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentGuideInfoBinding((LinearLayout) rootView, addAvatar, addAvatarRoot,
          addName, addNameNum, addNameRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
