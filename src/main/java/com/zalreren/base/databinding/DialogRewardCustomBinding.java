/*
 * Binds the dialog_reward_custom layout, a LinearLayout root with a confirm text view, a TitleBar
 * and a content text view. inflate produces the tree and passes it to bind, which finds the three
 * children by ID and throws, naming the ID, if any of them is absent.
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

import com.hjq.bar.TitleBar;
import com.zalreren.base.R;

public final class DialogRewardCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView contentTv;

  /**
   * The TitleBar arrives as tb, matching its layout ID, and is stored as titleBar.
   */
  private DialogRewardCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull TitleBar tb, @NonNull TextView contentTv) {
    this.root = rootView;
    this.confirmTv = confirmTv;
    this.titleBar = tb;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRewardCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      // The content view uses the ID tv, the same constant DialogProtocolCustomBinding and
      // DialogRewardProtocolCustomBinding look up; each resolves it only within its own root.
      id = R.id.tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      return new DialogRewardCustomBinding((LinearLayout) rootView, confirmTv, tb, contentTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
