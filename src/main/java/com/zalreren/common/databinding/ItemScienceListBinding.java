/*
 * Binds the item_science_list layout, whose root is a LinearLayout, to five typed views, among
 * them a RecyclerView and a ConstraintLayout. inflate builds the tree and calls bind. bind
 * searches for each view by id in field order and builds the instance only when all five are
 * found. The first missing id ends bind with a NullPointerException that names it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemScienceListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout only after every child lookup
   * succeeds.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView scienceCheckArrow;

  @NonNull
  public final ConstraintLayout scienceItemRoot;

  @NonNull
  public final RecyclerView scienceItemRv;

  @NonNull
  public final TextView scienceItemTitle;

  @NonNull
  public final TextView scienceLine;

  /**
   * Private, so every instance comes from bind with all five views checked as non-null.
   */
  private ItemScienceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scienceCheckArrow, @NonNull ConstraintLayout scienceItemRoot,
      @NonNull RecyclerView scienceItemRv, @NonNull TextView scienceItemTitle,
      @NonNull TextView scienceLine) {
    this.root = rootView;
    this.scienceCheckArrow = scienceCheckArrow;
    this.scienceItemRoot = scienceItemRoot;
    this.scienceItemRv = scienceItemRv;
    this.scienceItemTitle = scienceItemTitle;
    this.scienceLine = scienceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached below when asked, so the
    // result wraps the layout root, not the parent. A null parent with attachToParent true fails
    // in addView.
    View root = inflater.inflate(R.layout.item_science_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // Order matters for the message. If both scienceItemRv and scienceLine are missing, only
    // scienceItemRv is reported, since the block is left at the first null.
    missingId: {
      id = R.id.scienceCheckArrow;
      ImageView scienceCheckArrow = rootView.findViewById(id);
      if (scienceCheckArrow == null) {
        break missingId;
      }

      id = R.id.scienceItemRoot;
      ConstraintLayout scienceItemRoot = rootView.findViewById(id);
      if (scienceItemRoot == null) {
        break missingId;
      }

      id = R.id.scienceItemRv;
      RecyclerView scienceItemRv = rootView.findViewById(id);
      if (scienceItemRv == null) {
        break missingId;
      }

      id = R.id.scienceItemTitle;
      TextView scienceItemTitle = rootView.findViewById(id);
      if (scienceItemTitle == null) {
        break missingId;
      }

      id = R.id.scienceLine;
      TextView scienceLine = rootView.findViewById(id);
      if (scienceLine == null) {
        break missingId;
      }

      // Reached only when all five lookups return views.
      return new ItemScienceListBinding((LinearLayout) rootView, scienceCheckArrow, scienceItemRoot,
          scienceItemRv, scienceItemTitle, scienceLine);
    }
    // Builds the message from the resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
