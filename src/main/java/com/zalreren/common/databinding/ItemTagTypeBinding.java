/*
 * Binds the item_tag_type layout, a LinearLayout root holding one required TextView, and exposes
 * the root twice, through getRoot and as tagTypeRoot. inflate creates the layout and delegates to
 * bind, which throws with the resource name if the text view is absent.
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

public final class ItemTagTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagTypeName;

  @NonNull
  public final LinearLayout tagTypeRoot;

  private ItemTagTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tagTypeName,
      @NonNull LinearLayout tagTypeRoot) {
    this.rootView = rootView;
    this.tagTypeName = tagTypeName;
    this.tagTypeRoot = tagTypeRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is attached by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagTypeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report as missing is R.id.tagTypeName.
    missingId: {
      id = R.id.tagTypeName;
      TextView tagTypeName = rootView.findViewById(id);
      if (tagTypeName == null) {
        break missingId;
      }

      // This field and rootView end up as the same LinearLayout; the cast fails with
      // ClassCastException for any other root type.
      LinearLayout tagTypeRoot = (LinearLayout) rootView;

      return new ItemTagTypeBinding((LinearLayout) rootView, tagTypeName, tagTypeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
