/*
 * Binds the dialog_goods_choose layout: a count TextView and a RecyclerView under a LinearLayout
 * root. inflate passes the new tree to bind, which requires both children and throws, naming the
 * first missing id.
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

public final class DialogGoodsChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView numView;

  /**
   * Only the RecyclerView is exposed here; its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogGoodsChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsChooseDialogNum, @NonNull RecyclerView goodsChooseDialogRv) {
    this.root = rootView;
    this.numView = goodsChooseDialogNum;
    this.recyclerView = goodsChooseDialogRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGoodsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned View as the layout root so bind can cast it. Attachment is
    // done below by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_goods_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsChooseBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the resource id that was not found.
    int id;
    // goodsChooseDialogNum is checked before goodsChooseDialogRv, so if both are absent the
    // exception names goodsChooseDialogNum.
    missingId: {
      id = R.id.goodsChooseDialogNum;
      TextView goodsChooseDialogNum = rootView.findViewById(id);
      if (goodsChooseDialogNum == null) {
        break missingId;
      }

      id = R.id.goodsChooseDialogRv;
      RecyclerView goodsChooseDialogRv = rootView.findViewById(id);
      if (goodsChooseDialogRv == null) {
        break missingId;
      }

      // Only reached after both lookups succeed.
      return new DialogGoodsChooseBinding((LinearLayout) rootView, goodsChooseDialogNum,
          goodsChooseDialogRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
