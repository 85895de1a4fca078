/*
 * Binds the activity_message layout, whose LinearLayout root holds a TitleBar, a
 * SmartRefreshLayout and a RecyclerView, to three typed fields. inflate creates the tree and
 * optionally adds it to a parent, then bind looks up the three ids in order. bind returns an
 * instance only when every view exists, and otherwise throws for the first missing id.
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

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar messageTitleBar;

  @NonNull
  public final SmartRefreshLayout officialUserRefresh;

  @NonNull
  public final RecyclerView officialUserRv;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull TitleBar messageTitleBar,
      @NonNull SmartRefreshLayout officialUserRefresh, @NonNull RecyclerView officialUserRv) {
    this.rootView = rootView;
    this.messageTitleBar = messageTitleBar;
    this.officialUserRefresh = officialUserRefresh;
    this.officialUserRv = officialUserRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order is title bar, then refresh layout, then list, so with several views
      // missing the title bar is the one reported.
      id = R.id.messageTitleBar;
      TitleBar messageTitleBar = rootView.findViewById(id);
      if (messageTitleBar == null) {
        break missingId;
      }

      id = R.id.officialUserRefresh;
      SmartRefreshLayout officialUserRefresh = rootView.findViewById(id);
      if (officialUserRefresh == null) {
        break missingId;
      }

      id = R.id.officialUserRv;
      RecyclerView officialUserRv = rootView.findViewById(id);
      if (officialUserRv == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens here, so a root of another class throws
      // ClassCastException only after all three children were found.
      return new ActivityMessageBinding((LinearLayout) rootView, messageTitleBar,
          officialUserRefresh, officialUserRv);
    }
    // The failed id's resource name goes into the message, so the error names the view, not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
