/*
 * Binds the layout_preview_cover layout, whose FrameLayout root holds one required TextView. The
 * inflate overloads inflate the layout and then rely on bind, which fails with a
 * NullPointerException naming the id when the TextView is missing.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class LayoutPreviewCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView previewChange;

  private LayoutPreviewCoverBinding(@NonNull FrameLayout root, @NonNull TextView previewChange) {
    this.root = root;
    this.previewChange = previewChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPreviewCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, is a separate
    // addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_preview_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always reports the previewChange id.
    missingId: {
      id = R.id.previewChange;
      TextView previewChange = rootView.findViewById(id);
      if (previewChange == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, and the root must be a FrameLayout or
      // this cast throws.
      return new LayoutPreviewCoverBinding((FrameLayout) rootView, previewChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
