/*
 * Wraps the two views of the dialog_reward_explain_custom layout, a confirm text view and a back
 * image view, under a LinearLayout root. Both inflate overloads route through bind, so every
 * instance, however it was created, has had both children checked for presence.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogRewardExplainCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView backIv;

  /**
   * The back image's parameter keeps its layout ID name, rewardExplainBack, and is stored as
   * backIv.
   */
  private DialogRewardExplainCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull ImageView rewardExplainBack) {
    this.root = rootView;
    this.confirmTv = confirmTv;
    this.backIv = rewardExplainBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRewardExplainCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardExplainCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so the returned view is the layout root. With
    // true the inflater would return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.dialog_reward_explain_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardExplainCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.rewardExplainBack;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      return new DialogRewardExplainCustomBinding((LinearLayout) rootView, confirmTv, backIv);
    }
    // Only reached through a break, so id is one of the two IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
