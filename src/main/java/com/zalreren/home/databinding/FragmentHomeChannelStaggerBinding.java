/*
 * Binds the fragment_home_channel_stagger layout: a SmartRefreshLayout, a RecyclerView named
 * homeChannelRv and a MyRecycleView named homeChannelTypeRv under a LinearLayout root. The inflate
 * methods create the tree and pass it to bind, which looks up the three views by id and builds the
 * binding only when all are found.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.home.R;
import com.zalreren.pethelper.view.MyRecycleView;

public final class FragmentHomeChannelStaggerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout homeChannelRefresh;

  @NonNull
  public final RecyclerView homeChannelRv;

  /**
   * Declared with the MyRecycleView class, so the lookup result in bind is cast to that type; a
   * view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final MyRecycleView homeChannelTypeRv;

  private FragmentHomeChannelStaggerBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout homeChannelRefresh, @NonNull RecyclerView homeChannelRv,
      @NonNull MyRecycleView homeChannelTypeRv) {
    this.rootView = rootView;
    this.homeChannelRefresh = homeChannelRefresh;
    this.homeChannelRv = homeChannelRv;
    this.homeChannelTypeRv = homeChannelTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChannelStaggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChannelStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home_channel_stagger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChannelStaggerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the exception below can name the missing view.
    int id;
    // The order is refresh layout, main list, then type list, and the first null stops the block
    // with its id reported. For example, a missing homeChannelRv is the one named even if
    // homeChannelTypeRv is also missing.
    missingId: {
      id = R.id.homeChannelRefresh;
      SmartRefreshLayout homeChannelRefresh = rootView.findViewById(id);
      if (homeChannelRefresh == null) {
        break missingId;
      }

      id = R.id.homeChannelRv;
      RecyclerView homeChannelRv = rootView.findViewById(id);
      if (homeChannelRv == null) {
        break missingId;
      }

      id = R.id.homeChannelTypeRv;
      MyRecycleView homeChannelTypeRv = rootView.findViewById(id);
      if (homeChannelTypeRv == null) {
        break missingId;
      }

      return new FragmentHomeChannelStaggerBinding((LinearLayout) rootView, homeChannelRefresh,
          homeChannelRv, homeChannelTypeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
