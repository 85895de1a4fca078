/*
 * Binds the views of the layout_serve_adopt_user layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind, and callers holding an already inflated tree can call bind directly. bind looks up
 * thirteen child views by id in a fixed order and throws at the first one that is absent, naming
 * it. Otherwise it passes all of them, plus the root cast to ConstraintLayout, to the private
 * constructor, which stores the root twice, as rootView and as serveDetailUserRoot.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.serve.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views of
 * the single tree it was bound to.
 */
public final class LayoutServeAdoptUserBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the same object as serveDetailUserRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adoptCtl;

  @NonNull
  public final TextView adoptNumTv;

  @NonNull
  public final TextView dyDesTv;

  @NonNull
  public final ConstraintLayout experienceCtl;

  @NonNull
  public final TextView experienceTv;

  @NonNull
  public final ConstraintLayout fosterCtl;

  @NonNull
  public final TextView fosterNumTv;

  @NonNull
  public final ConstraintLayout postNumCtl;

  @NonNull
  public final RecyclerView serveDetailRv;

  @NonNull
  public final CustomAvatarImageView serveDetailUserAvatar;

  @NonNull
  public final LinearLayout serveDetailUserInfoRoot;

  @NonNull
  public final ImageView serveDetailUserIv;

  @NonNull
  public final TextView serveDetailUserName;

  /**
   * No id lookup fills this field: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout serveDetailUserRoot;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private LayoutServeAdoptUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adoptCtl, @NonNull TextView adoptNumTv, @NonNull TextView dyDesTv,
      @NonNull ConstraintLayout experienceCtl, @NonNull TextView experienceTv,
      @NonNull ConstraintLayout fosterCtl, @NonNull TextView fosterNumTv,
      @NonNull ConstraintLayout postNumCtl, @NonNull RecyclerView serveDetailRv,
      @NonNull CustomAvatarImageView serveDetailUserAvatar,
      @NonNull LinearLayout serveDetailUserInfoRoot, @NonNull ImageView serveDetailUserIv,
      @NonNull TextView serveDetailUserName, @NonNull ConstraintLayout serveDetailUserRoot) {
    this.rootView = rootView;
    this.adoptCtl = adoptCtl;
    this.adoptNumTv = adoptNumTv;
    this.dyDesTv = dyDesTv;
    this.experienceCtl = experienceCtl;
    this.experienceTv = experienceTv;
    this.fosterCtl = fosterCtl;
    this.fosterNumTv = fosterNumTv;
    this.postNumCtl = postNumCtl;
    this.serveDetailRv = serveDetailRv;
    this.serveDetailUserAvatar = serveDetailUserAvatar;
    this.serveDetailUserInfoRoot = serveDetailUserInfoRoot;
    this.serveDetailUserIv = serveDetailUserIv;
    this.serveDetailUserName = serveDetailUserName;
    this.serveDetailUserRoot = serveDetailUserRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServeAdoptUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServeAdoptUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below with addView so
    // that bind always receives the layout's own root, not the parent that inflate returns when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.layout_serve_adopt_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose tree holds the expected ids, but the root must itself be a
   * ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static LayoutServeAdoptUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the view that was not found. When every
    // lookup succeeds, the return inside the block means the throw after it is never reached.
    missingId: {
      id = R.id.adoptCtl;
      ConstraintLayout adoptCtl = rootView.findViewById(id);
      if (adoptCtl == null) {
        break missingId;
      }

      id = R.id.adoptNumTv;
      TextView adoptNumTv = rootView.findViewById(id);
      if (adoptNumTv == null) {
        break missingId;
      }

      // The lookup order decides which view is reported. If adoptCtl and adoptNumTv are found but
      // dyDesTv is not, id stays R.id.dyDesTv, the block is left, and the remaining ten views are
      // never looked up.
      id = R.id.dyDesTv;
      TextView dyDesTv = rootView.findViewById(id);
      if (dyDesTv == null) {
        break missingId;
      }

      id = R.id.experienceCtl;
      ConstraintLayout experienceCtl = rootView.findViewById(id);
      if (experienceCtl == null) {
        break missingId;
      }

      id = R.id.experienceTv;
      TextView experienceTv = rootView.findViewById(id);
      if (experienceTv == null) {
        break missingId;
      }

      id = R.id.fosterCtl;
      ConstraintLayout fosterCtl = rootView.findViewById(id);
      if (fosterCtl == null) {
        break missingId;
      }

      id = R.id.fosterNumTv;
      TextView fosterNumTv = rootView.findViewById(id);
      if (fosterNumTv == null) {
        break missingId;
      }

      id = R.id.postNumCtl;
      ConstraintLayout postNumCtl = rootView.findViewById(id);
      if (postNumCtl == null) {
        break missingId;
      }

      id = R.id.serveDetailRv;
      RecyclerView serveDetailRv = rootView.findViewById(id);
      if (serveDetailRv == null) {
        break missingId;
      }

      id = R.id.serveDetailUserAvatar;
      CustomAvatarImageView serveDetailUserAvatar = rootView.findViewById(id);
      if (serveDetailUserAvatar == null) {
        break missingId;
      }

      id = R.id.serveDetailUserInfoRoot;
      LinearLayout serveDetailUserInfoRoot = rootView.findViewById(id);
      if (serveDetailUserInfoRoot == null) {
        break missingId;
      }

      id = R.id.serveDetailUserIv;
      ImageView serveDetailUserIv = rootView.findViewById(id);
      if (serveDetailUserIv == null) {
        break missingId;
      }

      id = R.id.serveDetailUserName;
      TextView serveDetailUserName = rootView.findViewById(id);
      if (serveDetailUserName == null) {
        break missingId;
      }

      // The root itself serves as the user-root view, so no lookup is needed, and this value
      // cannot be null.
      ConstraintLayout serveDetailUserRoot = (ConstraintLayout) rootView;

      return new LayoutServeAdoptUserBinding((ConstraintLayout) rootView, adoptCtl, adoptNumTv,
          dyDesTv, experienceCtl, experienceTv, fosterCtl, fosterNumTv, postNumCtl, serveDetailRv,
          serveDetailUserAvatar, serveDetailUserInfoRoot, serveDetailUserIv, serveDetailUserName,
          serveDetailUserRoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
