/*
 * Gives typed access to the views of R.layout.activity_tag_choose: a TitleBar, two LinearLayouts
 * and two RecyclerViews. inflate creates the tree and passes its root to bind. bind resolves each
 * required ID in a fixed order and fails on the first one that is absent. The returned instance
 * keeps the root and those five children in final fields for as long as it is held.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityTagChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout chooseRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * Only bind calls this, and only after all five lookups have returned non-null.
   */
  private ActivityTagChooseBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tagChooseBar,
      @NonNull LinearLayout tagChooseRoot, @NonNull RecyclerView tagChooseRv,
      @NonNull LinearLayout tagChooseSearch, @NonNull RecyclerView tagChooseTypeRv) {
    this.root = rootView;
    this.titleBar = tagChooseBar;
    this.chooseRoot = tagChooseRoot;
    this.recyclerView = tagChooseRv;
    this.searchLayout = tagChooseSearch;
    this.typeRecyclerView = tagChooseTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTagChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent. The optional addView
    // afterwards still honours a request to attach.
    View root = inflater.inflate(R.layout.activity_tag_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagChooseBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception, with
    // id naming the lookup that failed.
    missingId: {
      id = R.id.tagChooseBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tagChooseRoot;
      // chooseRoot is looked up by ID inside the tree rather than taken from rootView, so its
      // absence throws like any other view.
      LinearLayout chooseRoot = rootView.findViewById(id);
      if (chooseRoot == null) {
        break missingId;
      }

      id = R.id.tagChooseRv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tagChooseSearch;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tagChooseTypeRv;
      RecyclerView typeRecyclerView = rootView.findViewById(id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivityTagChooseBinding((LinearLayout) rootView, titleBar, chooseRoot,
          recyclerView, searchLayout, typeRecyclerView);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
