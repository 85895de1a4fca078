/*
 * Binds the notice-detail layout to typed fields for its title bar, inner container and three text
 * views. Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * child by id before it calls the private constructor, so a returned instance always holds five
 * non-null views. If the root lacks any child, bind throws rather than returning a partial
 * binding.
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

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityMessageNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TitleBar messageNoticeTitleBar;

  @NonNull
  public final LinearLayout noticeLl;

  @NonNull
  public final TextView titleTv;

  private ActivityMessageNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView dateTv, @NonNull TitleBar messageNoticeTitleBar,
      @NonNull LinearLayout noticeLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.messageNoticeTitleBar = messageNoticeTitleBar;
    this.noticeLl = noticeLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root rather than the parent, which is what
    // bind needs. When parent is given, it still supplies layout params. The attach step below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNoticeDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.messageNoticeTitleBar;
      TitleBar messageNoticeTitleBar = rootView.findViewById(id);
      if (messageNoticeTitleBar == null) {
        break missingId;
      }

      id = R.id.noticeLl;
      LinearLayout noticeLl = rootView.findViewById(id);
      if (noticeLl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast holds only when the layout's outermost view is a LinearLayout; any other root
      // type throws ClassCastException here.
      return new ActivityMessageNoticeDetailBinding((LinearLayout) rootView, contentTv, dateTv,
          messageNoticeTitleBar, noticeLl, titleTv);
    }
    // This line is reached only through a break, so id still holds the failed lookup. For example,
    // if contentTv is found but dateTv is not, the message names dateTv and the last three views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
