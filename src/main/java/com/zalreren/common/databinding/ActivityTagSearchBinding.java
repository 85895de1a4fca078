/*
 * Gives typed access to the views of R.layout.activity_tag_search: an EditText, a TextView, a
 * SmartRefreshLayout and a RecyclerView under a LinearLayout root. inflate creates the tree and
 * passes its root to bind. bind resolves the four IDs in order and either builds the binding or
 * throws for the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityTagSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller, and only after all four views are found.
   */
  private ActivityTagSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText tagSearchEdit,
      @NonNull TextView tagSearchFinish, @NonNull SmartRefreshLayout tagSearchRefresh,
      @NonNull RecyclerView tagSearchRv) {
    this.root = rootView;
    this.searchEdit = tagSearchEdit;
    this.finishButton = tagSearchFinish;
    this.refreshLayout = tagSearchRefresh;
    this.recyclerView = tagSearchRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the new root itself; the explicit addView handles attachment
    // when requested.
    View root = inflater.inflate(R.layout.activity_tag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagSearchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched for, so a break reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.tagSearchEdit;
      // findViewById's return type is inferred from the variable. A view with this ID but an
      // unrelated type would throw ClassCastException here instead of reaching the null check.
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tagSearchFinish;
      TextView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.tagSearchRefresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tagSearchRv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityTagSearchBinding((LinearLayout) rootView, searchEdit, finishButton,
          refreshLayout, recyclerView);
    }
    // Builds a readable resource name from the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
