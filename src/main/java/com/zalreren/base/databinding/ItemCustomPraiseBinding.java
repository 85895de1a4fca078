/*
 * Binds item_custom_praise, a LinearLayout with the TextViews praiseContentTv and praiseTitleTv
 * and the ImageView praiseTitleIv, to public final fields. inflate builds the view tree and passes
 * its root to bind. bind looks up the three views in that order and builds the holder only after
 * all are found.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ItemCustomPraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView praiseContentTv;

  @NonNull
  public final ImageView praiseTitleIv;

  @NonNull
  public final TextView praiseTitleTv;

  private ItemCustomPraiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView praiseContentTv, @NonNull ImageView praiseTitleIv,
      @NonNull TextView praiseTitleTv) {
    this.rootView = rootView;
    this.praiseContentTv = praiseContentTv;
    this.praiseTitleIv = praiseTitleIv;
    this.praiseTitleTv = praiseTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes the parent for layout params but attaches through addView, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_custom_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPraiseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the three lookups. For example, if praiseContentTv is found but
    // praiseTitleIv is not, the block is left after the second lookup, the message names
    // praiseTitleIv, and praiseTitleTv is never looked up.
    missingId: {
      id = R.id.praiseContentTv;
      TextView praiseContentTv = rootView.findViewById(id);
      if (praiseContentTv == null) {
        break missingId;
      }

      id = R.id.praiseTitleIv;
      ImageView praiseTitleIv = rootView.findViewById(id);
      if (praiseTitleIv == null) {
        break missingId;
      }

      id = R.id.praiseTitleTv;
      TextView praiseTitleTv = rootView.findViewById(id);
      if (praiseTitleTv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new ItemCustomPraiseBinding((LinearLayout) rootView, praiseContentTv, praiseTitleIv,
          praiseTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
