/*
 * Holds typed references to the views of the activity_pair layout, whose root is a DrawerLayout.
 * Both inflate methods end in bind. bind checks each required child by id and throws
 * NullPointerException naming the first one missing, so a returned instance has every field set.
 * drawerLayout is not looked up at all, because it is the root itself.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.serve.R;

public final class ActivityPairBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SmartRefreshLayout pairRefresh;

  @NonNull
  public final RecyclerView pairRv;

  @NonNull
  public final TitleBar pairTitleBar;

  @NonNull
  public final TextView zhTv;

  private ActivityPairBinding(@NonNull DrawerLayout rootView, @NonNull TextView distanceTv,
      @NonNull DrawerLayout drawerLayout, @NonNull SmartRefreshLayout pairRefresh,
      @NonNull RecyclerView pairRv, @NonNull TitleBar pairTitleBar, @NonNull TextView zhTv) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.drawerLayout = drawerLayout;
    this.pairRefresh = pairRefresh;
    this.pairRv = pairRv;
    this.pairTitleBar = pairTitleBar;
    this.zhTv = zhTv;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the DrawerLayout rather than parent;
    // passing attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.distanceTv;
      TextView distanceTv = (TextView) rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      // No lookup or null check here: the root is the drawer, so drawerLayout and rootView end up
      // as the same object, and a root of any other type fails this cast with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.pairRefresh;
      SmartRefreshLayout pairRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (pairRefresh == null) {
        break missingId;
      }

      id = R.id.pairRv;
      RecyclerView pairRv = (RecyclerView) rootView.findViewById(id);
      if (pairRv == null) {
        break missingId;
      }

      id = R.id.pairTitleBar;
      TitleBar pairTitleBar = (TitleBar) rootView.findViewById(id);
      if (pairTitleBar == null) {
        break missingId;
      }

      id = R.id.zhTv;
      TextView zhTv = (TextView) rootView.findViewById(id);
      if (zhTv == null) {
        break missingId;
      }

      return new ActivityPairBinding((DrawerLayout) rootView, distanceTv, drawerLayout,
          pairRefresh, pairRv, pairTitleBar, zhTv);
    }
    // Reached only through a break, with id still holding the failed lookup's id; for example it
    // is R.id.pairRv when distanceTv and pairRefresh were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
