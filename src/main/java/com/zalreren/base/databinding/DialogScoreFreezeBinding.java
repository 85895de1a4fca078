/*
 * Binds the dialog_score_freeze layout, which has one required child, a text view stored as
 * freezeChatTv, under a LinearLayout root. inflate creates the tree, and bind confirms the child
 * exists before building the instance.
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

public final class DialogScoreFreezeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up under the ID scoreFreezeChat.
   */
  @NonNull
  public final TextView freezeChatTv;

  private DialogScoreFreezeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView freezeChatTv) {
    this.root = rootView;
    this.freezeChatTv = freezeChatTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Returns a detached root; the caller is responsible for placing it in a window or container.
   */
  @NonNull
  public static DialogScoreFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_score_freeze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreFreezeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With a single lookup the labeled block has one exit path, so the exception can only name
    // scoreFreezeChat.
    missingId: {
      id = R.id.scoreFreezeChat;
      TextView freezeChatTv = rootView.findViewById(id);
      if (freezeChatTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogScoreFreezeBinding((LinearLayout) rootView, freezeChatTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
