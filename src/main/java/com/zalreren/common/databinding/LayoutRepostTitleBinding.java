/*
 * Wraps the layout_repost_title layout, whose root view is itself the only bound view, an
 * ExpandableTextView. inflate inflates it unattached, optionally adds it to the given parent and
 * passes it to bind. bind does no id lookups; it only checks the root and casts it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class LayoutRepostTitleBinding implements ViewBinding {
  @NonNull
  private final ExpandableTextView rootView;

  @NonNull
  public final ExpandableTextView commonRepostTitle;

  private LayoutRepostTitleBinding(@NonNull ExpandableTextView rootView,
      @NonNull ExpandableTextView commonRepostTitle) {
    this.rootView = rootView;
    this.commonRepostTitle = commonRepostTitle;
  }

  @Override
  @NonNull
  public ExpandableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepostTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepostTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_repost_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepostTitleBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding holding null would be returned
    // instead of failing with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ExpandableTextView commonRepostTitle = (ExpandableTextView) rootView;

    // The same view is passed twice, so getRoot and commonRepostTitle always return one object.
    return new LayoutRepostTitleBinding(commonRepostTitle, commonRepostTitle);
  }
}
