/*
 * Gives typed access to the views of the activity_badge_list layout. The inflate overloads build
 * the view tree and hand its root to bind. bind looks up each required child by id, in declaration
 * order, and stops at the first one that is absent. When all are present it passes them to the
 * private constructor, which only stores them. A missing view surfaces as a NullPointerException
 * naming that id, and the tagDetail field ends up holding the same object as the root.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;

public final class ActivityBadgeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView back1;

  @NonNull
  public final LinearLayout badgeLl;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final TextView badgeTitle1;

  @NonNull
  public final TextView badgeTv;

  @NonNull
  public final TextView btn;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rv;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always the same
   * instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tagDetail;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final Toolbar toolBar1;

  @NonNull
  public final CustomAvatarImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Reached only through bind, after every lookup has succeeded, so none of the arguments is null
   * here.
   */
  private ActivityBadgeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView back1, @NonNull LinearLayout badgeLl, @NonNull TextView badgeTitle,
      @NonNull TextView badgeTitle1, @NonNull TextView badgeTv, @NonNull TextView btn,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout tagDetailRoot, @NonNull Toolbar toolBar, @NonNull Toolbar toolBar1,
      @NonNull CustomAvatarImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.back = back;
    this.back1 = back1;
    this.badgeLl = badgeLl;
    this.badgeTitle = badgeTitle;
    this.badgeTitle1 = badgeTitle1;
    this.badgeTv = badgeTv;
    this.btn = btn;
    this.nsv = nsv;
    this.rv = rv;
    this.tagDetail = tagDetailRoot;
    this.toolBar = toolBar;
    this.toolBar1 = toolBar1;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind expects; attaching, when asked, is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_badge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that contains these ids, such as a root already set by setContentView; each
   * lookup searches rootView and its descendants.
   */
  @NonNull
  public static ActivityBadgeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back1;
      ImageView back1 = rootView.findViewById(id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.badgeLl;
      LinearLayout badgeLl = rootView.findViewById(id);
      if (badgeLl == null) {
        break missingId;
      }

      id = R.id.badgeTitle;
      TextView badgeTitle = rootView.findViewById(id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.badgeTitle1;
      TextView badgeTitle1 = rootView.findViewById(id);
      if (badgeTitle1 == null) {
        break missingId;
      }

      id = R.id.badgeTv;
      TextView badgeTv = rootView.findViewById(id);
      if (badgeTv == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast runs only after the first nine lookups succeed; a root that is not a
      // ConstraintLayout then fails here with ClassCastException instead of the missing-view
      // message.
      ConstraintLayout tagDetail = (ConstraintLayout) rootView;

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBar1;
      Toolbar toolBar1 = rootView.findViewById(id);
      if (toolBar1 == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CustomAvatarImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityBadgeListBinding((ConstraintLayout) rootView, back, back1, badgeLl,
          badgeTitle, badgeTitle1, badgeTv, btn, nsv, rv, tagDetail, toolBar, toolBar1, userAvatar,
          userName);
    }
    // id still holds the value set just before the failing lookup; for example, if back and back1
    // are found but badgeLl is not, the name resolved is that of R.id.badgeLl, in the
    // package:id/badgeLl form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
