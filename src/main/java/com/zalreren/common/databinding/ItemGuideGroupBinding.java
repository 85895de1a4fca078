/*
 * Wraps the item_guide_group layout, whose root is itself a single TextView, so bind needs no
 * child lookups and exposes that one view both as the root and as groupGuideName.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemGuideGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final TextView groupGuideName;

  private ItemGuideGroupBinding(@NonNull TextView rootView, @NonNull TextView groupGuideName) {
    this.rootView = rootView;
    this.groupGuideName = groupGuideName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideGroupBinding bind(@NonNull View rootView) {
    // The explicit check yields a NullPointerException naming rootView. Without it, a null root
    // would pass the casts below, which accept null, and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView groupGuideName = (TextView) rootView;

    return new ItemGuideGroupBinding((TextView) rootView, groupGuideName);
  }
}
