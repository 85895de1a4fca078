/*
 * Gives typed access to the five child views of the goods comment list layout. inflate creates the
 * tree from R.layout.activity_goods_comment_list and passes it to bind. bind finds each view by id
 * in order and throws with the first missing id's resource name if any lookup returns null.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityGoodsCommentListBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addGoodsCommentTv;

  @NonNull
  public final TitleBar goodsCommonBar;

  @NonNull
  public final LinearLayout goodsCommonLl;

  @NonNull
  public final SmartRefreshLayout goodsCommonRefresh;

  @NonNull
  public final RecyclerView goodsCommonRv;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivityGoodsCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addGoodsCommentTv, @NonNull TitleBar goodsCommonBar,
      @NonNull LinearLayout goodsCommonLl, @NonNull SmartRefreshLayout goodsCommonRefresh,
      @NonNull RecyclerView goodsCommonRv) {
    this.rootView = rootView;
    this.addGoodsCommentTv = addGoodsCommentTv;
    this.goodsCommonBar = goodsCommonBar;
    this.goodsCommonLl = goodsCommonLl;
    this.goodsCommonRefresh = goodsCommonRefresh;
    this.goodsCommonRv = goodsCommonRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's root. When attachToParent is true, it
    // is attached by addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With several views absent, only the first in this order is reported. For example, if
    // goodsCommonBar and goodsCommonRv are both missing, the message names goodsCommonBar.
    missingId: {
      id = R.id.addGoodsCommentTv;
      TextView addGoodsCommentTv = rootView.findViewById(id);
      if (addGoodsCommentTv == null) {
        break missingId;
      }

      id = R.id.goodsCommonBar;
      TitleBar goodsCommonBar = rootView.findViewById(id);
      if (goodsCommonBar == null) {
        break missingId;
      }

      id = R.id.goodsCommonLl;
      LinearLayout goodsCommonLl = rootView.findViewById(id);
      if (goodsCommonLl == null) {
        break missingId;
      }

      id = R.id.goodsCommonRefresh;
      SmartRefreshLayout goodsCommonRefresh = rootView.findViewById(id);
      if (goodsCommonRefresh == null) {
        break missingId;
      }

      id = R.id.goodsCommonRv;
      RecyclerView goodsCommonRv = rootView.findViewById(id);
      if (goodsCommonRv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only a LinearLayout root.
      return new ActivityGoodsCommentListBinding((LinearLayout) rootView, addGoodsCommentTv,
          goodsCommonBar, goodsCommonLl, goodsCommonRefresh, goodsCommonRv);
    }
    // Converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
