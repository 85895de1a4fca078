/*
 * Binds the activity_message_collect layout, rooted at a ConstraintLayout, to a
 * SmartRefreshLayout, a RecyclerView and a TitleBar field. The two inflate overloads differ only
 * in whether a parent is given; both inflate without attaching, add to the parent when asked, and
 * call bind. bind fills all three fields or throws for the first id not found, so a returned
 * instance never holds a null view.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityMessageCollectBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout so getRoot returns the concrete root; bind casts its argument to this
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout messageCollectRefresh;

  @NonNull
  public final RecyclerView messageCollectRv;

  @NonNull
  public final TitleBar messageCollectTitleBar;

  private ActivityMessageCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout messageCollectRefresh, @NonNull RecyclerView messageCollectRv,
      @NonNull TitleBar messageCollectTitleBar) {
    this.rootView = rootView;
    this.messageCollectRefresh = messageCollectRefresh;
    this.messageCollectRv = messageCollectRv;
    this.messageCollectTitleBar = messageCollectTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root rather than parent; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCollectBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so on a break id names exactly the view that was
      // absent, for example R.id.messageCollectRv if only the list were missing.
      id = R.id.messageCollectRefresh;
      SmartRefreshLayout messageCollectRefresh = rootView.findViewById(id);
      if (messageCollectRefresh == null) {
        break missingId;
      }

      id = R.id.messageCollectRv;
      RecyclerView messageCollectRv = rootView.findViewById(id);
      if (messageCollectRv == null) {
        break missingId;
      }

      id = R.id.messageCollectTitleBar;
      TitleBar messageCollectTitleBar = rootView.findViewById(id);
      if (messageCollectTitleBar == null) {
        break missingId;
      }

      // All three children are known non-null here; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityMessageCollectBinding((ConstraintLayout) rootView,
          messageCollectRefresh, messageCollectRv, messageCollectTitleBar);
    }
    // getResourceName gives the id's full package:type/entry name, which is put into the message
    // of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
