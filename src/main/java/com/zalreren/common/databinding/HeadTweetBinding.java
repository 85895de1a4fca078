/*
 * Holds typed references to the views of the head_tweet layout: one BannerViewPager under a
 * LinearLayout root. Both inflate overloads end in bind, which looks the banner up by id and
 * either builds the holder or throws a NullPointerException naming the missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HeadTweetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager tweetBanner;

  private HeadTweetBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager tweetBanner) {
    this.rootView = rootView;
    this.tweetBanner = tweetBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is done
    // by hand below because inflating with attach false returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.head_tweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTweetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tweetBanner;
      BannerViewPager tweetBanner = rootView.findViewById(id);
      if (tweetBanner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new HeadTweetBinding((LinearLayout) rootView, tweetBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
