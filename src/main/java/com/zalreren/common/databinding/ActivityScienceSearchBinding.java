/*
 * Gives typed access to the back button, toolbar, refresh layout, result list and search field in
 * the activity_science_search layout, whose root is a LinearLayout. Views reach this class either
 * through inflate, which always ends by calling bind, or by calling bind directly on an existing
 * tree. bind checks the five ids in a fixed order and builds the holder only if all are present.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityScienceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scienceSearchBack;

  @NonNull
  public final Toolbar scienceSearchBar;

  @NonNull
  public final SmartRefreshLayout scienceSearchRefresh;

  @NonNull
  public final RecyclerView scienceSearchScienceRv;

  @NonNull
  public final EditText searchEdit;

  private ActivityScienceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scienceSearchBack, @NonNull Toolbar scienceSearchBar,
      @NonNull SmartRefreshLayout scienceSearchRefresh, @NonNull RecyclerView scienceSearchScienceRv,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.scienceSearchBack = scienceSearchBack;
    this.scienceSearchBar = scienceSearchBar;
    this.scienceSearchRefresh = scienceSearchRefresh;
    this.scienceSearchScienceRv = scienceSearchScienceRv;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScienceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScienceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added through addView afterwards only on
    // request, so a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_science_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScienceSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // The lookups run top to bottom and stop at the first null, leaving id on the failing view.
    // Example: if scienceSearchRefresh is missing, the exception names scienceSearchRefresh, and
    // neither the list nor the edit field is looked up.
    missingId: {
      id = R.id.scienceSearchBack;
      ImageView scienceSearchBack = rootView.findViewById(id);
      if (scienceSearchBack == null) {
        break missingId;
      }

      id = R.id.scienceSearchBar;
      Toolbar scienceSearchBar = rootView.findViewById(id);
      if (scienceSearchBar == null) {
        break missingId;
      }

      id = R.id.scienceSearchRefresh;
      SmartRefreshLayout scienceSearchRefresh = rootView.findViewById(id);
      if (scienceSearchRefresh == null) {
        break missingId;
      }

      id = R.id.scienceSearchScienceRv;
      RecyclerView scienceSearchScienceRv = rootView.findViewById(id);
      if (scienceSearchScienceRv == null) {
        break missingId;
      }

      // The last required view; once it is found, control leaves the block through the return
      // below instead of reaching the throw.
      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though all
      // five lookups passed.
      return new ActivityScienceSearchBinding((LinearLayout) rootView, scienceSearchBack,
          scienceSearchBar, scienceSearchRefresh, scienceSearchScienceRv, searchEdit);
    }
    // Resolves the numeric id that was left at the failing lookup to its resource name, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
