/*
 * Turns the activity_topic_choose layout into one object that holds its title bar, two
 * LinearLayouts and two RecyclerViews. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and throws on the first one it cannot
 * find, so a binding that is returned has every field set.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityTopicChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final LinearLayout chooseRoot;

  @NonNull
  public final RecyclerView chooseRv;

  @NonNull
  public final LinearLayout chooseSearch;

  @NonNull
  public final RecyclerView chooseTypeRv;

  private ActivityTopicChooseBinding(@NonNull LinearLayout rootView, @NonNull TitleBar topicChooseBar,
      @NonNull LinearLayout topicChooseRoot, @NonNull RecyclerView topicChooseRv,
      @NonNull LinearLayout topicChooseSearch, @NonNull RecyclerView topicChooseTypeRv) {
    this.root = rootView;
    this.bar = topicChooseBar;
    this.chooseRoot = topicChooseRoot;
    this.chooseRv = topicChooseRv;
    this.chooseSearch = topicChooseSearch;
    this.chooseTypeRv = topicChooseTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTopicChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params and
    // attaching stays with this method. A true flag needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_topic_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // is absent. For example, if topicChooseRv is not found, topicChooseSearch is never checked
    // and the exception names topicChooseRv.
    missingId: {
      id = R.id.topicChooseBar;
      TitleBar topicChooseBar = rootView.findViewById(id);
      if (topicChooseBar == null) {
        break missingId;
      }

      id = R.id.topicChooseRoot;
      LinearLayout topicChooseRoot = rootView.findViewById(id);
      if (topicChooseRoot == null) {
        break missingId;
      }

      id = R.id.topicChooseRv;
      RecyclerView topicChooseRv = rootView.findViewById(id);
      if (topicChooseRv == null) {
        break missingId;
      }

      id = R.id.topicChooseSearch;
      LinearLayout topicChooseSearch = rootView.findViewById(id);
      if (topicChooseSearch == null) {
        break missingId;
      }

      id = R.id.topicChooseTypeRv;
      RecyclerView topicChooseTypeRv = rootView.findViewById(id);
      if (topicChooseTypeRv == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTopicChooseBinding((LinearLayout) rootView, topicChooseBar,
          topicChooseRoot, topicChooseRv, topicChooseSearch, topicChooseTypeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
