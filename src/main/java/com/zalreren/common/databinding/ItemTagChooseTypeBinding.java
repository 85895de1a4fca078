/*
 * Binds the item_tag_choose_type layout: two TextViews found by id under a ConstraintLayout root,
 * with the root itself also exposed as tagChooseTypeRoot. inflate builds the layout and passes it
 * to bind. bind checks the name view, then the number view, and throws with the resource name of
 * the first one absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemTagChooseTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagChooseTypeName;

  @NonNull
  public final TextView tagChooseTypeNum;

  /**
   * Same object as rootView; bind casts the root into both.
   */
  @NonNull
  public final ConstraintLayout tagChooseTypeRoot;

  private ItemTagChooseTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tagChooseTypeName, @NonNull TextView tagChooseTypeNum,
      @NonNull ConstraintLayout tagChooseTypeRoot) {
    this.rootView = rootView;
    this.tagChooseTypeName = tagChooseTypeName;
    this.tagChooseTypeNum = tagChooseTypeNum;
    this.tagChooseTypeRoot = tagChooseTypeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is attached by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagChooseTypeBinding bind(@NonNull View rootView) {
    int id;
    // Only the two children are looked up; the root needs no lookup, so it can never be the id
    // reported as missing.
    missingId: {
      id = R.id.tagChooseTypeName;
      TextView tagChooseTypeName = rootView.findViewById(id);
      if (tagChooseTypeName == null) {
        break missingId;
      }

      id = R.id.tagChooseTypeNum;
      TextView tagChooseTypeNum = rootView.findViewById(id);
      if (tagChooseTypeNum == null) {
        break missingId;
      }

      // Casts the root itself; a root that is not a ConstraintLayout fails here with
      // ClassCastException, after both children were found.
      ConstraintLayout tagChooseTypeRoot = (ConstraintLayout) rootView;

      return new ItemTagChooseTypeBinding((ConstraintLayout) rootView, tagChooseTypeName,
          tagChooseTypeNum, tagChooseTypeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
