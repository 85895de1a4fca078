/*
 * Binds the layout_repost_tweet layout: a LinearLayout root holding a name TextView, an
 * ExpandableTextView title and an ImageNice9Layout for images. inflate inflates the layout without
 * attaching it, adds it to the parent only when asked and calls bind. bind looks up the children
 * by id in a fixed order and records each id before its lookup. On the first null it leaves the
 * labelled block and throws NullPointerException with that id's resource name; on success it
 * returns a holder whose fields never change.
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
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.imageGridLayout.ImageNice9Layout;

public final class LayoutRepostTweetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView repostTweetName;

  @NonNull
  public final ImageNice9Layout repostTweetRealImgLayout;

  @NonNull
  public final LinearLayout repostTweetRealRoot;

  @NonNull
  public final ExpandableTextView repostTweetRealTitle;

  private LayoutRepostTweetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView repostTweetName, @NonNull ImageNice9Layout repostTweetRealImgLayout,
      @NonNull LinearLayout repostTweetRealRoot, @NonNull ExpandableTextView repostTweetRealTitle) {
    this.rootView = rootView;
    this.repostTweetName = repostTweetName;
    this.repostTweetRealImgLayout = repostTweetRealImgLayout;
    this.repostTweetRealRoot = repostTweetRealRoot;
    this.repostTweetRealTitle = repostTweetRealTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepostTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepostTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the parent's layout params on the root but
    // leaves attaching to the code below. Passing true here would make inflate return the parent
    // instead of the root.
    View root = inflater.inflate(R.layout.layout_repost_tweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepostTweetBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id in "id".
    int id;
    missingId: {
      id = R.id.repostTweetName;
      // findViewById searches the root and all its descendants, so these children may sit at any
      // depth.
      TextView repostTweetName = rootView.findViewById(id);
      if (repostTweetName == null) {
        break missingId;
      }

      id = R.id.repostTweetRealImgLayout;
      ImageNice9Layout repostTweetRealImgLayout = rootView.findViewById(id);
      if (repostTweetRealImgLayout == null) {
        break missingId;
      }

      // repostTweetRealRoot is the root view itself, so it and getRoot refer to the same
      // LinearLayout.
      LinearLayout repostTweetRealRoot = (LinearLayout) rootView;

      id = R.id.repostTweetRealTitle;
      ExpandableTextView repostTweetRealTitle = rootView.findViewById(id);
      if (repostTweetRealTitle == null) {
        break missingId;
      }

      return new LayoutRepostTweetBinding((LinearLayout) rootView, repostTweetName,
          repostTweetRealImgLayout, repostTweetRealRoot, repostTweetRealTitle);
    }
    // If repostTweetRealImgLayout is absent, id still holds R.id.repostTweetRealImgLayout when the
    // break is taken, so the message names that resource. The later title lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
