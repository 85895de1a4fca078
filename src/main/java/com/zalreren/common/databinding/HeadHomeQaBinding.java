/*
 * Holds typed references to the views of the head_home_qa layout. Either inflate overload builds
 * that layout and hands its root to bind, which looks up seven required child views by ID. If all
 * are found, the private constructor stores them in public final fields, alongside the root that
 * getRoot returns. If any is absent, bind throws instead of returning a partial object.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class HeadHomeQaBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, so it is the one view
   * callers attach to a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeQaAnswer;

  @NonNull
  public final ImageView homeQaArrow;

  @NonNull
  public final ConstraintLayout homeQaHotAllRoot;

  @NonNull
  public final LinearLayout homeQaHotRoot;

  @NonNull
  public final RecyclerView homeQaHotRv;

  @NonNull
  public final LinearLayout homeQaInvite;

  @NonNull
  public final LinearLayout homeQaPublish;

  private HeadHomeQaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeQaAnswer,
      @NonNull ImageView homeQaArrow, @NonNull ConstraintLayout homeQaHotAllRoot,
      @NonNull LinearLayout homeQaHotRoot, @NonNull RecyclerView homeQaHotRv,
      @NonNull LinearLayout homeQaInvite, @NonNull LinearLayout homeQaPublish) {
    this.rootView = rootView;
    this.homeQaAnswer = homeQaAnswer;
    this.homeQaArrow = homeQaArrow;
    this.homeQaHotAllRoot = homeQaHotAllRoot;
    this.homeQaHotRoot = homeQaHotRoot;
    this.homeQaHotRv = homeQaHotRv;
    this.homeQaInvite = homeQaInvite;
    this.homeQaPublish = homeQaPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadHomeQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadHomeQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root's XML attributes; attaching is left to
    // addView below, so the layout is never added twice.
    View root = inflater.inflate(R.layout.head_home_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadHomeQaBinding bind(@NonNull View rootView) {
    int id;
    // id sits outside the labelled block so that a break leaves it naming the view not found; e.g.
    // with homeQaAnswer and homeQaArrow present but homeQaHotAllRoot absent, id is
    // R.id.homeQaHotAllRoot on exit.
    missingId: {
      id = R.id.homeQaAnswer;
      LinearLayout homeQaAnswer = rootView.findViewById(id);
      if (homeQaAnswer == null) {
        break missingId;
      }

      id = R.id.homeQaArrow;
      ImageView homeQaArrow = rootView.findViewById(id);
      if (homeQaArrow == null) {
        break missingId;
      }

      id = R.id.homeQaHotAllRoot;
      ConstraintLayout homeQaHotAllRoot = rootView.findViewById(id);
      if (homeQaHotAllRoot == null) {
        break missingId;
      }

      id = R.id.homeQaHotRoot;
      LinearLayout homeQaHotRoot = rootView.findViewById(id);
      if (homeQaHotRoot == null) {
        break missingId;
      }

      id = R.id.homeQaHotRv;
      RecyclerView homeQaHotRv = rootView.findViewById(id);
      if (homeQaHotRv == null) {
        break missingId;
      }

      id = R.id.homeQaInvite;
      LinearLayout homeQaInvite = rootView.findViewById(id);
      if (homeQaInvite == null) {
        break missingId;
      }

      id = R.id.homeQaPublish;
      LinearLayout homeQaPublish = rootView.findViewById(id);
      if (homeQaPublish == null) {
        break missingId;
      }

      return new HeadHomeQaBinding((LinearLayout) rootView, homeQaAnswer, homeQaArrow,
          homeQaHotAllRoot, homeQaHotRoot, homeQaHotRv, homeQaInvite, homeQaPublish);
    }
    // Only the first missing view in lookup order is reported; getResourceName turns the number
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
