/*
 * Binds the view_detail_title_bar layout, whose root is a LinearLayout, to twelve child views:
 * five ImageViews, five TextViews, a CircleImageView and a nested LinearLayout. The inflate
 * overloads create the layout detached, optionally add it to a parent, then call bind. bind looks
 * up each id in alphabetical order and returns a binding only if all twelve resolve; otherwise it
 * throws NullPointerException. Fields are final and assigned once by the private constructor.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.zalreren.common.R;

/**
 * Binding for view_detail_title_bar.
 */
public final class ViewDetailTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView detailAttention;

  /**
   * detailBack and detailBackIv are separate ids and separate views, and bind requires both to
   * exist.
   */
  @NonNull
  public final ImageView detailBack;

  @NonNull
  public final ImageView detailBackIv;

  @NonNull
  public final ImageView detailCreatorIv;

  @NonNull
  public final TextView detailDateTv;

  /**
   * Typed as CircleImageView, so the view under this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView detailHeadCiv;

  @NonNull
  public final ImageView detailLvIv;

  @NonNull
  public final TextView detailNameTv;

  @NonNull
  public final TextView detailNickname;

  /**
   * A nested LinearLayout container, separate from rootView.
   */
  @NonNull
  public final LinearLayout detailShareLl;

  @NonNull
  public final TextView detailTime;

  private ViewDetailTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv, @NonNull TextView detailAttention, @NonNull ImageView detailBack, @NonNull ImageView detailBackIv, @NonNull ImageView detailCreatorIv, @NonNull TextView detailDateTv, @NonNull CircleImageView detailHeadCiv, @NonNull ImageView detailLvIv, @NonNull TextView detailNameTv, @NonNull TextView detailNickname, @NonNull LinearLayout detailShareLl, @NonNull TextView detailTime) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.detailAttention = detailAttention;
    this.detailBack = detailBack;
    this.detailBackIv = detailBackIv;
    this.detailCreatorIv = detailCreatorIv;
    this.detailDateTv = detailDateTv;
    this.detailHeadCiv = detailHeadCiv;
    this.detailLvIv = detailLvIv;
    this.detailNameTv = detailNameTv;
    this.detailNickname = detailNickname;
    this.detailShareLl = detailShareLl;
    this.detailTime = detailTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params. Passing false keeps the inflater from
    // attaching, which is left to addView.
    View root = inflater.inflate(R.layout.view_detail_title_bar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailTitleBarBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // id is set before every lookup, so a break carries the id whose view returned null. If
    // detailHeadCiv and detailTime are both missing, the message names detailHeadCiv, since it is
    // checked earlier.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.detailAttention;
      TextView detailAttention = rootView.findViewById(id);
      if (detailAttention == null) {
        break missingId;
      }

      id = R.id.detailBack;
      ImageView detailBack = rootView.findViewById(id);
      if (detailBack == null) {
        break missingId;
      }

      id = R.id.detailBackIv;
      ImageView detailBackIv = rootView.findViewById(id);
      if (detailBackIv == null) {
        break missingId;
      }

      id = R.id.detailCreatorIv;
      ImageView detailCreatorIv = rootView.findViewById(id);
      if (detailCreatorIv == null) {
        break missingId;
      }

      id = R.id.detailDateTv;
      TextView detailDateTv = rootView.findViewById(id);
      if (detailDateTv == null) {
        break missingId;
      }

      id = R.id.detailHeadCiv;
      CircleImageView detailHeadCiv = rootView.findViewById(id);
      if (detailHeadCiv == null) {
        break missingId;
      }

      id = R.id.detailLvIv;
      ImageView detailLvIv = rootView.findViewById(id);
      if (detailLvIv == null) {
        break missingId;
      }

      id = R.id.detailNameTv;
      TextView detailNameTv = rootView.findViewById(id);
      if (detailNameTv == null) {
        break missingId;
      }

      id = R.id.detailNickname;
      TextView detailNickname = rootView.findViewById(id);
      if (detailNickname == null) {
        break missingId;
      }

      id = R.id.detailShareLl;
      LinearLayout detailShareLl = rootView.findViewById(id);
      if (detailShareLl == null) {
        break missingId;
      }

      id = R.id.detailTime;
      TextView detailTime = rootView.findViewById(id);
      if (detailTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast needs the root itself to be a
      // LinearLayout.
      return new ViewDetailTitleBarBinding((LinearLayout) rootView, backIv, detailAttention, detailBack, detailBackIv, detailCreatorIv, detailDateTv, detailHeadCiv, detailLvIv, detailNameTv, detailNickname, detailShareLl, detailTime);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
