/*
 * Wraps an inflated share-cover layout whose root is a RelativeLayout, keeping typed references to
 * its image and text children. Callers either use an inflate overload, which always ends in bind,
 * or hand an already inflated view straight to bind.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemShareCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView coverTv;

  private ItemShareCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverIv,
      @NonNull TextView coverTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.coverTv = coverTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCoverBinding bind(@NonNull View rootView) {
    // id holds the last resource id tried, so a failed lookup leaves it naming the missing view;
    // if coverIv is found but coverTv is not, the message names coverTv.
    int id;
    missingId: {
      id = R.id.coverIv;
      ImageView coverIv = rootView.findViewById(id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.coverTv;
      TextView coverTv = rootView.findViewById(id);
      if (coverTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemShareCoverBinding((RelativeLayout) rootView, coverIv, coverTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
