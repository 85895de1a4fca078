/*
 * Binds the goods-score row: a ConstraintLayout root with a name label, a ProgressBar and a score
 * label. bind looks them up by ID in that order and builds the instance only when all three exist.
 * The first absent one is reported by its resource name in a NullPointerException. Both inflate
 * overloads end in bind.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemUnionGoodsScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsScoreName;

  @NonNull
  public final ProgressBar goodsScoreProgress;

  @NonNull
  public final TextView goodsScoreScore;

  private ItemUnionGoodsScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsScoreName, @NonNull ProgressBar goodsScoreProgress,
      @NonNull TextView goodsScoreScore) {
    this.rootView = rootView;
    this.goodsScoreName = goodsScoreName;
    this.goodsScoreProgress = goodsScoreProgress;
    this.goodsScoreScore = goodsScoreScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionGoodsScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGoodsScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done by addView when asked,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_union_goods_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGoodsScoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still holding that view's ID, so the
    // message names exactly the view that was missing.
    missingId: {
      id = R.id.goodsScoreName;
      TextView goodsScoreName = (TextView) rootView.findViewById(id);
      if (goodsScoreName == null) {
        break missingId;
      }

      id = R.id.goodsScoreProgress;
      ProgressBar goodsScoreProgress = (ProgressBar) rootView.findViewById(id);
      if (goodsScoreProgress == null) {
        break missingId;
      }

      id = R.id.goodsScoreScore;
      TextView goodsScoreScore = (TextView) rootView.findViewById(id);
      if (goodsScoreScore == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or the cast throws
      // ClassCastException.
      return new ItemUnionGoodsScoreBinding((ConstraintLayout) rootView, goodsScoreName,
          goodsScoreProgress, goodsScoreScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
