/*
 * Gives typed access to the layout_post_share_guide layout: a RelativeLayout root with two
 * ImageViews under it. Inflating, with or without a parent, goes through bind, which finds both
 * children by id and throws if either is absent.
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

public final class LayoutPostShareGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView postShareGuideBtn;

  @NonNull
  public final ImageView postShareGuideTip;

  private LayoutPostShareGuideBinding(@NonNull RelativeLayout root,
      @NonNull ImageView postShareGuideBtn, @NonNull ImageView postShareGuideTip) {
    this.root = root;
    this.postShareGuideBtn = postShareGuideBtn;
    this.postShareGuideTip = postShareGuideTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPostShareGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root has no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostShareGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so the parent is only used
    // for layout params. The addView step that follows is the only attach, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_post_share_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostShareGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return with id still set to the missing view's id, which
    // is then turned into its resource name for the exception message.
    missingId: {
      id = R.id.postShareGuideBtn;
      ImageView postShareGuideBtn = rootView.findViewById(id);
      if (postShareGuideBtn == null) {
        break missingId;
      }

      id = R.id.postShareGuideTip;
      ImageView postShareGuideTip = rootView.findViewById(id);
      if (postShareGuideTip == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, otherwise this cast fails.
      return new LayoutPostShareGuideBinding((RelativeLayout) rootView, postShareGuideBtn,
          postShareGuideTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
