/*
 * Binds the item_rank_top layout, a LinearLayout root holding a RecyclerView, and exposes both as
 * fields. inflate builds the tree and hands it to bind. bind throws with the resource name if the
 * RecyclerView cannot be found, so rankTopRv is never null on a returned instance.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemRankTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rankTopRv;

  private ItemRankTopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rankTopRv) {
    this.rootView = rootView;
    this.rankTopRv = rankTopRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_top, parent, false);
    // Adding to the parent needs a non-null parent, so only the three-argument overload can
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankTopBinding bind(@NonNull View rootView) {
    int id;
    // With a single child the labeled block has one exit; a missing rankTopRv leaves id equal to
    // R.id.rankTopRv for the message.
    missingId: {
      id = R.id.rankTopRv;
      RecyclerView rankTopRv = rootView.findViewById(id);
      if (rankTopRv == null) {
        break missingId;
      }
      return new ItemRankTopBinding((LinearLayout) rootView, rankTopRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
