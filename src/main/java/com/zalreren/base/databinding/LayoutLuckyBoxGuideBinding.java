/*
 * Gives typed access to the lucky box guide layout, whose LinearLayout root holds one required
 * image view. Both inflate methods pass the new tree to bind. bind resolves the view and throws if
 * it is absent.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class LayoutLuckyBoxGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideButton;

  private LayoutLuckyBoxGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guideButton) {
    this.rootView = rootView;
    this.guideButton = guideButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckyBoxGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckyBoxGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; a true attachToParent adds the
    // root by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lucky_box_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckyBoxGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field guideButton is bound to the id luckyBoxGuideBtn, so the names differ; id keeps
      // that value after a break so the message can name it.
      id = R.id.luckyBoxGuideBtn;
      ImageView guideButton = (ImageView) rootView.findViewById(id);
      if (guideButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree with any other root type throws
      // ClassCastException.
      return new LayoutLuckyBoxGuideBinding((LinearLayout) rootView, guideButton);
    }
    String missingId;
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
