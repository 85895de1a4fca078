/*
 * Binds the activity_wiki_search layout, rooted at a LinearLayout, to five typed fields. inflate
 * builds the tree and passes its root to bind, which finds each child by id, checks it against
 * null and constructs the binding once all are present. A missing child ends the lookups and
 * produces a NullPointerException carrying its resource name. As a result, a layout edit that
 * drops or renames one of these ids fails at bind time rather than at first use.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityWikiSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar wikiSearchBar;

  @NonNull
  public final EditText wikiSearchEdit;

  @NonNull
  public final TextView wikiSearchFinish;

  /**
   * The field type must match the widget declared in the layout, since findViewById's generic
   * result is cast at assignment and a mismatch throws ClassCastException during bind.
   */
  @NonNull
  public final SmartRefreshLayout wikiSearchRefresh;

  @NonNull
  public final RecyclerView wikiSearchRv;

  /**
   * Private, so instances exist only once bind has found all five views.
   */
  private ActivityWikiSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar wikiSearchBar, @NonNull EditText wikiSearchEdit,
      @NonNull TextView wikiSearchFinish, @NonNull SmartRefreshLayout wikiSearchRefresh,
      @NonNull RecyclerView wikiSearchRv) {
    this.rootView = rootView;
    this.wikiSearchBar = wikiSearchBar;
    this.wikiSearchEdit = wikiSearchEdit;
    this.wikiSearchFinish = wikiSearchFinish;
    this.wikiSearchRefresh = wikiSearchRefresh;
    this.wikiSearchRv = wikiSearchRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWikiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWikiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_wiki_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWikiSearchBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    // The lookups run in field order, and the first null breaks out with id naming that view; for
    // example, a tree without wikiSearchRefresh never has wikiSearchRv looked up.
    missingId: {
      id = R.id.wikiSearchBar;
      Toolbar wikiSearchBar = rootView.findViewById(id);
      if (wikiSearchBar == null) {
        break missingId;
      }

      id = R.id.wikiSearchEdit;
      EditText wikiSearchEdit = rootView.findViewById(id);
      if (wikiSearchEdit == null) {
        break missingId;
      }

      id = R.id.wikiSearchFinish;
      TextView wikiSearchFinish = rootView.findViewById(id);
      if (wikiSearchFinish == null) {
        break missingId;
      }

      id = R.id.wikiSearchRefresh;
      SmartRefreshLayout wikiSearchRefresh = rootView.findViewById(id);
      if (wikiSearchRefresh == null) {
        break missingId;
      }

      id = R.id.wikiSearchRv;
      RecyclerView wikiSearchRv = rootView.findViewById(id);
      if (wikiSearchRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was handed a view that is not a
      // LinearLayout.
      return new ActivityWikiSearchBinding((LinearLayout) rootView, wikiSearchBar, wikiSearchEdit,
          wikiSearchFinish, wikiSearchRefresh, wikiSearchRv);
    }
    // Reached only by a break, so id is the resource whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
