/*
 * Holds the views of item_goods_choose: a ConstraintLayout root containing a CardView, an
 * ImageView, a TagTextView and four TextViews. inflate produces the tree and passes its root to
 * bind. bind looks up the seven children in a fixed order and either constructs the binding or
 * throws a NullPointerException naming the first absent ID. A binding is only ever built over a
 * complete set of views, so its fields can be used without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.view.text.view.TagTextView;
import com.zalreren.common.R;

public final class ItemGoodsChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsChooseChoose;

  @NonNull
  public final ImageView goodsChooseIv;

  @NonNull
  public final CardView goodsChooseIvRoot;

  @NonNull
  public final TagTextView goodsChooseName;

  @NonNull
  public final TextView goodsChooseOriginPrice;

  @NonNull
  public final TextView goodsChoosePrice;

  @NonNull
  public final TextView goodsChooseSale;

  /**
   * Called solely from bind with views already checked for null. Parameters of equal type, such as
   * the four TextViews, must stay in matching order with that call.
   */
  private ItemGoodsChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsChooseChoose, @NonNull ImageView goodsChooseIv,
      @NonNull CardView goodsChooseIvRoot, @NonNull TagTextView goodsChooseName,
      @NonNull TextView goodsChooseOriginPrice, @NonNull TextView goodsChoosePrice,
      @NonNull TextView goodsChooseSale) {
    this.rootView = rootView;
    this.goodsChooseChoose = goodsChooseChoose;
    this.goodsChooseIv = goodsChooseIv;
    this.goodsChooseIvRoot = goodsChooseIvRoot;
    this.goodsChooseName = goodsChooseName;
    this.goodsChooseOriginPrice = goodsChooseOriginPrice;
    this.goodsChoosePrice = goodsChoosePrice;
    this.goodsChooseSale = goodsChooseSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same object, the ConstraintLayout that was given to bind.
    return rootView;
  }

  @NonNull
  public static ItemGoodsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater returns the item root while still using parent for
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.goodsChooseChoose;
      TextView goodsChooseChoose = rootView.findViewById(id);
      if (goodsChooseChoose == null) {
        break missingId;
      }

      id = R.id.goodsChooseIv;
      ImageView goodsChooseIv = rootView.findViewById(id);
      if (goodsChooseIv == null) {
        break missingId;
      }

      id = R.id.goodsChooseIvRoot;
      CardView goodsChooseIvRoot = rootView.findViewById(id);
      if (goodsChooseIvRoot == null) {
        break missingId;
      }

      id = R.id.goodsChooseName;
      // The TagTextView lookup behaves like the others. A null result jumps to the error path,
      // while a view of the wrong class fails with ClassCastException on assignment.
      TagTextView goodsChooseName = rootView.findViewById(id);
      if (goodsChooseName == null) {
        break missingId;
      }

      id = R.id.goodsChooseOriginPrice;
      TextView goodsChooseOriginPrice = rootView.findViewById(id);
      if (goodsChooseOriginPrice == null) {
        break missingId;
      }

      id = R.id.goodsChoosePrice;
      TextView goodsChoosePrice = rootView.findViewById(id);
      if (goodsChoosePrice == null) {
        break missingId;
      }

      id = R.id.goodsChooseSale;
      TextView goodsChooseSale = rootView.findViewById(id);
      if (goodsChooseSale == null) {
        break missingId;
      }

      // Every lookup passed; the root cast requires a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ItemGoodsChooseBinding((ConstraintLayout) rootView, goodsChooseChoose,
          goodsChooseIv, goodsChooseIvRoot, goodsChooseName, goodsChooseOriginPrice,
          goodsChoosePrice, goodsChooseSale);
    }
    // Example: if goodsChooseChoose and goodsChooseIv resolve but goodsChooseIvRoot does not, id
    // still equals R.id.goodsChooseIvRoot and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
