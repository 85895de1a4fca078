/*
 * Gives typed access to the item_wiki_type layout: a LinearLayout root holding one TextView. bind
 * finds that TextView by ID and throws if it is missing; typeRootLayout is simply the root itself.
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

public final class ItemWikiTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeNameText;

  /**
   * Same object as rootView and getRoot(), set in bind without any lookup.
   */
  @NonNull
  public final LinearLayout typeRootLayout;

  private ItemWikiTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView typeNameText,
      @NonNull LinearLayout typeRootLayout) {
    this.rootView = rootView;
    this.typeNameText = typeNameText;
    this.typeRootLayout = typeRootLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWikiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWikiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root rather than the parent;
    // addView does the attaching when asked.
    View root = inflater.inflate(R.layout.item_wiki_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWikiTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wikiTypeName;
      TextView typeNameText = rootView.findViewById(id);
      if (typeNameText == null) {
        break missingId;
      }

      // The root is reused, not searched for, so there is no null check; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout typeRootLayout = (LinearLayout) rootView;

      return new ItemWikiTypeBinding((LinearLayout) rootView, typeNameText, typeRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
