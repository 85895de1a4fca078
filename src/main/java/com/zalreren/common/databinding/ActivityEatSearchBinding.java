/*
 * Binds the activity_eat_search layout. An inflate overload inflates R.layout.activity_eat_search
 * and passes the root to bind. bind resolves the TitleBar, RecyclerView, EditText, inner
 * LinearLayout and SmartRefreshLayout by id and stores them in final fields. Lookups run in field
 * order and stop at the first absent view with a NullPointerException naming its resource, so any
 * returned binding holds all five views.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityEatSearchBinding implements ViewBinding {
  /**
   * The object handed to bind; getRoot exposes it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar eatSearchBar;

  @NonNull
  public final RecyclerView eatSearchContentRv;

  @NonNull
  public final EditText eatSearchEdit;

  @NonNull
  public final LinearLayout eatSearchLl;

  @NonNull
  public final SmartRefreshLayout eatSearchRefresh;

  private ActivityEatSearchBinding(@NonNull LinearLayout rootView, @NonNull TitleBar eatSearchBar,
      @NonNull RecyclerView eatSearchContentRv, @NonNull EditText eatSearchEdit,
      @NonNull LinearLayout eatSearchLl, @NonNull SmartRefreshLayout eatSearchRefresh) {
    this.rootView = rootView;
    this.eatSearchBar = eatSearchBar;
    this.eatSearchContentRv = eatSearchContentRv;
    this.eatSearchEdit = eatSearchEdit;
    this.eatSearchLl = eatSearchLl;
    this.eatSearchRefresh = eatSearchRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and so no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after a detached inflate, so bind always receives the
    // inflated root and not the parent. A true flag requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_eat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEatSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check carries the failing id, still held in id, to the throw below.
    missingId: {
      id = R.id.eatSearchBar;
      TitleBar eatSearchBar = (TitleBar) rootView.findViewById(id);
      if (eatSearchBar == null) {
        break missingId;
      }

      id = R.id.eatSearchContentRv;
      RecyclerView eatSearchContentRv = (RecyclerView) rootView.findViewById(id);
      if (eatSearchContentRv == null) {
        break missingId;
      }

      id = R.id.eatSearchEdit;
      EditText eatSearchEdit = (EditText) rootView.findViewById(id);
      if (eatSearchEdit == null) {
        break missingId;
      }

      id = R.id.eatSearchLl;
      LinearLayout eatSearchLl = (LinearLayout) rootView.findViewById(id);
      if (eatSearchLl == null) {
        break missingId;
      }

      id = R.id.eatSearchRefresh;
      // The cast assumes the view under this id is a SmartRefreshLayout. Any other type throws
      // ClassCastException rather than producing the missing-id message.
      SmartRefreshLayout eatSearchRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (eatSearchRefresh == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The root itself must be a LinearLayout
      // for the cast.
      return new ActivityEatSearchBinding((LinearLayout) rootView, eatSearchBar,
          eatSearchContentRv, eatSearchEdit, eatSearchLl, eatSearchRefresh);
    }
    // Example: with eatSearchEdit absent, the first two lookups pass and id is R.id.eatSearchEdit.
    // The message then ends in id/eatSearchEdit, and eatSearchLl and eatSearchRefresh are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
