package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.home.R;

/**
 * View binding for the layout {@code R.layout.item_selection}.
 */
@SuppressWarnings("unused")
public final class ItemSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView selectionImg;

  @NonNull
  public final TextView selectionName;

  private ItemSelectionBinding(@NonNull CardView rootView, @NonNull ImageView selectionImg,
      @NonNull TextView selectionName) {
    this.rootView = rootView;
    this.selectionImg = selectionImg;
    this.selectionName = selectionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.item_selection} without a parent.
   */
  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.item_selection}, adding it to {@code parent} if requested.
   */
  @NonNull
  public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; adding to it is done separately below when
    // attachToParent is set, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView}, looking up all of its child views.
   */
  @NonNull
  public static ItemSelectionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    // Checks run selectionImg then selectionName; the first missing one ends the block and is the
    // only id reported.
    missingId: {
      id = R.id.selectionImg;
      ImageView selectionImg = rootView.findViewById(id);
      if (selectionImg == null) {
        break missingId;
      }

      id = R.id.selectionName;
      TextView selectionName = rootView.findViewById(id);
      if (selectionName == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after both children were
      // found.
      return new ItemSelectionBinding((CardView) rootView, selectionImg, selectionName);
    }
    // id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
