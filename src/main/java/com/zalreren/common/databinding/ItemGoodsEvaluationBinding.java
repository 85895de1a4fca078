/*
 * Binds the item_goods_evaluation layout, a CardView root carrying four TextViews and two
 * ImageViews. inflate always ends in bind, so bind alone can also wrap a view that was inflated
 * elsewhere. bind looks up the six children under the root by id in a fixed order and builds the
 * holder only when all are present; otherwise it throws a NullPointerException naming the first
 * absent id. The references are final, so the holder describes one view tree for its lifetime.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemGoodsEvaluationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView evaluationBrandTv;

  @NonNull
  public final TextView evaluationCommentTv;

  @NonNull
  public final ImageView evaluationIv;

  @NonNull
  public final TextView evaluationNameTv;

  @NonNull
  public final TextView evaluationScoreTv;

  @NonNull
  public final ImageView evaluationSortIv;

  /**
   * Only bind calls this constructor, after every child lookup has returned non-null.
   */
  private ItemGoodsEvaluationBinding(@NonNull CardView rootView,
      @NonNull TextView evaluationBrandTv, @NonNull TextView evaluationCommentTv,
      @NonNull ImageView evaluationIv, @NonNull TextView evaluationNameTv,
      @NonNull TextView evaluationScoreTv, @NonNull ImageView evaluationSortIv) {
    this.rootView = rootView;
    this.evaluationBrandTv = evaluationBrandTv;
    this.evaluationCommentTv = evaluationCommentTv;
    this.evaluationIv = evaluationIv;
    this.evaluationNameTv = evaluationNameTv;
    this.evaluationScoreTv = evaluationScoreTv;
    this.evaluationSortIv = evaluationSortIv;
  }

  /**
   * Returned as CardView rather than View, so card properties can be set without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the row gets no LayoutParams derived from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent, which bind could not
    // use as this row; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_goods_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsEvaluationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups fixes which id is reported: with evaluationIv and evaluationSortIv both
    // missing, id still equals R.id.evaluationIv when the block is left.
    missingId: {
      id = R.id.evaluationBrandTv;
      TextView evaluationBrandTv = rootView.findViewById(id);
      if (evaluationBrandTv == null) {
        break missingId;
      }

      id = R.id.evaluationCommentTv;
      TextView evaluationCommentTv = rootView.findViewById(id);
      if (evaluationCommentTv == null) {
        break missingId;
      }

      id = R.id.evaluationIv;
      ImageView evaluationIv = rootView.findViewById(id);
      if (evaluationIv == null) {
        break missingId;
      }

      id = R.id.evaluationNameTv;
      TextView evaluationNameTv = rootView.findViewById(id);
      if (evaluationNameTv == null) {
        break missingId;
      }

      id = R.id.evaluationScoreTv;
      TextView evaluationScoreTv = rootView.findViewById(id);
      if (evaluationScoreTv == null) {
        break missingId;
      }

      id = R.id.evaluationSortIv;
      ImageView evaluationSortIv = rootView.findViewById(id);
      if (evaluationSortIv == null) {
        break missingId;
      }

      return new ItemGoodsEvaluationBinding((CardView) rootView, evaluationBrandTv,
          evaluationCommentTv, evaluationIv, evaluationNameTv, evaluationScoreTv, evaluationSortIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
