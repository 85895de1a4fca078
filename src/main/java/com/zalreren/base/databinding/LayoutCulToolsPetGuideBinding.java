/*
 * Gives typed access to a guide layout whose RelativeLayout root holds one required image view,
 * toolsPetCulSkip. Both inflate methods build the tree and pass it to bind. bind checks for that
 * single child and throws if it is absent.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class LayoutCulToolsPetGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toolsPetCulSkip;

  private LayoutCulToolsPetGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView toolsPetCulSkip) {
    this.rootView = rootView;
    this.toolsPetCulSkip = toolsPetCulSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCulToolsPetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCulToolsPetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // parameters; addView then attaches it only on request, and a null parent with a true flag
    // throws there.
    View root = inflater.inflate(R.layout.layout_cul_tools_pet_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCulToolsPetGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the exception below can turn it into a readable resource name
    // through the root's Resources.
    missingId: {
      id = R.id.toolsPetCulSkip;
      ImageView toolsPetCulSkip = (ImageView) rootView.findViewById(id);
      if (toolsPetCulSkip == null) {
        break missingId;
      }

      // Besides the null check, the child must be an ImageView and the root a RelativeLayout, or
      // the casts throw ClassCastException.
      return new LayoutCulToolsPetGuideBinding((RelativeLayout) rootView, toolsPetCulSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
