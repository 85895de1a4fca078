/*
 * Binds the ingredient list item: a LinearLayout root with two TextView and two ExpandableTextView
 * children. bind finds the content, name, remark and standard views by ID in that order and fails
 * on the first absent one, reporting its resource name. It exposes the views under short field
 * names. The inflate overloads only build the layout and route it into bind.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemUnionGoodsIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout referenceRoot;

  @NonNull
  public final TextView content;

  @NonNull
  public final ExpandableTextView name;

  @NonNull
  public final ExpandableTextView remark;

  @NonNull
  public final TextView standard;

  /**
   * Parameter names mirror the layout IDs, while the fields use shorter names. Renaming a field
   * does not change which ID bind looks up.
   */
  private ItemUnionGoodsIngredientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scienceGuideReferenceRoot, @NonNull TextView unionGoodsIngredientContent,
      @NonNull ExpandableTextView unionGoodsIngredientName,
      @NonNull ExpandableTextView unionGoodsIngredientRemark,
      @NonNull TextView unionGoodsIngredientStandard) {
    this.rootView = rootView;
    this.referenceRoot = scienceGuideReferenceRoot;
    this.content = unionGoodsIngredientContent;
    this.name = unionGoodsIngredientName;
    this.remark = unionGoodsIngredientRemark;
    this.standard = unionGoodsIngredientStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionGoodsIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionGoodsIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater. Passing true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_union_goods_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionGoodsIngredientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is first set, which is fine because no break can occur before the
      // first lookup assigns it. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout referenceRoot = (LinearLayout) rootView;

      id = R.id.unionGoodsIngredientContent;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.unionGoodsIngredientName;
      // The cast throws ClassCastException if the view found under this ID is not an
      // ExpandableTextView.
      ExpandableTextView name = (ExpandableTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unionGoodsIngredientRemark;
      ExpandableTextView remark = (ExpandableTextView) rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.unionGoodsIngredientStandard;
      TextView standard = (TextView) rootView.findViewById(id);
      if (standard == null) {
        break missingId;
      }

      return new ItemUnionGoodsIngredientBinding((LinearLayout) rootView, referenceRoot, content,
          name, remark, standard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
