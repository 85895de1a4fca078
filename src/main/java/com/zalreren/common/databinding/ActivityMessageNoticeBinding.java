/*
 * Binds the activity_message_notice layout, a LinearLayout root with a SmartRefreshLayout, a
 * RecyclerView and a TitleBar, to typed fields. inflate creates and optionally attaches the tree,
 * then calls bind. bind looks up each id in alphabetical order, stops at the first missing one,
 * and throws with its resource name. Otherwise it returns an instance whose three fields and root
 * are all non-null.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout messageNoticeRefresh;

  @NonNull
  public final RecyclerView messageNoticeRv;

  @NonNull
  public final TitleBar messageNoticeTitleBar;

  private ActivityMessageNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout messageNoticeRefresh, @NonNull RecyclerView messageNoticeRv,
      @NonNull TitleBar messageNoticeTitleBar) {
    this.rootView = rootView;
    this.messageNoticeRefresh = messageNoticeRefresh;
    this.messageNoticeRv = messageNoticeRv;
    this.messageNoticeTitleBar = messageNoticeTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because false is passed, and that root is what bind
    // needs; without a parent the XML layout_ attributes on the root are not applied.
    View root = inflater.inflate(R.layout.activity_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageNoticeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The refresh layout is looked up first, so if it is absent the later two ids are never
      // checked and only it is reported.
      id = R.id.messageNoticeRefresh;
      SmartRefreshLayout messageNoticeRefresh = rootView.findViewById(id);
      if (messageNoticeRefresh == null) {
        break missingId;
      }

      id = R.id.messageNoticeRv;
      RecyclerView messageNoticeRv = rootView.findViewById(id);
      if (messageNoticeRv == null) {
        break missingId;
      }

      id = R.id.messageNoticeTitleBar;
      TitleBar messageNoticeTitleBar = rootView.findViewById(id);
      if (messageNoticeTitleBar == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityMessageNoticeBinding((LinearLayout) rootView, messageNoticeRefresh,
          messageNoticeRv, messageNoticeTitleBar);
    }
    // For example, a missing title bar leaves id at R.id.messageNoticeTitleBar, which
    // getResourceName turns into package:id/messageNoticeTitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
