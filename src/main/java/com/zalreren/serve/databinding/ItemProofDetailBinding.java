/*
 * Wraps the item_proof_detail layout, whose root is a LinearLayout, as typed references to six
 * child views: a CircleImageView, an ImageNice9Layout and four text views. The two inflate methods
 * build the view tree and pass it to bind. bind, also callable directly on an existing view, looks
 * the children up by id in a fixed order and either returns a fully filled binding or throws on
 * the first absent one. The fields are public and final, so callers read views straight from them.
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

import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;
import com.zalreren.serve.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProofDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageNice9Layout imgLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView typeTv;

  private ItemProofDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarIv, @NonNull TextView dateTv,
      @NonNull ImageNice9Layout imgLayout, @NonNull TextView nameTv, @NonNull TextView reasonTv,
      @NonNull TextView typeTv) {
    this.root = rootView;
    this.avatarIv = avatarIv;
    this.dateTv = dateTv;
    this.imgLayout = imgLayout;
    this.nameTv = nameTv;
    this.reasonTv = reasonTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProofDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProofDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_proof_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProofDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters; that order decides which id
      // is reported when several views are absent.
      id = R.id.avatarIv;
      CircleImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      // The result of findViewById is assigned to a typed local, so a view of another class under
      // this id fails with ClassCastException rather than the missing-view message.
      ImageNice9Layout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reasonTv;
      TextView reasonTv = rootView.findViewById(id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // six children were found.
      return new ItemProofDetailBinding((LinearLayout) rootView, avatarIv, dateTv, imgLayout,
          nameTv, reasonTv, typeTv);
    }
    // Example: with avatarIv and dateTv present and imgLayout absent, the block exits while id is
    // R.id.imgLayout, and getResourceName turns that id into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
