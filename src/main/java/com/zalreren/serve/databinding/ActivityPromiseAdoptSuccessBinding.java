/*
 * Binds the nine views of the activity_promise_adopt_success layout, under a ConstraintLayout
 * root, to typed, non-null fields. Inflating goes through bind. Bind looks up each id in turn and
 * constructs the object only when all are present; otherwise it throws, naming the first id it
 * could not find.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;
import com.zalreren.serve.R;

/**
 * Built only by bind through the private constructor, so a held instance always has every field
 * set.
 */
public final class ActivityPromiseAdoptSuccessBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The element with this id must be a LottieAnimationView, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView petInfoText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView toDetailText;

  @NonNull
  public final LinearLayout topRoot;

  /**
   * Plain assignment; null checks were done by bind before this call.
   */
  private ActivityPromiseAdoptSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView successAnimation, @NonNull TitleBar titleBar,
      @NonNull LinearLayout bottomLayout, @NonNull TextView finishText,
      @NonNull TextView petInfoText, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull TextView toDetailText, @NonNull LinearLayout topRoot) {
    this.rootView = rootView;
    this.successAnimation = successAnimation;
    this.titleBar = titleBar;
    this.bottomLayout = bottomLayout;
    this.finishText = finishText;
    this.petInfoText = petInfoText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.toDetailText = toDetailText;
    this.topRoot = topRoot;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, no layout params are made from the root's layout_ attributes.
   */
  @NonNull
  public static ActivityPromiseAdoptSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromiseAdoptSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; the parent only shapes layout params, and the root
    // that bind receives is always the inflated view.
    View root = inflater.inflate(R.layout.activity_promise_adopt_success, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id may be anywhere under rootView, since findViewById searches all descendants.
   */
  @NonNull
  public static ActivityPromiseAdoptSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id at the failed lookup. With promiseAdoptSucAv present but
    // promiseAdoptSucBar absent, the error names promiseAdoptSucBar, and later ids are not
    // checked.
    missingId: {
      id = R.id.promiseAdoptSucAv;
      LottieAnimationView successAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (successAnimation == null) {
        break missingId;
      }

      id = R.id.promiseAdoptSucBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.promiseAdoptSucBot;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.promiseAdoptSucFinish;
      TextView finishText = (TextView) rootView.findViewById(id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptSucPetInfo;
      TextView petInfoText = (TextView) rootView.findViewById(id);
      if (petInfoText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptSucStatus;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptSucTime;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptSucToDetail;
      TextView toDetailText = (TextView) rootView.findViewById(id);
      if (toDetailText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptSucTopRoot;
      LinearLayout topRoot = (LinearLayout) rootView.findViewById(id);
      if (topRoot == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPromiseAdoptSuccessBinding((ConstraintLayout) rootView, successAnimation,
          titleBar, bottomLayout, finishText, petInfoText, statusText, timeText, toDetailText,
          topRoot);
    }
    // Converts the id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
