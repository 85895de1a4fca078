/*
 * Gives typed access to the item_video_filter layout: a LinearLayout root holding a
 * CircleImageView from the hdodenhof library and a TextView. inflate creates the layout and passes
 * its root to bind, which finds both children by ID and throws if either is absent.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVideoFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView filterImage;

  @NonNull
  public final TextView filterNameText;

  private ItemVideoFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView filterImage, @NonNull TextView filterNameText) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.filterNameText = filterNameText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the returned view is the new root, not the parent; addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.item_video_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFilterBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; if videoFilterImg is missing the message names it and
    // videoFilterName is never searched.
    int id;
    missingId: {
      id = R.id.videoFilterImg;
      CircleImageView filterImage = rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.videoFilterName;
      TextView filterNameText = rootView.findViewById(id);
      if (filterNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemVideoFilterBinding((LinearLayout) rootView, filterImage, filterNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
