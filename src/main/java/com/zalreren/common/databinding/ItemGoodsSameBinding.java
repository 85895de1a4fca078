/*
 * Binds the item_goods_same layout, a CardView root with the same six child ids and types as the
 * evaluation item: four TextViews and two ImageViews. Inflation funnels into bind, which checks
 * each child in turn. If one is missing, bind throws a NullPointerException with the first missing
 * id's resource name. Because the ids are shared, a row built from either layout exposes identical
 * field names, but each class inflates only its own layout.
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

public final class ItemGoodsSameBinding implements ViewBinding {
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
   * Private, reached only through bind once all six views are found.
   */
  private ItemGoodsSameBinding(@NonNull CardView rootView, @NonNull TextView evaluationBrandTv,
      @NonNull TextView evaluationCommentTv, @NonNull ImageView evaluationIv,
      @NonNull TextView evaluationNameTv, @NonNull TextView evaluationScoreTv,
      @NonNull ImageView evaluationSortIv) {
    this.rootView = rootView;
    this.evaluationBrandTv = evaluationBrandTv;
    this.evaluationCommentTv = evaluationCommentTv;
    this.evaluationIv = evaluationIv;
    this.evaluationNameTv = evaluationNameTv;
    this.evaluationScoreTv = evaluationScoreTv;
    this.evaluationSortIv = evaluationSortIv;
  }

  /**
   * Typed as CardView, matching the cast in bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the row, while passing parent still lets its
    // LayoutParams type read the row's layout_* attributes. If attachToParent is true, parent must
    // not be null, since addView follows.
    View root = inflater.inflate(R.layout.item_goods_same, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Worked case: if evaluationNameTv is the only missing child, three lookups succeed and id is
    // set to R.id.evaluationNameTv. The fourth lookup returns null, and the break carries that id
    // to the exception.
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

      // The root must be a CardView; a different root type throws ClassCastException even when all
      // children are present.
      return new ItemGoodsSameBinding((CardView) rootView, evaluationBrandTv, evaluationCommentTv,
          evaluationIv, evaluationNameTv, evaluationScoreTv, evaluationSortIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
