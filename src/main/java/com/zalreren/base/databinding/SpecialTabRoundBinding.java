/*
 * Wraps the special_tab_round layout, a FrameLayout root with a single icon ImageView. inflate
 * creates the tree, and bind finds the icon, then either returns the object or throws a
 * NullPointerException that carries the icon's resource name.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class SpecialTabRoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView icon;

  private SpecialTabRoundBinding(@NonNull FrameLayout root, @NonNull ImageView icon) {
    this.root = root;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpecialTabRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialTabRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.special_tab_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialTabRoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // The labeled block gives one exit path for a failed lookup: break jumps past the return to
    // the code that turns the stored id into a readable resource name.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The icon uses the same id name as in SpecialTabBinding, but the lookup searches only
      // within this rootView, so the two layouts do not interfere.
      return new SpecialTabRoundBinding((FrameLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
