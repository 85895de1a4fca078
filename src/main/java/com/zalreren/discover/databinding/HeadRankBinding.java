/*
 * Gives typed access to the 18 id-bearing views of the head_rank layout, whose root is a
 * LinearLayout. The fields and ids match HeadPetRankBinding: desIv, desTv, selectTv and three
 * prefixed groups (fir, sec, trd) of Att, AvatarIv, Iv, NameTv and ScoreTv. Only the inflated
 * layout differs. Inflation feeds the root to bind, which checks every id in a fixed order before
 * the private constructor stores the views.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeadRankBinding implements ViewBinding {
  /**
   * The inflated root, held privately and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView desIv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView firAtt;

  /**
   * Avatar fields use CircleImageView, an ImageView subclass, so they take the same image-setting
   * calls as firIv.
   */
  @NonNull
  public final CircleImageView firAvatarIv;

  @NonNull
  public final ImageView firIv;

  @NonNull
  public final TextView firNameTv;

  @NonNull
  public final TextView firScoreTv;

  @NonNull
  public final TextView secAtt;

  @NonNull
  public final CircleImageView secAvatarIv;

  @NonNull
  public final ImageView secIv;

  @NonNull
  public final TextView secNameTv;

  @NonNull
  public final TextView secScoreTv;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView trdAtt;

  @NonNull
  public final CircleImageView trdAvatarIv;

  @NonNull
  public final ImageView trdIv;

  @NonNull
  public final TextView trdNameTv;

  @NonNull
  public final TextView trdScoreTv;

  /**
   * Private constructor, so a binding can only be obtained through bind, after all views have been
   * found.
   */
  private HeadRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView desIv,
      @NonNull TextView desTv, @NonNull TextView firAtt, @NonNull CircleImageView firAvatarIv,
      @NonNull ImageView firIv, @NonNull TextView firNameTv, @NonNull TextView firScoreTv,
      @NonNull TextView secAtt, @NonNull CircleImageView secAvatarIv, @NonNull ImageView secIv,
      @NonNull TextView secNameTv, @NonNull TextView secScoreTv, @NonNull TextView selectTv,
      @NonNull TextView trdAtt, @NonNull CircleImageView trdAvatarIv, @NonNull ImageView trdIv,
      @NonNull TextView trdNameTv, @NonNull TextView trdScoreTv) {
    this.rootView = rootView;
    this.desIv = desIv;
    this.desTv = desTv;
    this.firAtt = firAtt;
    this.firAvatarIv = firAvatarIv;
    this.firIv = firIv;
    this.firNameTv = firNameTv;
    this.firScoreTv = firScoreTv;
    this.secAtt = secAtt;
    this.secAvatarIv = secAvatarIv;
    this.secIv = secIv;
    this.secNameTv = secNameTv;
    this.secScoreTv = secScoreTv;
    this.selectTv = selectTv;
    this.trdAtt = trdAtt;
    this.trdAvatarIv = trdAvatarIv;
    this.trdIv = trdIv;
    this.trdNameTv = trdNameTv;
    this.trdScoreTv = trdScoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root's layout parameters unset by a
   * parent.
   */
  @NonNull
  public static HeadRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attachment happens afterwards
   * through addView, which is why attachToParent true requires a non-null parent.
   */
  @NonNull
  public static HeadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 18 ids one by one, recording each in id before the lookup so a failure can report
   * exactly which one.
   */
  @NonNull
  public static HeadRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order matters only for the error: with desIv and secIv both missing, the message names
      // desIv, since the first null leaves the block.
      id = R.id.desIv;
      ImageView desIv = rootView.findViewById(id);
      if (desIv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.firAtt;
      TextView firAtt = rootView.findViewById(id);
      if (firAtt == null) {
        break missingId;
      }

      id = R.id.firAvatarIv;
      CircleImageView firAvatarIv = rootView.findViewById(id);
      if (firAvatarIv == null) {
        break missingId;
      }

      id = R.id.firIv;
      ImageView firIv = rootView.findViewById(id);
      if (firIv == null) {
        break missingId;
      }

      id = R.id.firNameTv;
      TextView firNameTv = rootView.findViewById(id);
      if (firNameTv == null) {
        break missingId;
      }

      id = R.id.firScoreTv;
      TextView firScoreTv = rootView.findViewById(id);
      if (firScoreTv == null) {
        break missingId;
      }

      id = R.id.secAtt;
      TextView secAtt = rootView.findViewById(id);
      if (secAtt == null) {
        break missingId;
      }

      id = R.id.secAvatarIv;
      CircleImageView secAvatarIv = rootView.findViewById(id);
      if (secAvatarIv == null) {
        break missingId;
      }

      id = R.id.secIv;
      ImageView secIv = rootView.findViewById(id);
      if (secIv == null) {
        break missingId;
      }

      id = R.id.secNameTv;
      TextView secNameTv = rootView.findViewById(id);
      if (secNameTv == null) {
        break missingId;
      }

      id = R.id.secScoreTv;
      TextView secScoreTv = rootView.findViewById(id);
      if (secScoreTv == null) {
        break missingId;
      }

      // selectTv sits between the sec and trd lookups because lookups follow the sorted field
      // order, not the visual groups.
      id = R.id.selectTv;
      TextView selectTv = rootView.findViewById(id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.trdAtt;
      TextView trdAtt = rootView.findViewById(id);
      if (trdAtt == null) {
        break missingId;
      }

      id = R.id.trdAvatarIv;
      CircleImageView trdAvatarIv = rootView.findViewById(id);
      if (trdAvatarIv == null) {
        break missingId;
      }

      id = R.id.trdIv;
      ImageView trdIv = rootView.findViewById(id);
      if (trdIv == null) {
        break missingId;
      }

      id = R.id.trdNameTv;
      TextView trdNameTv = rootView.findViewById(id);
      if (trdNameTv == null) {
        break missingId;
      }

      id = R.id.trdScoreTv;
      TextView trdScoreTv = rootView.findViewById(id);
      if (trdScoreTv == null) {
        break missingId;
      }

      // All views were found. The cast assumes rootView is the layout's LinearLayout root and
      // throws ClassCastException for any other type.
      return new HeadRankBinding((LinearLayout) rootView, desIv, desTv, firAtt, firAvatarIv, firIv,
          firNameTv, firScoreTv, secAtt, secAvatarIv, secIv, secNameTv, secScoreTv, selectTv,
          trdAtt, trdAvatarIv, trdIv, trdNameTv, trdScoreTv);
    }
    // Converts the int id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
