/*
 * Binds the views of the activity_share_img layout to typed final fields whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass the root to bind, which looks
 * up fifteen children by id in a fixed order. A binding is built only if every lookup succeeds; at
 * the first missing id, bind throws with that id's resource name. As a result, every public field
 * of a returned instance refers to a live view inside getRoot()'s tree.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityShareImgBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the public fields are all descendants of it or the
   * root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the layout must declare this id with
   * that class or a subclass, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView contentCiv;

  @NonNull
  public final ImageView contentPosterSiv;

  @NonNull
  public final ImageView contentQrIv;

  @NonNull
  public final RecyclerView contentRcv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView contentTitleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final TextView desDataTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final ImageView posterLogo;

  @NonNull
  public final LinearLayout shareFirstLl;

  /**
   * Declared as LinearLayout, so the layout must declare this id as a LinearLayout or a subclass,
   * or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout shareImgRl;

  @NonNull
  public final TextView userNameTv;

  /**
   * Only bind calls this, and only after confirming that each argument is non-null.
   */
  private ActivityShareImgBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView contentCiv, @NonNull ImageView contentPosterSiv,
      @NonNull ImageView contentQrIv, @NonNull RecyclerView contentRcv,
      @NonNull RelativeLayout contentRl, @NonNull TextView contentTitleTv,
      @NonNull TextView contentTv, @NonNull ConstraintLayout ctl, @NonNull TextView desDataTv,
      @NonNull TextView desTv, @NonNull TextView dismissTv, @NonNull ImageView posterLogo,
      @NonNull LinearLayout shareFirstLl, @NonNull LinearLayout shareImgRl,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.contentCiv = contentCiv;
    this.contentPosterSiv = contentPosterSiv;
    this.contentQrIv = contentQrIv;
    this.contentRcv = contentRcv;
    this.contentRl = contentRl;
    this.contentTitleTv = contentTitleTv;
    this.contentTv = contentTv;
    this.ctl = ctl;
    this.desDataTv = desDataTv;
    this.desTv = desTv;
    this.dismissTv = dismissTv;
    this.posterLogo = posterLogo;
    this.shareFirstLl = shareFirstLl;
    this.shareImgRl = shareImgRl;
    this.userNameTv = userNameTv;
  }

  /**
   * Returns the same RelativeLayout that bind received, cast once at construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller decides where the returned root is
   * placed.
   */
  @NonNull
  public static ActivityShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the parent only supplies layout params;
   * when attachToParent is true the root is added with addView, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ActivityShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the same root view must contain all
   * fifteen ids. Any null result ends the search at once.
   */
  @NonNull
  public static ActivityShareImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Each id assignment precedes its lookup, so a break carries out the id that was not found.
    // For example, if the first six lookups succeed and contentTv is absent, id equals
    // R.id.contentTv when control leaves the block.
    missingId: {
      id = R.id.contentCiv;
      CircleImageView contentCiv = rootView.findViewById(id);
      if (contentCiv == null) {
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

      id = R.id.contentRcv;
      RecyclerView contentRcv = rootView.findViewById(id);
      if (contentRcv == null) {
        break missingId;
      }

      id = R.id.contentRl;
      RelativeLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.contentTitleTv;
      TextView contentTitleTv = rootView.findViewById(id);
      if (contentTitleTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ctl;
      ConstraintLayout ctl = rootView.findViewById(id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.desDataTv;
      TextView desDataTv = rootView.findViewById(id);
      if (desDataTv == null) {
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

      id = R.id.posterLogo;
      ImageView posterLogo = rootView.findViewById(id);
      if (posterLogo == null) {
        break missingId;
      }

      id = R.id.shareFirstLl;
      LinearLayout shareFirstLl = rootView.findViewById(id);
      if (shareFirstLl == null) {
        break missingId;
      }

      id = R.id.shareImgRl;
      LinearLayout shareImgRl = rootView.findViewById(id);
      if (shareImgRl == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityShareImgBinding((RelativeLayout) rootView, contentCiv, contentPosterSiv,
          contentQrIv, contentRcv, contentRl, contentTitleTv, contentTv, ctl, desDataTv, desTv,
          dismissTv, posterLogo, shareFirstLl, shareImgRl, userNameTv);
    }
    // Converts the failed numeric id to its resource name, such as one ending in id/contentTv, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
