/*
 * Maps the activity_invite_search layout onto typed final fields: a toolbar, a text input, a
 * finish label, a SmartRefreshLayout and a RecyclerView, all under a ConstraintLayout root.
 * inflate creates the view tree and passes it to bind, which looks up each child by id in a fixed
 * order. The constructor runs only after every lookup has succeeded, so no instance can have a
 * null field. A missing view stops binding with an exception naming its resource.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.discover.R;

public final class ActivityInviteSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar inviteSearchBar;

  @NonNull
  public final EditText inviteSearchEdit;

  @NonNull
  public final TextView inviteSearchFinish;

  @NonNull
  public final SmartRefreshLayout inviteSearchRefresh;

  @NonNull
  public final RecyclerView inviteSearchRv;

  private ActivityInviteSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar inviteSearchBar, @NonNull EditText inviteSearchEdit,
      @NonNull TextView inviteSearchFinish, @NonNull SmartRefreshLayout inviteSearchRefresh,
      @NonNull RecyclerView inviteSearchRv) {
    this.rootView = rootView;
    this.inviteSearchBar = inviteSearchBar;
    this.inviteSearchEdit = inviteSearchEdit;
    this.inviteSearchFinish = inviteSearchFinish;
    this.inviteSearchRefresh = inviteSearchRefresh;
    this.inviteSearchRv = inviteSearchRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root is left detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand instead of letting inflate attach it keeps the returned view as the
    // layout root that bind expects; calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_invite_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the
    // throw, with id still set to the lookup that returned null.
    missingId: {
      id = R.id.inviteSearchBar;
      Toolbar inviteSearchBar = (Toolbar) rootView.findViewById(id);
      if (inviteSearchBar == null) {
        break missingId;
      }

      id = R.id.inviteSearchEdit;
      EditText inviteSearchEdit = (EditText) rootView.findViewById(id);
      if (inviteSearchEdit == null) {
        break missingId;
      }

      id = R.id.inviteSearchFinish;
      TextView inviteSearchFinish = (TextView) rootView.findViewById(id);
      if (inviteSearchFinish == null) {
        break missingId;
      }

      id = R.id.inviteSearchRefresh;
      SmartRefreshLayout inviteSearchRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (inviteSearchRefresh == null) {
        break missingId;
      }

      id = R.id.inviteSearchRv;
      RecyclerView inviteSearchRv = (RecyclerView) rootView.findViewById(id);
      if (inviteSearchRv == null) {
        break missingId;
      }

      // The cast holds only when the view passed to bind is a ConstraintLayout.
      return new ActivityInviteSearchBinding((ConstraintLayout) rootView, inviteSearchBar,
          inviteSearchEdit, inviteSearchFinish, inviteSearchRefresh, inviteSearchRv);
    }
    // getResourceName gives the full package:type/entry name, which the exception message uses
    // instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
