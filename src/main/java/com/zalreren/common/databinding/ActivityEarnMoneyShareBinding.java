/*
 * Wraps the activity_earn_money_share layout, whose root is a ConstraintLayout. It exposes an
 * avatar CircleImageView, a name TextView, a QR ImageView, a tip LinearLayout and the root itself.
 * inflate builds the tree and passes its root to bind. bind looks up three views, reuses the root
 * directly for inviteShareRoot, looks up the fourth, and constructs the binding only if none is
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEarnMoneyShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView inviteShareAvatar;

  @NonNull
  public final TextView inviteShareName;

  @NonNull
  public final ImageView inviteShareQr;

  /**
   * The same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout inviteShareRoot;

  @NonNull
  public final LinearLayout inviteShareTipRoot;

  private ActivityEarnMoneyShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView inviteShareAvatar, @NonNull TextView inviteShareName,
      @NonNull ImageView inviteShareQr, @NonNull ConstraintLayout inviteShareRoot,
      @NonNull LinearLayout inviteShareTipRoot) {
    this.rootView = rootView;
    this.inviteShareAvatar = inviteShareAvatar;
    this.inviteShareName = inviteShareName;
    this.inviteShareQr = inviteShareQr;
    this.inviteShareRoot = inviteShareRoot;
    this.inviteShareTipRoot = inviteShareTipRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnMoneyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnMoneyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching. When attachToParent is true, the view is added below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_earn_money_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnMoneyShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.inviteShareAvatar;
      // The cast implied by the assignment requires this id to name a CircleImageView from the
      // de.hdodenhof circleimageview library. A plain ImageView here would throw
      // ClassCastException.
      CircleImageView inviteShareAvatar = rootView.findViewById(id);
      if (inviteShareAvatar == null) {
        break missingId;
      }

      id = R.id.inviteShareName;
      TextView inviteShareName = rootView.findViewById(id);
      if (inviteShareName == null) {
        break missingId;
      }

      id = R.id.inviteShareQr;
      ImageView inviteShareQr = rootView.findViewById(id);
      if (inviteShareQr == null) {
        break missingId;
      }

      // No lookup is done: the root itself is taken, so no null check applies. id keeps the value
      // R.id.inviteShareQr until the next step overwrites it.
      ConstraintLayout inviteShareRoot = (ConstraintLayout) rootView;

      id = R.id.inviteShareTipRoot;
      LinearLayout inviteShareTipRoot = rootView.findViewById(id);
      if (inviteShareTipRoot == null) {
        break missingId;
      }

      return new ActivityEarnMoneyShareBinding((ConstraintLayout) rootView, inviteShareAvatar,
          inviteShareName, inviteShareQr, inviteShareRoot, inviteShareTipRoot);
    }
    // Only ids from the four lookups can reach here. The root step never breaks out, so
    // inviteShareRoot never appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
