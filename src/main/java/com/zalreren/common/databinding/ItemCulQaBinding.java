/*
 * Wraps the item_cul_qa layout, whose root is a FrameLayout, and holds three TextViews and an
 * ExpandableTextView found by id. Both inflate overloads pass the new root to bind, which checks
 * the ids in order and only then builds the binding. The first missing id is reported in a
 * NullPointerException.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemCulQaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView culGo;

  @NonNull
  public final TextView culIgnore;

  @NonNull
  public final TextView culQaInfo;

  @NonNull
  public final ExpandableTextView culQaTitle;

  private ItemCulQaBinding(@NonNull FrameLayout rootView, @NonNull TextView culGo,
      @NonNull TextView culIgnore, @NonNull TextView culQaInfo,
      @NonNull ExpandableTextView culQaTitle) {
    this.rootView = rootView;
    this.culGo = culGo;
    this.culIgnore = culIgnore;
    this.culQaInfo = culQaInfo;
    this.culQaTitle = culQaTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCulQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root and supply its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCulQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would return the parent instead of this root; the
    // parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.item_cul_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCulQaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.culGo;
      TextView culGo = rootView.findViewById(id);
      if (culGo == null) {
        break missingId;
      }

      id = R.id.culIgnore;
      TextView culIgnore = rootView.findViewById(id);
      if (culIgnore == null) {
        break missingId;
      }

      id = R.id.culQaInfo;
      TextView culQaInfo = rootView.findViewById(id);
      if (culQaInfo == null) {
        break missingId;
      }

      id = R.id.culQaTitle;
      // The assignment casts to ExpandableTextView, so a plain TextView under this id throws
      // ClassCastException rather than breaking out.
      ExpandableTextView culQaTitle = rootView.findViewById(id);
      if (culQaTitle == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted items, this cast needs a FrameLayout root.
      return new ItemCulQaBinding((FrameLayout) rootView, culGo, culIgnore, culQaInfo, culQaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
