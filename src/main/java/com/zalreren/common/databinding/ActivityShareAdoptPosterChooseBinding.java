/*
 * Binds the views of the activity_share_adopt_poster_choose layout to typed final fields, so
 * callers reach each child without their own id lookups. Callers either pass an already inflated
 * root to bind, or use an inflate overload that inflates the layout and then hands the root to
 * bind. bind resolves fifteen child views in a fixed order and builds the instance only if every
 * one is found; otherwise it throws before any object exists, so no field of a built binding is
 * null. The private constructor is reached only from bind.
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

public final class ActivityShareAdoptPosterChooseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView contentPosterSiv;

  @NonNull
  public final ImageView contentQrIv;

  @NonNull
  public final ConstraintLayout ctl;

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
  public final RecyclerView picRv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView serveType;

  @NonNull
  public final TextView titleCondition;

  @NonNull
  public final TextView titleHeath;

  /**
   * Called only from bind after every lookup has succeeded, so it stores the views as given and
   * performs no null checks of its own.
   */
  private ActivityShareAdoptPosterChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull ImageView contentPosterSiv, @NonNull ImageView contentQrIv,
      @NonNull ConstraintLayout ctl, @NonNull LinearLayout ll, @NonNull ImageView logo,
      @NonNull TextView petCondition, @NonNull TextView petHeath, @NonNull TextView petInfo,
      @NonNull RecyclerView picRv, @NonNull RelativeLayout rl, @NonNull TextView serveType,
      @NonNull TextView titleCondition, @NonNull TextView titleHeath) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentPosterSiv = contentPosterSiv;
    this.contentQrIv = contentQrIv;
    this.ctl = ctl;
    this.ll = ll;
    this.logo = logo;
    this.petCondition = petCondition;
    this.petHeath = petHeath;
    this.petInfo = petInfo;
    this.picRv = picRv;
    this.rl = rl;
    this.serveType = serveType;
    this.titleCondition = titleCondition;
    this.titleHeath = titleHeath;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityShareAdoptPosterChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root's layout params are generated from it;
   * attachToRoot stays false and attaching happens afterwards through addView. A true
   * attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityShareAdoptPosterChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_adopt_poster_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fifteen ids, but the root itself must be a
   * RelativeLayout, or the cast in the return throws ClassCastException. The lookups run in the
   * order below and stop at the first null.
   */
  @NonNull
  public static ActivityShareAdoptPosterChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. If
    // cancelTv is found but confirmTv is not, the break leaves id equal to R.id.confirmTv, and
    // nothing after it is searched.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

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

      id = R.id.ctl;
      ConstraintLayout ctl = rootView.findViewById(id);
      if (ctl == null) {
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

      id = R.id.picRv;
      RecyclerView picRv = rootView.findViewById(id);
      if (picRv == null) {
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

      // Reached only when every lookup returned a view; the cast depends on the layout's root
      // being a RelativeLayout.
      return new ActivityShareAdoptPosterChooseBinding((RelativeLayout) rootView, cancelTv,
          confirmTv, contentPosterSiv, contentQrIv, ctl, ll, logo, petCondition, petHeath, petInfo,
          picRv, rl, serveType, titleCondition, titleHeath);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/confirmTv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails as a NullPointerException instead of producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
