/*
 * Holds typed references to the views of the fragment_channel_post layout: a LinearLayout root, a
 * SmartRefreshLayout and a RecyclerView. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which finds
 * each child by id and throws at once if one is absent. The references are final, so a binding
 * always points at the views it was built from.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class FragmentChannelPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout channelRefresh;

  @NonNull
  public final RecyclerView channelRv;

  private FragmentChannelPostBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout channelRefresh, @NonNull RecyclerView channelRv) {
    this.root = rootView;
    this.channelRefresh = channelRefresh;
    this.channelRv = channelRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChannelPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped until the caller adds the view somewhere with
    // its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only lets it build matching layout params.
    // Attaching is done by hand below, so with attachToParent true and a null parent the addView
    // call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_channel_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelPostBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.channelRefresh;
      SmartRefreshLayout channelRefresh = rootView.findViewById(id);
      if (channelRefresh == null) {
        break missingId;
      }

      id = R.id.channelRv;
      RecyclerView channelRv = rootView.findViewById(id);
      if (channelRv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; binding a root of any other type throws a
      // ClassCastException.
      return new FragmentChannelPostBinding((LinearLayout) rootView, channelRefresh, channelRv);
    }
    // Reached only through a break, so id still holds the last id tried: if channelRefresh is
    // found but channelRv is not, id is R.id.channelRv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
