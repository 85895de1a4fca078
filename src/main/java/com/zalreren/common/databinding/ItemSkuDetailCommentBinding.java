/*
 * Binds an inflated comment-section layout rooted at a LinearLayout, holding its add text, icon,
 * "more" container, RecyclerView and score text. The inflate overloads inflate the layout and hand
 * it to bind. bind finds each child by id and either returns a complete binding or throws, naming
 * the first missing view.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemSkuDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout moreLayout;

  /**
   * Only a reference is held; setting an adapter or layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scoreText;

  /**
   * Arguments are named after the skuDetailComment* ids and mapped to shorter field names; for
   * example, skuDetailCommentRv becomes recyclerView.
   */
  private ItemSkuDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skuDetailCommentAdd, @NonNull ImageView skuDetailCommentIv,
      @NonNull LinearLayout skuDetailCommentMore, @NonNull RecyclerView skuDetailCommentRv,
      @NonNull TextView skuDetailCommentScore) {
    this.rootView = rootView;
    this.addText = skuDetailCommentAdd;
    this.icon = skuDetailCommentIv;
    this.moreLayout = skuDetailCommentMore;
    this.recyclerView = skuDetailCommentRv;
    this.scoreText = skuDetailCommentScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater only builds layout params from parent. addView
    // attaches the view when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_sku_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailCommentBinding bind(@NonNull View rootView) {
    // The current id is kept outside the labelled block so the failure path after it can report
    // which lookup returned null.
    int id;
    missingId: {
      id = R.id.skuDetailCommentAdd;
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.skuDetailCommentIv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.skuDetailCommentMore;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.skuDetailCommentRv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skuDetailCommentScore;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemSkuDetailCommentBinding((LinearLayout) rootView, addText, icon, moreLayout,
          recyclerView, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
