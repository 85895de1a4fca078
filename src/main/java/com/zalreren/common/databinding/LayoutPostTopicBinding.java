/*
 * Binds the post topic layout. Its LinearLayout root is also exposed as topicRoot, and its one
 * looked-up child is the topic name text. bind throws when that text view is absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class LayoutPostTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final LinearLayout topicRoot;

  private LayoutPostTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView topicName,
      @NonNull LinearLayout topicRoot) {
    this.rootView = rootView;
    this.topicName = topicName;
    this.topicRoot = topicRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_post_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostTopicBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so there is no labeled block or id variable. The error path
    // repeats the id constant to name the missing view.
    TextView topicName = (TextView) rootView.findViewById(R.id.commonPostTopicName);
    if (topicName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.commonPostTopicName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // topicRoot is the root itself, not a separate child. A root of another type throws
    // ClassCastException here, after the name lookup has already succeeded.
    LinearLayout topicRoot = (LinearLayout) rootView;

    return new LayoutPostTopicBinding((LinearLayout) rootView, topicName, topicRoot);
  }
}
