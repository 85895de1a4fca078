/*
 * Binds the praise layout to typed fields for its title bar, a SmartRefreshLayout and a
 * RecyclerView. Callers get an instance from inflate or bind, never from the private constructor.
 * bind checks each child before building, so every public field is non-null. getRoot hands back
 * the outer LinearLayout.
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

public final class ActivityMessagePraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar messagePraiseBar;

  @NonNull
  public final SmartRefreshLayout receivePraiseRefresh;

  @NonNull
  public final RecyclerView receivePraiseRv;

  private ActivityMessagePraiseBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar messagePraiseBar, @NonNull SmartRefreshLayout receivePraiseRefresh,
      @NonNull RecyclerView receivePraiseRv) {
    this.rootView = rootView;
    this.messagePraiseBar = messagePraiseBar;
    this.receivePraiseRefresh = receivePraiseRefresh;
    this.receivePraiseRv = receivePraiseRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagePraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // In the single-argument form, the root is created without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagePraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes inflate return the layout root itself. Attaching with parent.addView
    // afterwards gives the same tree, provided parent is non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagePraiseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.messagePraiseBar;
      TitleBar messagePraiseBar = rootView.findViewById(id);
      if (messagePraiseBar == null) {
        break missingId;
      }

      id = R.id.receivePraiseRefresh;
      SmartRefreshLayout receivePraiseRefresh = rootView.findViewById(id);
      if (receivePraiseRefresh == null) {
        break missingId;
      }

      id = R.id.receivePraiseRv;
      RecyclerView receivePraiseRv = rootView.findViewById(id);
      if (receivePraiseRv == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayout.
      return new ActivityMessagePraiseBinding((LinearLayout) rootView, messagePraiseBar,
          receivePraiseRefresh, receivePraiseRv);
    }
    // Control lands here only through a break, with id left at the first missing child. For
    // example, a missing messagePraiseBar stops the search at once, so the refresh layout and the
    // list are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
