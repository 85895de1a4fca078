/*
 * Binds the item_pan_marquee layout: a LinearLayout root holding the marqueeTv TextView. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, and
 * then pass it to bind. bind resolves the TextView and throws if it is absent.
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

public final class ItemPanMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView marqueeTv;

  private ItemPanMarqueeBinding(@NonNull LinearLayout rootView, @NonNull TextView marqueeTv) {
    this.rootView = rootView;
    this.marqueeTv = marqueeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPanMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPanMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root itself is returned, while a non-null parent provides layout
    // params. If attachToParent is true, the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_pan_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanMarqueeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.marqueeTv;
      // The search includes the root and every descendant, and a view of another type with this ID
      // throws ClassCastException.
      TextView marqueeTv = rootView.findViewById(id);
      if (marqueeTv == null) {
        break missingId;
      }

      // Reached only when marqueeTv was found. The root must be a LinearLayout or the cast throws.
      return new ItemPanMarqueeBinding((LinearLayout) rootView, marqueeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
