/*
 * Binds the item_message layout's three child views to final fields. inflate builds the view tree
 * and passes the root to bind, which looks up each id in turn and fails on the first one that is
 * missing.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageNameTv;

  @NonNull
  public final ImageView messagePicCiv;

  @NonNull
  public final TextView messageRedCountTv;

  /**
   * Reached only through bind, after each view has been checked for null.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageNameTv,
      @NonNull ImageView messagePicCiv, @NonNull TextView messageRedCountTv) {
    this.rootView = rootView;
    this.messageNameTv = messageNameTv;
    this.messagePicCiv = messagePicCiv;
    this.messageRedCountTv = messageRedCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching is decided below; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before each lookup, so after a break it still names the view that failed.
    missingId: {
      id = R.id.messageNameTv;
      TextView messageNameTv = rootView.findViewById(id);
      if (messageNameTv == null) {
        break missingId;
      }

      id = R.id.messagePicCiv;
      ImageView messagePicCiv = rootView.findViewById(id);
      if (messagePicCiv == null) {
        break missingId;
      }

      id = R.id.messageRedCountTv;
      TextView messageRedCountTv = rootView.findViewById(id);
      if (messageRedCountTv == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root, or ClassCastException follows.
      return new ItemMessageBinding((LinearLayout) rootView, messageNameTv, messagePicCiv,
          messageRedCountTv);
    }
    // Example: with messagePicCiv missing, the message ends with the resource name of
    // R.id.messagePicCiv and messageRedCountTv is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
