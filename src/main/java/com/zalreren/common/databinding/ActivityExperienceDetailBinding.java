/*
 * Binds activity_experience_detail, whose root is a RelativeLayout. bind looks up the title bar,
 * the RecyclerView and the SmartRefreshLayout by id, but takes expRL straight from the root
 * without a lookup. As a result, expRL and getRoot return the same object, and expRL can never be
 * the missing view. Any of the three looked-up ids that is absent ends in a NullPointerException
 * naming it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityExperienceDetailBinding implements ViewBinding {
  /**
   * The same instance that is stored in expRL.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar backBar;

  @NonNull
  public final RelativeLayout expRL;

  @NonNull
  public final RecyclerView experienceRv;

  @NonNull
  public final SmartRefreshLayout messageNoticeRefresh;

  /**
   * The third argument is stored as expRL. bind passes the root there, so that field duplicates
   * rootView.
   */
  private ActivityExperienceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar backBar, @NonNull RelativeLayout expRoot,
      @NonNull RecyclerView experienceRv, @NonNull SmartRefreshLayout messageNoticeRefresh) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.expRL = expRoot;
    this.experienceRv = experienceRv;
    this.messageNoticeRefresh = messageNoticeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_experience_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceDetailBinding bind(@NonNull View rootView) {
    int id;
    // When a check breaks, id carries the last looked-up id out of this block. The expRL step
    // between lookups leaves it untouched.
    missingId: {
      id = R.id.backBar;
      TitleBar backBar = (TitleBar) rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      // The root layout itself serves as this view
      RelativeLayout expRL = (RelativeLayout) rootView;

      id = R.id.experienceRv;
      RecyclerView experienceRv = (RecyclerView) rootView.findViewById(id);
      if (experienceRv == null) {
        break missingId;
      }

      id = R.id.messageNoticeRefresh;
      SmartRefreshLayout messageNoticeRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (messageNoticeRefresh == null) {
        break missingId;
      }

      // Reached once backBar, experienceRv and messageNoticeRefresh are all found. A root that is
      // not a RelativeLayout would already have thrown ClassCastException at the earlier expRL
      // cast.
      return new ActivityExperienceDetailBinding((RelativeLayout) rootView, backBar, expRL,
          experienceRv, messageNoticeRefresh);
    }
    // Example: if only messageNoticeRefresh is absent, id is R.id.messageNoticeRefresh and the
    // message ends in id/messageNoticeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
