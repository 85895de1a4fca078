/*
 * Holds the popwindow_recycle_list layout: a LinearLayout root with a dismiss TextView and a
 * RecyclerView. inflate builds the view tree and hands it to bind. bind finds both children in a
 * fixed order and only then calls the private constructor, so a returned object always has every
 * field set.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class PopwindowRecycleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView popDismissTv;

  @NonNull
  public final RecyclerView popRv;

  private PopwindowRecycleListBinding(@NonNull LinearLayout root, @NonNull TextView popDismissTv,
      @NonNull RecyclerView popRv) {
    this.root = root;
    this.popDismissTv = popDismissTv;
    this.popRv = popRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopwindowRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowRecycleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if popDismissTv is found but popRv is not, id holds R.id.popRv and the message
    // reports that name. Lookups stop at the first missing view.
    missingId: {
      id = R.id.popDismissTv;
      TextView popDismissTv = rootView.findViewById(id);
      if (popDismissTv == null) {
        break missingId;
      }

      id = R.id.popRv;
      RecyclerView popRv = rootView.findViewById(id);
      if (popRv == null) {
        break missingId;
      }

      return new PopwindowRecycleListBinding((LinearLayout) rootView, popDismissTv, popRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
