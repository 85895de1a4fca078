/*
 * Binds the views of the activity_share_person_poster layout to typed final fields under a
 * RelativeLayout root. Callers inflate through one of two inflate overloads or pass an existing
 * root to bind, which resolves ten children by id in a fixed order. If any child is missing, bind
 * throws before constructing anything, naming the first missing id. A returned binding therefore
 * never holds a null field.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySharePersonPosterBinding implements ViewBinding {
  /**
   * Root view of the layout; getRoot returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentQrIv;

  @NonNull
  public final RecyclerView contentRcv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final ImageView iv;

  /**
   * Declared as a CircleImageView, so the layout must give this id that class or a subclass, or
   * the typed lookup fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView personHeadIv;

  @NonNull
  public final TextView personNameDes;

  @NonNull
  public final TextView personNameProfile;

  @NonNull
  public final TextView personNameTv;

  @NonNull
  public final RelativeLayout sharePersonRl;

  /**
   * Private and called only by bind, which has already checked every argument for null.
   */
  private ActivitySharePersonPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentQrIv, @NonNull RecyclerView contentRcv, @NonNull TextView desTv,
      @NonNull TextView dismissTv, @NonNull ImageView iv, @NonNull CircleImageView personHeadIv,
      @NonNull TextView personNameDes, @NonNull TextView personNameProfile,
      @NonNull TextView personNameTv, @NonNull RelativeLayout sharePersonRl) {
    this.rootView = rootView;
    this.contentQrIv = contentQrIv;
    this.contentRcv = contentRcv;
    this.desTv = desTv;
    this.dismissTv = dismissTv;
    this.iv = iv;
    this.personHeadIv = personHeadIv;
    this.personNameDes = personNameDes;
    this.personNameProfile = personNameProfile;
    this.personNameTv = personNameTv;
    this.sharePersonRl = sharePersonRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the returned root for the caller to
   * place.
   */
  @NonNull
  public static ActivitySharePersonPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; it only uses parent for layout params, and the
   * optional addView afterwards needs a non-null parent.
   */
  @NonNull
  public static ActivitySharePersonPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_person_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree holds all ten ids; lookups run top to bottom
   * and stop at the first null.
   */
  @NonNull
  public static ActivitySharePersonPosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // id always holds the id currently being searched, so a break carries it out. If contentQrIv
    // and contentRcv resolve but desTv does not, id equals R.id.desTv and the remaining seven ids
    // are never searched.
    missingId: {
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

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.personHeadIv;
      CircleImageView personHeadIv = rootView.findViewById(id);
      if (personHeadIv == null) {
        break missingId;
      }

      id = R.id.personNameDes;
      TextView personNameDes = rootView.findViewById(id);
      if (personNameDes == null) {
        break missingId;
      }

      id = R.id.personNameProfile;
      TextView personNameProfile = rootView.findViewById(id);
      if (personNameProfile == null) {
        break missingId;
      }

      id = R.id.personNameTv;
      TextView personNameTv = rootView.findViewById(id);
      if (personNameTv == null) {
        break missingId;
      }

      id = R.id.sharePersonRl;
      RelativeLayout sharePersonRl = rootView.findViewById(id);
      if (sharePersonRl == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views; the cast requires the layout's root to be
      // a RelativeLayout.
      return new ActivitySharePersonPosterBinding((RelativeLayout) rootView, contentQrIv,
          contentRcv, desTv, dismissTv, iv, personHeadIv, personNameDes, personNameProfile,
          personNameTv, sharePersonRl);
    }
    // Turns the failed id into its resource name, for example one ending in id/desTv, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
