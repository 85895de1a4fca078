/*
 * Binds the item_sku_detail_score layout, a LinearLayout root containing a score TextView, a
 * CircularProgressBar and a RecyclerView. The inflate methods create the tree and delegate to
 * bind. bind finds each child below the root, checks them one at a time, and passes all three plus
 * the root to the private constructor.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zalreren.common.R;

public final class ItemSkuDetailScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView skuDetailScoreNum;

  @NonNull
  public final CircularProgressBar skuDetailScoreProgress;

  @NonNull
  public final RecyclerView skuDetailScoreRv;

  private ItemSkuDetailScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skuDetailScoreNum, @NonNull CircularProgressBar skuDetailScoreProgress,
      @NonNull RecyclerView skuDetailScoreRv) {
    this.root = rootView;
    this.skuDetailScoreNum = skuDetailScoreNum;
    this.skuDetailScoreProgress = skuDetailScoreProgress;
    this.skuDetailScoreRv = skuDetailScoreRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSkuDetailScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The nullable parent is passed while inflation never attaches, so layout parameters come from
    // the parent. The one-argument inflate supplies null here, in which case LayoutInflater does
    // not turn the root's layout attributes into layout parameters.
    View root = inflater.inflate(R.layout.item_sku_detail_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skuDetailScoreNum;
      TextView skuDetailScoreNum = rootView.findViewById(id);
      if (skuDetailScoreNum == null) {
        break missingId;
      }

      // skuDetailScoreProgress is searched only after skuDetailScoreNum was found. The shared id
      // variable is rewritten before each lookup, so the error path always reports the view that
      // just failed.
      id = R.id.skuDetailScoreProgress;
      CircularProgressBar skuDetailScoreProgress = rootView.findViewById(id);
      if (skuDetailScoreProgress == null) {
        break missingId;
      }

      id = R.id.skuDetailScoreRv;
      RecyclerView skuDetailScoreRv = rootView.findViewById(id);
      if (skuDetailScoreRv == null) {
        break missingId;
      }

      return new ItemSkuDetailScoreBinding((LinearLayout) rootView, skuDetailScoreNum,
          skuDetailScoreProgress, skuDetailScoreRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
