/*
 * Binds the three text views of the dialog_publish_img_or_video layout, whose root is a
 * LinearLayout, into one object with public final fields. The two inflate overloads build the view
 * tree and hand it to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind resolves the children in a fixed order and throws on the first one it cannot find, so a
 * returned instance never holds a null field.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogPublishImgOrVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView publishImgTv;

  @NonNull
  public final TextView publishQuitTv;

  @NonNull
  public final TextView publishVideoTv;

  private DialogPublishImgOrVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView publishImgTv, @NonNull TextView publishQuitTv,
      @NonNull TextView publishVideoTv) {
    this.root = rootView;
    this.publishImgTv = publishImgTv;
    this.publishQuitTv = publishQuitTv;
    this.publishVideoTv = publishVideoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPublishImgOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishImgOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets the root take layout params suited
    // to that parent without being attached. addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_publish_img_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishImgOrVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.publishImg;
      TextView publishImgTv = rootView.findViewById(id);
      if (publishImgTv == null) {
        break missingId;
      }

      id = R.id.publishQuit;
      TextView publishQuitTv = rootView.findViewById(id);
      if (publishQuitTv == null) {
        break missingId;
      }

      id = R.id.publishVideo;
      TextView publishVideoTv = rootView.findViewById(id);
      if (publishVideoTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogPublishImgOrVideoBinding((LinearLayout) rootView, publishImgTv,
          publishQuitTv, publishVideoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
