/*
 * Binds the layout_wrapper layout, which is inflated straight into a parent the caller supplies
 * rather than standing alone, so that parent becomes the binding's root. inflate therefore needs a
 * non-null parent. bind searches the parent's subtree for the focus image, the seek layout and the
 * vertical seek bar, in that order. It throws NullPointerException naming the first of these it
 * cannot find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.common.ui.activity.video.AlivcVerticalSeekBar;

public final class LayoutWrapperBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout, because the root is whatever parent the layout
   * was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final LinearLayout llSeekLayout;

  @NonNull
  public final AlivcVerticalSeekBar verticalSeekbar;

  private LayoutWrapperBinding(@NonNull View rootView, @NonNull ImageView ivFocus,
      @NonNull LinearLayout llSeekLayout, @NonNull AlivcVerticalSeekBar verticalSeekbar) {
    this.rootView = rootView;
    this.ivFocus = ivFocus;
    this.llSeekLayout = llSeekLayout;
    this.verticalSeekbar = verticalSeekbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming it, since the layout has no root of its
    // own to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. The returned value is not
    // kept, because bind works from parent instead.
    inflater.inflate(R.layout.layout_wrapper, parent);
    // bind receives parent, so getRoot returns the caller's own parent and the lookups run over
    // its whole subtree.
    return bind(parent);
  }

  @NonNull
  public static LayoutWrapperBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id in "id".
    int id;
    missingId: {
      id = R.id.iv_focus;
      ImageView ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.ll_seek_layout;
      LinearLayout llSeekLayout = rootView.findViewById(id);
      if (llSeekLayout == null) {
        break missingId;
      }

      id = R.id.vertical_seekbar;
      AlivcVerticalSeekBar verticalSeekbar = rootView.findViewById(id);
      if (verticalSeekbar == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root here.
      return new LayoutWrapperBinding(rootView, ivFocus, llSeekLayout, verticalSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
