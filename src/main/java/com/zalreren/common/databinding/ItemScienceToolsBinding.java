/*
 * Binds the item_science_tools layout, whose root is a LinearLayout, to its one RecyclerView.
 * inflate builds the tree and calls bind. bind looks up that single id and throws
 * NullPointerException naming it if absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemScienceToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView scienceToolsRv;

  private ItemScienceToolsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scienceToolsRv) {
    this.root = rootView;
    this.scienceToolsRv = scienceToolsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScienceToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching here keeps the returned root the
    // layout's view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_science_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceToolsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // With only one lookup, any failure always reports R.id.scienceToolsRv.
    missingId: {
      id = R.id.scienceToolsRv;
      RecyclerView scienceToolsRv = rootView.findViewById(id);
      if (scienceToolsRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemScienceToolsBinding((LinearLayout) rootView, scienceToolsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
