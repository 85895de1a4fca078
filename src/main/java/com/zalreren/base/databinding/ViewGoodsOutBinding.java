/*
 * Wraps the view_goods_out layout, a LinearLayout root holding the goodsOutBack and goodsOutTv
 * TextViews. bind first casts the root into errorRoot, the same object later stored as root. It
 * then looks up the two TextViews in order and returns the binding only if both exist.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ViewGoodsOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, so it is never null once root is set. It shares its name with the
   * errorRoot field of ViewErrorBinding, which is likewise that layout's root.
   */
  @NonNull
  public final LinearLayout errorRoot;

  @NonNull
  public final TextView goodsOutBack;

  @NonNull
  public final TextView goodsOutTv;

  private ViewGoodsOutBinding(@NonNull LinearLayout root, @NonNull LinearLayout errorRoot,
      @NonNull TextView goodsOutBack, @NonNull TextView goodsOutTv) {
    this.root = root;
    this.errorRoot = errorRoot;
    this.goodsOutBack = goodsOutBack;
    this.goodsOutTv = goodsOutTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGoodsOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_goods_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsOutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before either
      // TextView is looked up.
      LinearLayout errorRoot = (LinearLayout) rootView;

      id = R.id.goodsOutBack;
      TextView goodsOutBack = rootView.findViewById(id);
      if (goodsOutBack == null) {
        break missingId;
      }

      id = R.id.goodsOutTv;
      TextView goodsOutTv = rootView.findViewById(id);
      if (goodsOutTv == null) {
        break missingId;
      }

      return new ViewGoodsOutBinding((LinearLayout) rootView, errorRoot, goodsOutBack, goodsOutTv);
    }
    // If goodsOutBack is missing, the break skips the goodsOutTv lookup entirely, so only the
    // first absent view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
