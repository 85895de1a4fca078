/*
 * Gives typed access to a preview layout with a FrameLayout root and six required children: a back
 * button, a toolbar, a go-detail button, a "more" container and two text views. Both inflate
 * methods build the tree and pass it to bind. bind can also take a view inflated elsewhere. It
 * resolves the children one at a time and stops at the first one absent, so a layout edit that
 * drops or renames any of them fails at binding time, not later when the field is used.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class LayoutPetPostPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView goDetailButton;

  @NonNull
  public final FrameLayout moreLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private LayoutPetPostPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull Toolbar toolbar, @NonNull ImageView goDetailButton, @NonNull FrameLayout moreLayout,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.goDetailButton = goDetailButton;
    this.moreLayout = moreLayout;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPetPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPetPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching is manual,
    // and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_pet_post_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPetPostPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: previewBack, previewBar, previewGoDetail, previewMore,
    // previewTime, previewTitle. Each one reassigns id first. If previewMore and previewTitle were
    // both missing, the search would stop at previewMore, and only that id would be named. The
    // field names differ from these ids: backButton, toolbar, goDetailButton, moreLayout,
    // timeText, titleText.
    missingId: {
      id = R.id.previewBack;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.previewBar;
      // The cast is to the androidx.appcompat Toolbar; a platform android.widget.Toolbar under
      // this id would throw ClassCastException.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.previewGoDetail;
      ImageView goDetailButton = (ImageView) rootView.findViewById(id);
      if (goDetailButton == null) {
        break missingId;
      }

      id = R.id.previewMore;
      // moreLayout must be a FrameLayout in the layout, not just any container, or this cast
      // fails.
      FrameLayout moreLayout = (FrameLayout) rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.previewTime;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.previewTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root changes type fails here after all
      // six lookups have succeeded.
      return new LayoutPetPostPreviewBinding((FrameLayout) rootView, backButton, toolbar,
          goDetailButton, moreLayout, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
