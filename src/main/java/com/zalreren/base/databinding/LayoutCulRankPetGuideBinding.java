/*
 * Gives typed access to the root of the rank guide layout, which binds no child views by id. Both
 * inflate methods funnel into bind, which only checks and casts the root.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class LayoutCulRankPetGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutCulRankPetGuideBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCulRankPetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCulRankPetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching stays manual, so a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_cul_rank_pet_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCulRankPetGuideBinding bind(@NonNull View rootView) {
    // With no children to look up, a null view is the only case rejected, and its message is just
    // the parameter name; a root that is not a RelativeLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCulRankPetGuideBinding((RelativeLayout) rootView);
  }
}
