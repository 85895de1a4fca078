/*
 * Holds direct references to the three views of the activity_auth_message layout plus its
 * LinearLayout root. Both inflate overloads end in bind, which resolves authIdentityRoot,
 * authMsgBar and statusTv in that order. The instance is built only when all three exist;
 * otherwise the first missing id is named in a NullPointerException.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.serve.R;

public final class ActivityAuthMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout identityRoot;

  @NonNull
  public final TitleBar messageBar;

  @NonNull
  public final TextView statusText;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private ActivityAuthMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authIdentityRoot, @NonNull TitleBar authMsgBar,
      @NonNull TextView statusTv) {
    this.root = rootView;
    this.identityRoot = authIdentityRoot;
    this.messageBar = authMsgBar;
    this.statusText = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAuthMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params while still
    // returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.activity_auth_message, parent, false);
    // A null parent with attachToParent set to true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.authIdentityRoot;
      LinearLayout authIdentityRoot = rootView.findViewById(id);
      if (authIdentityRoot == null) {
        break missingId;
      }

      id = R.id.authMsgBar;
      TitleBar authMsgBar = rootView.findViewById(id);
      if (authMsgBar == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAuthMessageBinding((LinearLayout) rootView, authIdentityRoot, authMsgBar, statusTv);
    }
    // Reached only through a break, with id holding the lookup that failed: for example,
    // R.id.statusTv when only the status text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
