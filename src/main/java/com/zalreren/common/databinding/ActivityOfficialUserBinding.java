/*
 * Binds the title bar, the refresh layout and the RecyclerView of the activity_official_user
 * layout to typed final fields. inflate creates the view tree and hands its root to bind, which
 * looks up the three IDs in order. It returns a complete binding only if all three are found;
 * otherwise it throws, naming the first missing one.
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

public final class ActivityOfficialUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar officialUserBar;

  @NonNull
  public final SmartRefreshLayout officialUserRefresh;

  @NonNull
  public final RecyclerView officialUserRv;

  private ActivityOfficialUserBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar officialUserBar, @NonNull SmartRefreshLayout officialUserRefresh,
      @NonNull RecyclerView officialUserRv) {
    this.rootView = rootView;
    this.officialUserBar = officialUserBar;
    this.officialUserRefresh = officialUserRefresh;
    this.officialUserRv = officialUserRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, but attach stays false so that inflate returns the
    // layout root that bind needs; attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_official_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialUserBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block past the return, and id keeps the ID that failed.
    missingId: {
      id = R.id.officialUserBar;
      TitleBar officialUserBar = rootView.findViewById(id);
      if (officialUserBar == null) {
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

      // Reached only after all three lookups succeed; the cast needs a LinearLayout root.
      return new ActivityOfficialUserBinding((LinearLayout) rootView, officialUserBar,
          officialUserRefresh, officialUserRv);
    }
    // Example: if officialUserBar and officialUserRefresh are found but officialUserRv is not, id
    // holds the officialUserRv ID and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
