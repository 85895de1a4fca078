/*
 * Holds typed references to the views of the activity_share_serve_poster layout, each found once
 * so callers can use fields instead of repeated lookups. Both inflate overloads end in bind, which
 * searches the given tree for every required id and either builds the holder or throws an
 * exception naming the first id it could not find. The root is kept private and returned through
 * getRoot as a RelativeLayout, while the child views are public final fields.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityShareServePosterBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the private constructor sets the fields below, and only bind calls it, after every lookup
   * returned non-null, so none is null on a built instance.
   */
  @NonNull
  public final ImageView contentPosterSiv;

  @NonNull
  public final ImageView contentQrIv;

  @NonNull
  public final RecyclerView contentRcv;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView serveType;

  @NonNull
  public final TextView titleTv;

  private ActivityShareServePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentPosterSiv, @NonNull ImageView contentQrIv,
      @NonNull RecyclerView contentRcv, @NonNull ConstraintLayout ctl, @NonNull TextView desTv,
      @NonNull TextView dismissTv, @NonNull LinearLayout ll, @NonNull ImageView logo,
      @NonNull RelativeLayout rl, @NonNull TextView serveType, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentPosterSiv = contentPosterSiv;
    this.contentQrIv = contentQrIv;
    this.contentRcv = contentRcv;
    this.ctl = ctl;
    this.desTv = desTv;
    this.dismissTv = dismissTv;
    this.ll = ll;
    this.logo = logo;
    this.rl = rl;
    this.serveType = serveType;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityShareServePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareServePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater build the root's layout
    // params from it, and the inflated root itself, not the parent, is what gets returned and
    // bound.
    View root = inflater.inflate(R.layout.activity_share_serve_poster, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareServePosterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // Example: if contentQrIv is absent, id still holds R.id.contentQrIv at the break, so the
    // later lookups are skipped and the message below names that id.
    missingId: {
      id = R.id.contentPosterSiv;
      ImageView contentPosterSiv = rootView.findViewById(id);
      if (contentPosterSiv == null) {
        break missingId;
      }

      id = R.id.contentQrIv;
      ImageView contentQrIv = rootView.findViewById(id);
      if (contentQrIv == null) {
        break missingId;
      }

      id = R.id.contentRcv;
      RecyclerView contentRcv = rootView.findViewById(id);
      if (contentRcv == null) {
        break missingId;
      }

      id = R.id.ctl;
      ConstraintLayout ctl = rootView.findViewById(id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.serveType;
      TextView serveType = rootView.findViewById(id);
      if (serveType == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityShareServePosterBinding((RelativeLayout) rootView, contentPosterSiv,
          contentQrIv, contentRcv, ctl, desTv, dismissTv, ll, logo, rl, serveType, titleTv);
    }
    // Turns the numeric id into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
