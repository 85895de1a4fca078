/*
 * Binds the gallery media grid item, whose root is a SquareFrameLayout, to its duration text,
 * thumbnail and duration container. inflate creates the tree and delegates to bind, which requires
 * all three children to be present.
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
import com.zalreren.common.ui.activity.video.view.RoundSquareView;
import com.zalreren.common.ui.activity.video.view.SquareFrameLayout;

public final class AlivcMediaItemGalleryMediaBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView draftDuration;

  @NonNull
  public final RoundSquareView draftThumbnail;

  @NonNull
  public final LinearLayout durationLayout;

  /**
   * The durationLayoput parameter fills the durationLayout field, and the argument order must
   * match the call in bind.
   */
  private AlivcMediaItemGalleryMediaBinding(@NonNull SquareFrameLayout rootView,
      @NonNull TextView draftDuration, @NonNull RoundSquareView draftThumbnail,
      @NonNull LinearLayout durationLayoput) {
    this.rootView = rootView;
    this.draftDuration = draftDuration;
    this.draftThumbnail = draftThumbnail;
    this.durationLayout = durationLayoput;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcMediaItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind and the return value see the item root. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static AlivcMediaItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_media_item_gallery_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when draft_duration, draft_thumbnail and duration_layoput all resolve
   * under rootView. The root must be a SquareFrameLayout or the cast throws.
   */
  @NonNull
  public static AlivcMediaItemGalleryMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.draft_duration;
      TextView draftDuration = rootView.findViewById(id);
      if (draftDuration == null) {
        break missingId;
      }

      id = R.id.draft_thumbnail;
      RoundSquareView draftThumbnail = rootView.findViewById(id);
      if (draftThumbnail == null) {
        break missingId;
      }

      // The layout's ID is spelled duration_layoput, and this lookup only finds the view under
      // that spelling.
      id = R.id.duration_layoput;
      LinearLayout durationLayout = rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }

      return new AlivcMediaItemGalleryMediaBinding((SquareFrameLayout) rootView, draftDuration,
          draftThumbnail, durationLayout);
    }
    // id still holds the last ID tried, which is the one that failed, so the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
