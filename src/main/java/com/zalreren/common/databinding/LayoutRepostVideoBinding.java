/*
 * Binds the layout_repost_video layout, whose LinearLayout root holds a name, an expandable title
 * and content, count and time TextViews, cover and play images, and a CardView. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent and pass it to bind. bind
 * checks eight children by id one after another and builds the holder only if all are found. The
 * first miss ends the search and raises NullPointerException naming that child's resource. The
 * root also fills repostVideoRealRoot, so one view appears under two names.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class LayoutRepostVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView repostVideoName;

  @NonNull
  public final ExpandableTextView repostVideoRealContent;

  @NonNull
  public final TextView repostVideoRealCount;

  @NonNull
  public final ImageView repostVideoRealCover;

  @NonNull
  public final ImageView repostVideoRealPlay;

  @NonNull
  public final LinearLayout repostVideoRealRoot;

  @NonNull
  public final TextView repostVideoRealTime;

  @NonNull
  public final ExpandableTextView repostVideoRealTitle;

  @NonNull
  public final CardView repostVideoRoot;

  private LayoutRepostVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView repostVideoName,
      @NonNull ExpandableTextView repostVideoRealContent, @NonNull TextView repostVideoRealCount,
      @NonNull ImageView repostVideoRealCover, @NonNull ImageView repostVideoRealPlay,
      @NonNull LinearLayout repostVideoRealRoot, @NonNull TextView repostVideoRealTime,
      @NonNull ExpandableTextView repostVideoRealTitle, @NonNull CardView repostVideoRoot) {
    this.rootView = rootView;
    this.repostVideoName = repostVideoName;
    this.repostVideoRealContent = repostVideoRealContent;
    this.repostVideoRealCount = repostVideoRealCount;
    this.repostVideoRealCover = repostVideoRealCover;
    this.repostVideoRealPlay = repostVideoRealPlay;
    this.repostVideoRealRoot = repostVideoRealRoot;
    this.repostVideoRealTime = repostVideoRealTime;
    this.repostVideoRealTitle = repostVideoRealTitle;
    this.repostVideoRoot = repostVideoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params here. Attaching, if wanted, is done
    // through addView, so root stays the inflated layout.
    View root = inflater.inflate(R.layout.layout_repost_video, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepostVideoBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id in "id".
    int id;
    // The order of the lookups decides which id is reported when several are missing. For example,
    // with both repostVideoRealCount and repostVideoRoot absent, the message names
    // repostVideoRealCount.
    missingId: {
      id = R.id.repostVideoName;
      TextView repostVideoName = rootView.findViewById(id);
      if (repostVideoName == null) {
        break missingId;
      }

      id = R.id.repostVideoRealContent;
      ExpandableTextView repostVideoRealContent = rootView.findViewById(id);
      if (repostVideoRealContent == null) {
        break missingId;
      }

      id = R.id.repostVideoRealCount;
      TextView repostVideoRealCount = rootView.findViewById(id);
      if (repostVideoRealCount == null) {
        break missingId;
      }

      id = R.id.repostVideoRealCover;
      ImageView repostVideoRealCover = rootView.findViewById(id);
      if (repostVideoRealCover == null) {
        break missingId;
      }

      id = R.id.repostVideoRealPlay;
      ImageView repostVideoRealPlay = rootView.findViewById(id);
      if (repostVideoRealPlay == null) {
        break missingId;
      }

      // No lookup is done: the root view is cast and reused. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout repostVideoRealRoot = (LinearLayout) rootView;

      id = R.id.repostVideoRealTime;
      TextView repostVideoRealTime = rootView.findViewById(id);
      if (repostVideoRealTime == null) {
        break missingId;
      }

      id = R.id.repostVideoRealTitle;
      ExpandableTextView repostVideoRealTitle = rootView.findViewById(id);
      if (repostVideoRealTitle == null) {
        break missingId;
      }

      id = R.id.repostVideoRoot;
      // repostVideoRoot is a CardView found inside the root, a different view from the
      // LinearLayout that getRoot returns.
      CardView repostVideoRoot = rootView.findViewById(id);
      if (repostVideoRoot == null) {
        break missingId;
      }

      return new LayoutRepostVideoBinding((LinearLayout) rootView, repostVideoName,
          repostVideoRealContent, repostVideoRealCount, repostVideoRealCover, repostVideoRealPlay,
          repostVideoRealRoot, repostVideoRealTime, repostVideoRealTitle, repostVideoRoot);
    }
    // This is reached only through a break, with id holding the missing view's id. getResourceName
    // converts it to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
