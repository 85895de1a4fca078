/*
 * Wraps the item_goods_comment_pic layout, whose root is a single ImageView. Both inflate
 * overloads pass the root to bind, which checks it and casts it without any lookups.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemGoodsCommentPicBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView goodsCommentPicIv;

  private ItemGoodsCommentPicBinding(@NonNull ImageView rootView,
      @NonNull ImageView goodsCommentPicIv) {
    this.rootView = rootView;
    this.goodsCommentPicIv = goodsCommentPicIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the inflated root while still taking layout params from
    // a non-null parent. If attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_goods_comment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentPicBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and give a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // goodsCommentPicIv is the root itself, not a child. A root that is not an ImageView throws
    // ClassCastException.
    ImageView goodsCommentPicIv = (ImageView) rootView;

    return new ItemGoodsCommentPicBinding((ImageView) rootView, goodsCommentPicIv);
  }
}
