/*
 * Wraps the view tree of the activity_my_adopt layout so callers reach its six child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the tree and hand
 * its root to bind. bind finds every child by id in a fixed order and throws on the first one that
 * is absent, so the private constructor only ever receives non-null views. getRoot returns the
 * outer LinearLayout that bind was given.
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

import com.zalreren.serve.R;

/**
 * Binding for activity_my_adopt.
 */
public final class ActivityMyAdoptBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; being final, it always refers to the root that bind cast and
   * passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adoptLayout;

  @NonNull
  public final TextView adoptStrategyTv;

  @NonNull
  public final LinearLayout settleLayout;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final LinearLayout strategyLayout;

  @NonNull
  public final TextView topicFlagTv;

  private ActivityMyAdoptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adoptLayout, @NonNull TextView adoptStrategyTv, @NonNull LinearLayout settleLayout, @NonNull LinearLayout shopLayout, @NonNull LinearLayout strategyLayout, @NonNull TextView topicFlagTv) {
    this.rootView = rootView;
    this.adoptLayout = adoptLayout;
    this.adoptStrategyTv = adoptStrategyTv;
    this.settleLayout = settleLayout;
    this.shopLayout = shopLayout;
    this.strategyLayout = strategyLayout;
    this.topicFlagTv = topicFlagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAdoptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAdoptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_adopt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAdoptBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Each step stores its id in the shared variable before the lookup and breaks out of this
    // labelled block on a null result, so after a break id still holds the failing lookup's id.
    missingId: {
      id = R.id.adoptLayout;
      LinearLayout adoptLayout = rootView.findViewById(id);
      if (adoptLayout == null) {
        break missingId;
      }

      id = R.id.adoptStrategyTv;
      TextView adoptStrategyTv = rootView.findViewById(id);
      if (adoptStrategyTv == null) {
        break missingId;
      }

      id = R.id.settleLayout;
      LinearLayout settleLayout = rootView.findViewById(id);
      if (settleLayout == null) {
        break missingId;
      }

      id = R.id.shopLayout;
      LinearLayout shopLayout = rootView.findViewById(id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.strategyLayout;
      LinearLayout strategyLayout = rootView.findViewById(id);
      if (strategyLayout == null) {
        break missingId;
      }

      id = R.id.topicFlagTv;
      TextView topicFlagTv = rootView.findViewById(id);
      if (topicFlagTv == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the unchecked cast requires the given root
      // itself to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityMyAdoptBinding((LinearLayout) rootView, adoptLayout, adoptStrategyTv, settleLayout, shopLayout, strategyLayout, topicFlagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
