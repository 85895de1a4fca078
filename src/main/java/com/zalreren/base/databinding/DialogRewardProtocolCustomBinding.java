/*
 * Binds the dialog_reward_protocol_custom layout: a LinearLayout root with left and right text
 * views and a content text view. Both inflate overloads end in bind, which checks leftTv, rightTv
 * and then tv in that order and builds the instance only when all three exist.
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

public final class DialogRewardProtocolCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView contentTv;

  /**
   * leftTv and rightTv share their layout IDs' names, while contentTv holds the view with ID tv.
   */
  private DialogRewardProtocolCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTv, @NonNull TextView rightTv, @NonNull TextView contentTv) {
    this.root = rootView;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRewardProtocolCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardProtocolCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. The inflater returns the root
    // itself because attachment is deferred to addView.
    View root = inflater.inflate(R.layout.dialog_reward_protocol_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardProtocolCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.leftTv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      return new DialogRewardProtocolCustomBinding((LinearLayout) rootView, leftTv, rightTv,
          contentTv);
    }
    // If rightTv is absent, control breaks out with id equal to R.id.rightTv, and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
