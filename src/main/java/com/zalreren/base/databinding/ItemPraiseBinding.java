/*
 * Binds the item_praise layout, exposing its LinearLayout root, an ImageView and a TextView as
 * final fields. The one-argument inflate delegates with no parent, and the three-argument one
 * inflates and optionally adds the root to the parent. Both finish in bind, which is also the
 * entry point for a view inflated elsewhere.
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

public final class ItemPraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView praiseIv;

  @NonNull
  public final TextView praiseNameTv;

  private ItemPraiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView praiseIv,
      @NonNull TextView praiseNameTv) {
    this.rootView = rootView;
    this.praiseIv = praiseIv;
    this.praiseNameTv = praiseNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPraiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first one to return null stops the block, so the
      // exception names only that first missing ID even if both children are absent.
      id = R.id.praiseIv;
      ImageView praiseIv = rootView.findViewById(id);
      if (praiseIv == null) {
        break missingId;
      }
      id = R.id.praiseNameTv;
      TextView praiseNameTv = rootView.findViewById(id);
      if (praiseNameTv == null) {
        break missingId;
      }
      return new ItemPraiseBinding((LinearLayout) rootView, praiseIv, praiseNameTv);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
