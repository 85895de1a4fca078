/*
 * Binds item_compare_comment_item, a LinearLayout root with one required TextView,
 * compareCommentTv. bind finds that view by id or throws an exception naming it, and the inflate
 * overloads create the tree and delegate to bind.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCompareCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compareCommentTv;

  private ItemCompareCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView compareCommentTv) {
    this.rootView = rootView;
    this.compareCommentTv = compareCommentTv;
  }

  @NonNull
  public static ItemCompareCommentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With a single lookup the labelled block has one exit. Either the text view is found and the
    // binding returned, or execution falls through to the exception.
    missingId: {
      id = R.id.compareCommentTv;
      TextView compareCommentTv = rootView.findViewById(id);
      if (compareCommentTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ItemCompareCommentItemBinding((LinearLayout) rootView, compareCommentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCompareCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_compare_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
