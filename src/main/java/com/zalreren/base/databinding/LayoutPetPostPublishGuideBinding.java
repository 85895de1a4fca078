/*
 * Gives typed access to the publish guide layout, a RelativeLayout root with two required image
 * views, one used as a next button and one as a skip button. Both inflate methods funnel into
 * bind. bind finds both views by id, or throws naming the first id it could not find.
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

public final class LayoutPetPostPublishGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView skipButton;

  private LayoutPetPostPublishGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nextButton, @NonNull ImageView skipButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetPostPublishGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPetPostPublishGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent supplies only layout parameters,
    // and the explicit addView below runs only when the flag is true, needing a non-null parent.
    View root = inflater.inflate(R.layout.layout_pet_post_publish_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPetPostPublishGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // nextButton is read from petPostPublishNext and skipButton from petPostPublishSkip; because
      // id is set before each lookup, a break leaves the first missing id for the message. If both
      // are absent, only petPostPublishNext is reported.
      id = R.id.petPostPublishNext;
      ImageView nextButton = (ImageView) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.petPostPublishSkip;
      ImageView skipButton = (ImageView) rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout and both children ImageViews, otherwise the casts throw
      // ClassCastException instead of the missing-view exception.
      return new LayoutPetPostPublishGuideBinding((RelativeLayout) rootView, nextButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
