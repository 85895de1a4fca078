/*
 * Wraps the item_pop_embody layout in a holder with typed references to its LinearLayout root, an
 * ImageView and a TextView. inflate builds the view tree and passes it to bind. bind can also be
 * called on a view inflated elsewhere, and it constructs the holder only after each child lookup
 * succeeds.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemPopEmbodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView embodyIv;

  @NonNull
  public final TextView embodyTv;

  private ItemPopEmbodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView embodyIv,
      @NonNull TextView embodyTv) {
    this.rootView = rootView;
    this.embodyIv = embodyIv;
    this.embodyTv = embodyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopEmbodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopEmbodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a null parent only works with false, which is
    // what the one-argument overload passes.
    View root = inflater.inflate(R.layout.item_pop_embody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopEmbodyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the missing child, and the exception message
    // after the block reports that child.
    missingId: {
      id = R.id.embodyIv;
      ImageView embodyIv = rootView.findViewById(id);
      if (embodyIv == null) {
        break missingId;
      }
      id = R.id.embodyTv;
      TextView embodyTv = rootView.findViewById(id);
      if (embodyTv == null) {
        break missingId;
      }
      return new ItemPopEmbodyBinding((LinearLayout) rootView, embodyIv, embodyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
