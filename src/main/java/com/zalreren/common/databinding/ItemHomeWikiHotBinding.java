/*
 * Wraps the card inflated from item_home_wiki_hot and holds a direct reference to its one image
 * child, so callers avoid repeated lookups. Both inflate overloads end in bind, which resolves
 * that child once and throws at once if the layout lacks it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemHomeWikiHotBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView homeWikiHotImg;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private ItemHomeWikiHotBinding(@NonNull CardView rootView, @NonNull ImageView homeWikiHotImg) {
    this.rootView = rootView;
    this.homeWikiHotImg = homeWikiHotImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWikiHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWikiHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is left to addView below, while passing parent
    // still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.item_home_wiki_hot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWikiHotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.homeWikiHotImg;
      ImageView homeWikiHotImg = rootView.findViewById(id);
      if (homeWikiHotImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new ItemHomeWikiHotBinding((CardView) rootView, homeWikiHotImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
