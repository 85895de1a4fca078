/*
 * Maps the activity_invite_choose layout onto typed final fields: a back image, a toolbar, two
 * RecyclerViews and two LinearLayouts under a ConstraintLayout root. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the result to bind; bind can also be
 * called directly on a view that is already inflated. bind finds the views in a fixed order and
 * either builds the instance or throws on the first one it cannot find, so every public field is
 * non-null once an instance exists.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

public final class ActivityInviteChooseBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as the ConstraintLayout
   * that bind requires the layout's top view to be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inviteChooseBack;

  @NonNull
  public final Toolbar inviteChooseBar;

  @NonNull
  public final RecyclerView inviteChooseRv;

  @NonNull
  public final LinearLayout inviteChooseRvRoot;

  @NonNull
  public final LinearLayout inviteChooseSearch;

  @NonNull
  public final RecyclerView inviteChooseTypeRv;

  private ActivityInviteChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inviteChooseBack, @NonNull Toolbar inviteChooseBar,
      @NonNull RecyclerView inviteChooseRv, @NonNull LinearLayout inviteChooseRvRoot,
      @NonNull LinearLayout inviteChooseSearch, @NonNull RecyclerView inviteChooseTypeRv) {
    this.rootView = rootView;
    this.inviteChooseBack = inviteChooseBack;
    this.inviteChooseBar = inviteChooseBar;
    this.inviteChooseRv = inviteChooseRv;
    this.inviteChooseRvRoot = inviteChooseRvRoot;
    this.inviteChooseSearch = inviteChooseSearch;
    this.inviteChooseTypeRv = inviteChooseTypeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout params,
    // while bind still receives the layout's own root instead of the parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found;
    // if inviteChooseRv were absent, the message would carry that resource's name.
    missingId: {
      id = R.id.inviteChooseBack;
      ImageView inviteChooseBack = (ImageView) rootView.findViewById(id);
      if (inviteChooseBack == null) {
        break missingId;
      }

      id = R.id.inviteChooseBar;
      Toolbar inviteChooseBar = (Toolbar) rootView.findViewById(id);
      if (inviteChooseBar == null) {
        break missingId;
      }

      id = R.id.inviteChooseRv;
      RecyclerView inviteChooseRv = (RecyclerView) rootView.findViewById(id);
      if (inviteChooseRv == null) {
        break missingId;
      }

      id = R.id.inviteChooseRvRoot;
      LinearLayout inviteChooseRvRoot = (LinearLayout) rootView.findViewById(id);
      if (inviteChooseRvRoot == null) {
        break missingId;
      }

      id = R.id.inviteChooseSearch;
      LinearLayout inviteChooseSearch = (LinearLayout) rootView.findViewById(id);
      if (inviteChooseSearch == null) {
        break missingId;
      }

      id = R.id.inviteChooseTypeRv;
      RecyclerView inviteChooseTypeRv = (RecyclerView) rootView.findViewById(id);
      if (inviteChooseTypeRv == null) {
        break missingId;
      }

      // The cast needs the root passed in to be a ConstraintLayout; any other view type fails here
      // with ClassCastException.
      return new ActivityInviteChooseBinding((ConstraintLayout) rootView, inviteChooseBack,
          inviteChooseBar, inviteChooseRv, inviteChooseRvRoot, inviteChooseSearch,
          inviteChooseTypeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
