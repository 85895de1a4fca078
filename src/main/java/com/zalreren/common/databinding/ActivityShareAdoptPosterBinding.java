/*
 * Binds the fourteen views of the activity_share_adopt_poster layout, among them a RecyclerView
 * and several image and text views, beneath a RelativeLayout root. Both inflate overloads build
 * that tree and pass it to bind. bind finds each id in turn, stops at the first absent one with an
 * exception naming it, and otherwise feeds every view to the private constructor. The binding
 * holds only references: it sets no text, images or adapters, which are left to its owner.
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

public final class ActivityShareAdoptPosterBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentPosterSiv;

  @NonNull
  public final ImageView contentQrIv;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView; the owner
   * supplies both.
   */
  @NonNull
  public final RecyclerView contentRcv;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView petCondition;

  @NonNull
  public final TextView petHeath;

  @NonNull
  public final TextView petInfo;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView serveType;

  @NonNull
  public final TextView titleCondition;

  @NonNull
  public final TextView titleHeath;

  /**
   * bind is the only caller and passes only non-null views, so each public field is set exactly
   * once and is never null.
   */
  private ActivityShareAdoptPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentPosterSiv, @NonNull ImageView contentQrIv,
      @NonNull RecyclerView contentRcv, @NonNull ConstraintLayout ctl, @NonNull TextView dismissTv,
      @NonNull LinearLayout ll, @NonNull ImageView logo, @NonNull TextView petCondition,
      @NonNull TextView petHeath, @NonNull TextView petInfo, @NonNull RelativeLayout rl,
      @NonNull TextView serveType, @NonNull TextView titleCondition, @NonNull TextView titleHeath) {
    this.rootView = rootView;
    this.contentPosterSiv = contentPosterSiv;
    this.contentQrIv = contentQrIv;
    this.contentRcv = contentRcv;
    this.ctl = ctl;
    this.dismissTv = dismissTv;
    this.ll = ll;
    this.logo = logo;
    this.petCondition = petCondition;
    this.petHeath = petHeath;
    this.petInfo = petInfo;
    this.rl = rl;
    this.serveType = serveType;
    this.titleCondition = titleCondition;
    this.titleHeath = titleHeath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout rather than the plain View that the
    // interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityShareAdoptPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareAdoptPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here, so the object handed to
    // bind is the layout root itself.
    View root = inflater.inflate(R.layout.activity_share_adopt_poster, parent, false);
    if (attachToParent) {
      // The flag's only effect is this addView call; a null parent with a true flag throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareAdoptPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If contentRcv is missing, the two image lookups before it
    // succeed and the block exits with id equal to R.id.contentRcv.
    missingId: {
      id = R.id.contentPosterSiv;
      // The generic findViewById casts to ImageView, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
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

      id = R.id.petCondition;
      TextView petCondition = rootView.findViewById(id);
      if (petCondition == null) {
        break missingId;
      }

      id = R.id.petHeath;
      TextView petHeath = rootView.findViewById(id);
      if (petHeath == null) {
        break missingId;
      }

      id = R.id.petInfo;
      TextView petInfo = rootView.findViewById(id);
      if (petInfo == null) {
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

      id = R.id.titleCondition;
      TextView titleCondition = rootView.findViewById(id);
      if (titleCondition == null) {
        break missingId;
      }

      id = R.id.titleHeath;
      TextView titleHeath = rootView.findViewById(id);
      if (titleHeath == null) {
        break missingId;
      }

      // The fourteen checked views plus the root go in. A root that is not a RelativeLayout fails
      // the cast with ClassCastException.
      return new ActivityShareAdoptPosterBinding((RelativeLayout) rootView, contentPosterSiv,
          contentQrIv, contentRcv, ctl, dismissTv, ll, logo, petCondition, petHeath, petInfo, rl,
          serveType, titleCondition, titleHeath);
    }
    // Reached only by a break. The exception message carries the package:type/entry resource name
    // of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
