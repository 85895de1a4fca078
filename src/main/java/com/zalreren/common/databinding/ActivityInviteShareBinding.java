/*
 * Binds the activity_invite_share layout to typed final fields: a CircleImageView avatar, a name
 * text, the qrImage view and a tip LinearLayout under a ConstraintLayout root. bind looks up four
 * IDs in order and throws with the first missing name. The root itself fills shareRootLayout
 * without a lookup, so shareRootLayout and getRoot() refer to the same view.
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

public final class ActivityInviteShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ConstraintLayout shareRootLayout;

  @NonNull
  public final LinearLayout tipRootLayout;

  private ActivityInviteShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView nameText, @NonNull ImageView qrImage,
      @NonNull ConstraintLayout shareRootLayout, @NonNull LinearLayout tipRootLayout) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.qrImage = qrImage;
    this.shareRootLayout = shareRootLayout;
    this.tipRootLayout = tipRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand; attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteShareBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw with id still holding its ID, e.g.
    // R.id.inviteShareQr if only that view is absent.
    missingId: {
      id = R.id.inviteShareAvatar;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.inviteShareName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.inviteShareQr;
      ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException after the first three IDs are found but before the tip root is checked.
      ConstraintLayout shareRootLayout = (ConstraintLayout) rootView;

      id = R.id.inviteShareTipRoot;
      LinearLayout tipRootLayout = rootView.findViewById(id);
      if (tipRootLayout == null) {
        break missingId;
      }

      return new ActivityInviteShareBinding((ConstraintLayout) rootView, avatarImage, nameText,
          qrImage, shareRootLayout, tipRootLayout);
    }
    // Full name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
