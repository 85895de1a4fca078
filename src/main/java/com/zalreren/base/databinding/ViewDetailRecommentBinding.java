/*
 * Wraps the view_detail_recomment layout: a LinearLayout root with three TextViews, a
 * RecyclerView, a LinearLayout and an included divider. bind resolves six children one after
 * another. For the divider it passes the found view to ViewDividerLineBinding.bind, so the field
 * holds a nested binding instead of a plain View. Only after all six lookups succeed does it call
 * the private constructor, so every field of a returned object is set, and the first missing view
 * aborts the chain.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class ViewDetailRecommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView detailCommentNoticeTv;

  @NonNull
  public final RecyclerView detailCommentRv;

  @NonNull
  public final TextView detailCommentTv;

  @NonNull
  public final LinearLayout detailMoreCommentLl;

  /**
   * Holds the divider's own binding; its root ImageView is reached through getRoot rather than
   * through a direct view field.
   */
  @NonNull
  public final ViewDividerLineBinding detailMoreLine;

  @NonNull
  public final TextView detailTranspontTv;

  private ViewDetailRecommentBinding(@NonNull LinearLayout root,
      @NonNull TextView detailCommentNoticeTv, @NonNull RecyclerView detailCommentRv,
      @NonNull TextView detailCommentTv, @NonNull LinearLayout detailMoreCommentLl,
      @NonNull ViewDividerLineBinding detailMoreLine, @NonNull TextView detailTranspontTv) {
    this.root = root;
    this.detailCommentNoticeTv = detailCommentNoticeTv;
    this.detailCommentRv = detailCommentRv;
    this.detailCommentTv = detailCommentTv;
    this.detailMoreCommentLl = detailMoreCommentLl;
    this.detailMoreLine = detailMoreLine;
    this.detailTranspontTv = detailTranspontTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewDetailRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail_recomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailRecommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.detailCommentNoticeTv;
      TextView detailCommentNoticeTv = rootView.findViewById(id);
      if (detailCommentNoticeTv == null) {
        break missingId;
      }

      id = R.id.detailCommentRv;
      RecyclerView detailCommentRv = rootView.findViewById(id);
      if (detailCommentRv == null) {
        break missingId;
      }

      id = R.id.detailCommentTv;
      TextView detailCommentTv = rootView.findViewById(id);
      if (detailCommentTv == null) {
        break missingId;
      }

      id = R.id.detailMoreCommentLl;
      LinearLayout detailMoreCommentLl = rootView.findViewById(id);
      if (detailMoreCommentLl == null) {
        break missingId;
      }

      id = R.id.detailMoreLine;
      // The divider is found as a plain View because its concrete type is checked only by the
      // nested bind, whose cast throws ClassCastException if the view is not an ImageView.
      View detailMoreLine = rootView.findViewById(id);
      if (detailMoreLine == null) {
        break missingId;
      }
      // This nested bind runs before detailTranspontTv is looked up, so a divider of the wrong
      // type fails with a cast error even when a later view is also missing.
      ViewDividerLineBinding binding_detailMoreLine = ViewDividerLineBinding.bind(detailMoreLine);

      id = R.id.detailTranspontTv;
      TextView detailTranspontTv = rootView.findViewById(id);
      if (detailTranspontTv == null) {
        break missingId;
      }

      return new ViewDetailRecommentBinding((LinearLayout) rootView, detailCommentNoticeTv,
          detailCommentRv, detailCommentTv, detailMoreCommentLl, binding_detailMoreLine,
          detailTranspontTv);
    }
    // For example, if the first four lookups succeed and detailMoreLine is absent, id still holds
    // R.id.detailMoreLine and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
