/*
 * Provides typed access to the views of R.layout.activity_tag_list: two LinearLayouts, two
 * RecyclerViews and a TitleBar. inflate creates the tree and optionally attaches it to a parent,
 * then passes the layout root to bind. bind looks up each ID in a fixed order and returns a
 * binding only when all five are found; otherwise it throws, naming the first missing ID.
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

public final class ActivityTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout listRoot;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTagListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagListRoot,
      @NonNull RecyclerView tagListRv, @NonNull LinearLayout tagListSearch,
      @NonNull RecyclerView tagListTypeRv, @NonNull TitleBar topicChooseBar) {
    this.root = rootView;
    this.listRoot = tagListRoot;
    this.listRecyclerView = tagListRv;
    this.searchLayout = tagListSearch;
    this.typeRecyclerView = tagListTypeRv;
    this.titleBar = topicChooseBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attachment, if requested, is done
    // separately so bind still gets that root.
    View root = inflater.inflate(R.layout.activity_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagListBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the failed lookup, skipping construction and
    // reaching the throw below.
    missingId: {
      id = R.id.tagListRoot;
      LinearLayout listRoot = rootView.findViewById(id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.tagListRv;
      RecyclerView listRecyclerView = rootView.findViewById(id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagListSearch;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tagListTypeRv;
      RecyclerView typeRecyclerView = rootView.findViewById(id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // This ID is checked last, so a layout missing both it and an earlier view reports the
      // earlier one.
      id = R.id.topicChooseBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityTagListBinding((LinearLayout) rootView, listRoot, listRecyclerView,
          searchLayout, typeRecyclerView, titleBar);
    }
    // The resource name rather than the raw integer goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
