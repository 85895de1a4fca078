/*
 * Binds the head_emoji_choose layout: a LinearLayout root with two TextViews and a RecyclerView,
 * exposed as final fields. bind is the single place that validates the tree; the inflate methods
 * only create the views and delegate to it. A layout lacking any of the three ids therefore never
 * yields a binding.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class HeadEmojiChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recentTv;

  @NonNull
  public final RecyclerView recentUseRv;

  @NonNull
  public final TextView recentUseTv;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so no field is ever
   * null.
   */
  private HeadEmojiChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView recentTv,
      @NonNull RecyclerView recentUseRv, @NonNull TextView recentUseTv) {
    this.rootView = rootView;
    this.recentTv = recentTv;
    this.recentUseRv = recentUseRv;
    this.recentUseTv = recentUseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static HeadEmojiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadEmojiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when a parent is given; attaching, if asked, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.head_emoji_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadEmojiChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of the labeled block skips the constructor call and falls through to the error
    // path, with id still set to the lookup that failed. For example, if recentTv exists but
    // recentUseRv does not, id is recentUseRv.
    missingId: {
      id = R.id.recentTv;
      TextView recentTv = rootView.findViewById(id);
      if (recentTv == null) {
        break missingId;
      }

      id = R.id.recentUseRv;
      RecyclerView recentUseRv = rootView.findViewById(id);
      if (recentUseRv == null) {
        break missingId;
      }

      id = R.id.recentUseTv;
      TextView recentUseTv = rootView.findViewById(id);
      if (recentUseTv == null) {
        break missingId;
      }

      return new HeadEmojiChooseBinding((LinearLayout) rootView, recentTv, recentUseRv,
          recentUseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
