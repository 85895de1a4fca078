/*
 * Holds typed references to the root RelativeLayout and the two ImageViews of the
 * layout_post_praise_guide layout. Both inflate overloads end in bind, which can also be called
 * directly on a view that is already inflated; bind looks up each child by id and returns a holder
 * whose fields never change afterwards.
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

public final class LayoutPostPraiseGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView postPraiseGuideBtn;

  @NonNull
  public final ImageView postPraiseGuideTip;

  private LayoutPostPraiseGuideBinding(@NonNull RelativeLayout root,
      @NonNull ImageView postPraiseGuideBtn, @NonNull ImageView postPraiseGuideTip) {
    this.root = root;
    this.postPraiseGuideBtn = postPraiseGuideBtn;
    this.postPraiseGuideTip = postPraiseGuideTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPostPraiseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostPraiseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it only uses parent to build layout params; attaching is
    // done just below. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_post_praise_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostPraiseGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is overwritten before each lookup, so after a break it names the first view not
    // found; for example, if the button is found but the tip is not, the message reports the tip's
    // resource name.
    missingId: {
      id = R.id.postPraiseGuideBtn;
      ImageView postPraiseGuideBtn = rootView.findViewById(id);
      if (postPraiseGuideBtn == null) {
        break missingId;
      }

      id = R.id.postPraiseGuideTip;
      ImageView postPraiseGuideTip = rootView.findViewById(id);
      if (postPraiseGuideTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new LayoutPostPraiseGuideBinding((RelativeLayout) rootView, postPraiseGuideBtn,
          postPraiseGuideTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
