/*
 * Binds item_common_tag, a layout consisting of one TextView that serves as both the root and the
 * channelTagName field. bind null-checks and casts. The inflate overloads inflate the layout
 * without attaching, optionally add it to parent, then call bind.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemCommonTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView channelTagName;

  private ItemCommonTagBinding(@NonNull TextView rootView, @NonNull TextView channelTagName) {
    this.rootView = rootView;
    this.channelTagName = channelTagName;
  }

  @NonNull
  public static ItemCommonTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed since the root is the tag view. Both fields refer to the same
    // TextView, and any other root type fails this cast.
    TextView channelTagName = (TextView) rootView;

    return new ItemCommonTagBinding((TextView) rootView, channelTagName);
  }

  @NonNull
  public static ItemCommonTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
