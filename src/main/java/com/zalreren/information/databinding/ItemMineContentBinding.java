/*
 * Gives typed access to the three text views of the item_mine_content layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind finds each child by id and keeps
 * it in a final field, so every public field is non-null once an instance exists; if a child is
 * absent, bind throws instead of returning.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemMineContentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there, so a layout whose top element has
   * another type fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentDesTv;

  @NonNull
  public final ExpandableTextView contentTitleTv;

  @NonNull
  public final ExpandableTextView contentTv;

  private ItemMineContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentDesTv, @NonNull ExpandableTextView contentTitleTv,
      @NonNull ExpandableTextView contentTv) {
    this.rootView = rootView;
    this.contentDesTv = contentDesTv;
    this.contentTitleTv = contentTitleTv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so prefer the
    // three-argument form when the row goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching happens
    // solely through the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if contentDesTv is found but contentTitleTv is not, id still holds
    // R.id.contentTitleTv on leaving, and contentTv is never searched.
    missingId: {
      id = R.id.contentDesTv;
      TextView contentDesTv = rootView.findViewById(id);
      if (contentDesTv == null) {
        break missingId;
      }

      id = R.id.contentTitleTv;
      ExpandableTextView contentTitleTv = rootView.findViewById(id);
      if (contentTitleTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      ExpandableTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      return new ItemMineContentBinding((ConstraintLayout) rootView, contentDesTv, contentTitleTv,
          contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
