/*
 * Binds the topic activity layout to final public fields: a LinearLayout root with three
 * RecyclerViews, a TitleBar and two LinearLayouts. inflate builds the tree and passes it to bind,
 * which resolves all six ids or throws naming the first one missing. A returned binding therefore
 * never holds a null view.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.discover.R;

public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chooseRv;

  @NonNull
  public final LinearLayout chooseRvRoot;

  @NonNull
  public final RecyclerView chooseTypeRv;

  @NonNull
  public final RecyclerView topRv;

  @NonNull
  public final TitleBar topicBar;

  @NonNull
  public final LinearLayout topicSearch;

  private ActivityTopicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chooseRv,
      @NonNull LinearLayout chooseRvRoot, @NonNull RecyclerView chooseTypeRv,
      @NonNull RecyclerView topRv, @NonNull TitleBar topicBar, @NonNull LinearLayout topicSearch) {
    this.rootView = rootView;
    this.chooseRv = chooseRv;
    this.chooseRvRoot = chooseRvRoot;
    this.chooseTypeRv = chooseTypeRv;
    this.topRv = topRv;
    this.topicBar = topicBar;
    this.topicSearch = topicSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only via addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order is chooseRv, chooseRvRoot, chooseTypeRv, topRv, topicBar, topicSearch; if
    // both topRv and topicSearch are missing, id holds R.id.topRv at the break and only that name
    // is reported.
    missingId: {
      id = R.id.chooseRv;
      RecyclerView chooseRv = rootView.findViewById(id);
      if (chooseRv == null) {
        break missingId;
      }

      id = R.id.chooseRvRoot;
      LinearLayout chooseRvRoot = rootView.findViewById(id);
      if (chooseRvRoot == null) {
        break missingId;
      }

      id = R.id.chooseTypeRv;
      RecyclerView chooseTypeRv = rootView.findViewById(id);
      if (chooseTypeRv == null) {
        break missingId;
      }

      id = R.id.topRv;
      RecyclerView topRv = rootView.findViewById(id);
      if (topRv == null) {
        break missingId;
      }

      id = R.id.topicBar;
      TitleBar topicBar = rootView.findViewById(id);
      if (topicBar == null) {
        break missingId;
      }

      id = R.id.topicSearch;
      LinearLayout topicSearch = rootView.findViewById(id);
      if (topicSearch == null) {
        break missingId;
      }

      // The root cast matches getRoot; a different top-level element in the layout would throw
      // ClassCastException here.
      return new ActivityTopicBinding((LinearLayout) rootView, chooseRv, chooseRvRoot, chooseTypeRv,
          topRv, topicBar, topicSearch);
    }
    // The resource name replaces the bare integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
