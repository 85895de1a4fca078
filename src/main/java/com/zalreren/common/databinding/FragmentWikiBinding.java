/*
 * Gives typed access to the fragment_wiki layout: a LinearLayout root holding two RecyclerViews.
 * Either inflate overload inflates the layout and passes the root to bind. bind builds the binding
 * only when both lists are found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.zalreren.common.R;

/**
 * Binding for fragment_wiki.
 */
public final class FragmentWikiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView wikiRv;

  @NonNull
  public final RecyclerView wikiTypeRv;

  private FragmentWikiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView wikiRv, @NonNull RecyclerView wikiTypeRv) {
    this.rootView = rootView;
    this.wikiRv = wikiRv;
    this.wikiTypeRv = wikiTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params while inflating; the view is attached to it afterwards
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWikiBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // The two lists share a type and differ only by id. wikiRv is checked first, so when both are
    // missing only wikiRv is named.
    missingId: {
      id = R.id.wikiRv;
      RecyclerView wikiRv = rootView.findViewById(id);
      if (wikiRv == null) {
        break missingId;
      }

      id = R.id.wikiTypeRv;
      RecyclerView wikiTypeRv = rootView.findViewById(id);
      if (wikiTypeRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentWikiBinding((LinearLayout) rootView, wikiRv, wikiTypeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
