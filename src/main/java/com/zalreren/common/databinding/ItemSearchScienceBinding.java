/*
 * Binds the item_search_science layout, whose root is a LinearLayout, to four TextViews. inflate
 * builds the tree and passes it to bind. bind looks up the four ids in field order and constructs
 * the instance only when all are present. Otherwise it throws NullPointerException naming the
 * first absent id.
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

public final class ItemSearchScienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView scienceSearchContent;

  @NonNull
  public final TextView scienceSearchCycle;

  @NonNull
  public final TextView scienceSearchKind;

  @NonNull
  public final TextView scienceSearchTitle;

  /**
   * Private, so instances come only from bind with all four views non-null.
   */
  private ItemSearchScienceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scienceSearchContent, @NonNull TextView scienceSearchCycle,
      @NonNull TextView scienceSearchKind, @NonNull TextView scienceSearchTitle) {
    this.root = rootView;
    this.scienceSearchContent = scienceSearchContent;
    this.scienceSearchCycle = scienceSearchCycle;
    this.scienceSearchKind = scienceSearchKind;
    this.scienceSearchTitle = scienceSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchScienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields matching layout params. The manual addView keeps the return value
    // the layout root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchScienceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // If scienceSearchCycle is the only missing view, id is R.id.scienceSearchCycle at the break,
    // and scienceSearchKind and scienceSearchTitle are never searched.
    missingId: {
      id = R.id.scienceSearchContent;
      TextView scienceSearchContent = rootView.findViewById(id);
      if (scienceSearchContent == null) {
        break missingId;
      }

      id = R.id.scienceSearchCycle;
      TextView scienceSearchCycle = rootView.findViewById(id);
      if (scienceSearchCycle == null) {
        break missingId;
      }

      id = R.id.scienceSearchKind;
      TextView scienceSearchKind = rootView.findViewById(id);
      if (scienceSearchKind == null) {
        break missingId;
      }

      id = R.id.scienceSearchTitle;
      TextView scienceSearchTitle = rootView.findViewById(id);
      if (scienceSearchTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ItemSearchScienceBinding((LinearLayout) rootView, scienceSearchContent,
          scienceSearchCycle, scienceSearchKind, scienceSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
