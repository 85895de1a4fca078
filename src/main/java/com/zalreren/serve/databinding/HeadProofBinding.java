/*
 * Binds R.layout.head_proof to a LinearLayout root and eight typed children: six TextViews, a
 * RecyclerView stored in rv, and an ImageNice9Layout. inflate builds the tree without attaching
 * it, attaches it only on request, and hands it to bind. bind checks the IDs in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. When every view is present,
 * the references go into final fields through the private constructor.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;
import com.zalreren.serve.R;

/**
 * Binding for head_proof.
 */
public final class HeadProofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blacklistPunishmentTv;

  @NonNull
  public final TextView blacklistRemarkTv;

  @NonNull
  public final TextView createTimeTv;

  /**
   * Typed as ImageNice9Layout, so the view under R.id.proofImagesView must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageNice9Layout proofImagesView;

  @NonNull
  public final TextView reportDescriptionTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Stores each reference as given, with no checks; bind is the only caller and guarantees none is
   * null.
   */
  private HeadProofBinding(@NonNull LinearLayout rootView, @NonNull TextView blacklistPunishmentTv, @NonNull TextView blacklistRemarkTv, @NonNull TextView createTimeTv, @NonNull ImageNice9Layout proofImagesView, @NonNull TextView reportDescriptionTv, @NonNull RecyclerView rv, @NonNull TextView tipsTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.blacklistPunishmentTv = blacklistPunishmentTv;
    this.blacklistRemarkTv = blacklistRemarkTv;
    this.createTimeTv = createTimeTv;
    this.proofImagesView = proofImagesView;
    this.reportDescriptionTv = reportDescriptionTv;
    this.rv = rv;
    this.tipsTv = tipsTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadProofBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is a detached tree without
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the head_proof root itself, which is what
    // bind casts, and not parent.
    View root = inflater.inflate(R.layout.head_proof, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadProofBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Lookups stop at the first null. For example, if proofImagesView is missing but the three
    // views checked before it exist, the break leaves id at R.id.proofImagesView, and the later
    // views are never looked up.
    missingId: {
      id = R.id.blacklistPunishmentTv;
      TextView blacklistPunishmentTv = rootView.findViewById(id);
      if (blacklistPunishmentTv == null) {
        break missingId;
      }

      id = R.id.blacklistRemarkTv;
      TextView blacklistRemarkTv = rootView.findViewById(id);
      if (blacklistRemarkTv == null) {
        break missingId;
      }

      id = R.id.createTimeTv;
      TextView createTimeTv = rootView.findViewById(id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.proofImagesView;
      ImageNice9Layout proofImagesView = rootView.findViewById(id);
      if (proofImagesView == null) {
        break missingId;
      }

      id = R.id.reportDescriptionTv;
      TextView reportDescriptionTv = rootView.findViewById(id);
      if (reportDescriptionTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new HeadProofBinding((LinearLayout) rootView, blacklistPunishmentTv, blacklistRemarkTv, createTimeTv, proofImagesView, reportDescriptionTv, rv, tipsTv, userNameTv);
    }
    // Converts the int ID left in id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
