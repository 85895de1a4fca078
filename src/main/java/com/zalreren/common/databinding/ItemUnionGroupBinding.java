/*
 * Gives typed access to the views of the item_union_group layout, whose root is a LinearLayout
 * holding a LinearLayout, a RecyclerView and a TextView. Callers either inflate the layout, which
 * passes the new root on to bind, or hand a root straight to bind. bind finds each child once by
 * ID and throws if any is absent, so an instance only exists with every public field set.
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

import com.zalreren.common.R;

public final class ItemUnionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout unionGoodsMoreLayout;

  @NonNull
  public final RecyclerView unionGoodsRecyclerView;

  @NonNull
  public final TextView unionGoodsTypeText;

  private ItemUnionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout unionGoodsMoreLayout, @NonNull RecyclerView unionGoodsRecyclerView,
      @NonNull TextView unionGoodsTypeText) {
    this.rootView = rootView;
    this.unionGoodsMoreLayout = unionGoodsMoreLayout;
    this.unionGoodsRecyclerView = unionGoodsRecyclerView;
    this.unionGoodsTypeText = unionGoodsTypeText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for it, but attachment stays
    // false so the call returns the inflated root rather than the parent; attaching is done
    // afterwards by hand.
    View root = inflater.inflate(R.layout.item_union_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGroupBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view not found; with both
    // unionGoodsRv and unionGoodsType absent, unionGoodsRv is reported because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.unionGoodsMore;
      LinearLayout unionGoodsMoreLayout = rootView.findViewById(id);
      if (unionGoodsMoreLayout == null) {
        break missingId;
      }

      id = R.id.unionGoodsRv;
      RecyclerView unionGoodsRecyclerView = rootView.findViewById(id);
      if (unionGoodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.unionGoodsType;
      TextView unionGoodsTypeText = rootView.findViewById(id);
      if (unionGoodsTypeText == null) {
        break missingId;
      }

      return new ItemUnionGroupBinding((LinearLayout) rootView, unionGoodsMoreLayout,
          unionGoodsRecyclerView, unionGoodsTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
