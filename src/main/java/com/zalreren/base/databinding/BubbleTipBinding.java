/*
 * Binds the bubble_tip layout, whose root is a BubbleTextView from the bubbleview library. bind
 * only checks and casts the root, and the same instance is stored as both root and bubbleTip.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.zalreren.base.R;

public final class BubbleTipBinding implements ViewBinding {
  @NonNull
  private final BubbleTextView root;

  @NonNull
  public final BubbleTextView bubbleTip;

  private BubbleTipBinding(@NonNull BubbleTextView rootView, @NonNull BubbleTextView bubbleTip) {
    this.root = rootView;
    this.bubbleTip = bubbleTip;
  }

  @Override
  @NonNull
  public BubbleTextView getRoot() {
    return root;
  }

  @NonNull
  public static BubbleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned root has no parent until the attachToParent branch
    // calls addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.bubble_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleTipBinding bind(@NonNull View rootView) {
    // A null argument is rejected with a NullPointerException. Any other view type that is not a
    // BubbleTextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BubbleTextView view = (BubbleTextView) rootView;
    return new BubbleTipBinding(view, view);
  }
}
