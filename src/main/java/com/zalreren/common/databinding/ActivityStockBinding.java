/*
 * Binds the widgets of the stock list screen: two image buttons, a SmartRefreshLayout, two
 * RecyclerViews and an inner LinearLayout. inflate builds the layout and passes it to bind. bind
 * looks up each of the six views by id and either returns a complete instance or throws with the
 * first missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stockAdd;

  @NonNull
  public final ImageView stockBack;

  @NonNull
  public final LinearLayout stockRoot;

  @NonNull
  public final RecyclerView stockPetRv;

  @NonNull
  public final SmartRefreshLayout stockRefresh;

  @NonNull
  public final RecyclerView stockRv;

  /**
   * Parameters follow bind's lookup order, not the field declaration order. That is why stockRoot
   * arrives after stockRefresh yet is assigned before stockPetRv.
   */
  private ActivityStockBinding(@NonNull LinearLayout rootView, @NonNull ImageView stockAdd,
      @NonNull ImageView stockBack, @NonNull RecyclerView stockPetRv,
      @NonNull SmartRefreshLayout stockRefresh, @NonNull LinearLayout stockRoot,
      @NonNull RecyclerView stockRv) {
    this.rootView = rootView;
    this.stockAdd = stockAdd;
    this.stockBack = stockBack;
    this.stockRoot = stockRoot;
    this.stockPetRv = stockPetRv;
    this.stockRefresh = stockRefresh;
    this.stockRv = stockRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, so the returned root is the layout itself.
    // Attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any null lookup breaks out to the throw below. The six lookups run in alphabetical id order,
    // so the first missing id in that order is the one reported.
    missingId: {
      id = R.id.stockAdd;
      ImageView stockAdd = rootView.findViewById(id);
      if (stockAdd == null) {
        break missingId;
      }

      id = R.id.stockBack;
      ImageView stockBack = rootView.findViewById(id);
      if (stockBack == null) {
        break missingId;
      }

      id = R.id.stockPetRv;
      RecyclerView stockPetRv = rootView.findViewById(id);
      if (stockPetRv == null) {
        break missingId;
      }

      id = R.id.stockRefresh;
      SmartRefreshLayout stockRefresh = rootView.findViewById(id);
      if (stockRefresh == null) {
        break missingId;
      }

      // findViewById also matches rootView itself. If the root carries this id, stockRoot and
      // rootView are the same object.
      id = R.id.stockRoot;
      LinearLayout stockRoot = rootView.findViewById(id);
      if (stockRoot == null) {
        break missingId;
      }

      id = R.id.stockRv;
      RecyclerView stockRv = rootView.findViewById(id);
      if (stockRv == null) {
        break missingId;
      }

      // This is reached only when all six views were found. The cast requires the bound view to be
      // a LinearLayout.
      return new ActivityStockBinding((LinearLayout) rootView, stockAdd, stockBack, stockPetRv,
          stockRefresh, stockRoot, stockRv);
    }
    // id still holds the failed lookup's id, and it is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
