/*
 * Wraps the layout_publish_guide layout, exposing its RelativeLayout root and two ImageViews.
 * Every inflate path calls bind, which resolves the two children in order by id and refuses to
 * build a partial holder.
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

public final class LayoutPublishGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView publishGuideBtn;

  @NonNull
  public final ImageView publishGuideTip;

  private LayoutPublishGuideBinding(@NonNull RelativeLayout root,
      @NonNull ImageView publishGuideBtn, @NonNull ImageView publishGuideTip) {
    this.root = root;
    this.publishGuideBtn = publishGuideBtn;
    this.publishGuideTip = publishGuideTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPublishGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the optional addView below decides that;
    // attachToParent set to true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_publish_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The two lookups run button first, then tip; whichever is the first one missing sets the id
    // whose resource name appears in the exception message.
    missingId: {
      id = R.id.publishGuideBtn;
      ImageView publishGuideBtn = rootView.findViewById(id);
      if (publishGuideBtn == null) {
        break missingId;
      }

      id = R.id.publishGuideTip;
      ImageView publishGuideTip = rootView.findViewById(id);
      if (publishGuideTip == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a RelativeLayout.
      return new LayoutPublishGuideBinding((RelativeLayout) rootView, publishGuideBtn,
          publishGuideTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
