/*
 * Binds the three child views of the item_guide_group_header layout, including a RecyclerView, to
 * final fields under a LinearLayout root. inflate builds the layout detached, attaches it by hand
 * when asked, and hands the root to bind. bind looks up the image, name and list in that order and
 * throws with the first missing id's name.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemGuideGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guidGroupHeadImg;

  @NonNull
  public final TextView guidGroupHeadName;

  /**
   * Only the reference is bound; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView guidGroupHeadRv;

  private ItemGuideGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guidGroupHeadImg, @NonNull TextView guidGroupHeadName,
      @NonNull RecyclerView guidGroupHeadRv) {
    this.rootView = rootView;
    this.guidGroupHeadImg = guidGroupHeadImg;
    this.guidGroupHeadName = guidGroupHeadName;
    this.guidGroupHeadRv = guidGroupHeadRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without adding it;
    // adding happens below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideGroupHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.guidGroupHeadImg;
      ImageView guidGroupHeadImg = rootView.findViewById(id);
      // Breaking with id at R.id.guidGroupHeadImg skips the name and list lookups, so only the
      // image id is reported.
      if (guidGroupHeadImg == null) {
        break missingId;
      }

      id = R.id.guidGroupHeadName;
      TextView guidGroupHeadName = rootView.findViewById(id);
      if (guidGroupHeadName == null) {
        break missingId;
      }

      id = R.id.guidGroupHeadRv;
      RecyclerView guidGroupHeadRv = rootView.findViewById(id);
      if (guidGroupHeadRv == null) {
        break missingId;
      }

      // Casting requires the root itself to be a LinearLayout, or ClassCastException is thrown.
      return new ItemGuideGroupHeaderBinding((LinearLayout) rootView, guidGroupHeadImg,
          guidGroupHeadName, guidGroupHeadRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
