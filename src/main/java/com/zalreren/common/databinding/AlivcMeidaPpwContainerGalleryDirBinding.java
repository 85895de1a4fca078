/*
 * Wraps a layout whose root is itself a RecyclerView, with no child views to look up, so bind only
 * checks for null and casts the root.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class AlivcMeidaPpwContainerGalleryDirBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private AlivcMeidaPpwContainerGalleryDirBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcMeidaPpwContainerGalleryDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view to parent afterwards, so bind receives the RecyclerView
   * rather than the parent.
   */
  @NonNull
  public static AlivcMeidaPpwContainerGalleryDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_meida_ppw_container_gallery_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcMeidaPpwContainerGalleryDirBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only null guard, and its
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    return new AlivcMeidaPpwContainerGalleryDirBinding((RecyclerView) rootView);
  }
}
