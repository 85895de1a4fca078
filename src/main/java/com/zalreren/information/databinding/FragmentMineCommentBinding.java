/*
 * Binds fragment_mine_comment, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, to two typed fields. The inflate overloads build the tree and pass it to
 * bind. bind constructs the binding only when both ids are present and otherwise throws, naming
 * the first missing one.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;

public final class FragmentMineCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mineCommentRv;

  @NonNull
  public final SmartRefreshLayout mineCommentSml;

  private FragmentMineCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mineCommentRv, @NonNull SmartRefreshLayout mineCommentSml) {
    this.rootView = rootView;
    this.mineCommentRv = mineCommentRv;
    this.mineCommentSml = mineCommentSml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root for bind; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_mine_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.mineCommentRv;
      RecyclerView mineCommentRv = rootView.findViewById(id);
      if (mineCommentRv == null) {
        break missingId;
      }

      id = R.id.mineCommentSml;
      SmartRefreshLayout mineCommentSml = rootView.findViewById(id);
      if (mineCommentSml == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass; a root of another type
      // throws ClassCastException instead of the missing-id error.
      return new FragmentMineCommentBinding((LinearLayout) rootView, mineCommentRv, mineCommentSml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
