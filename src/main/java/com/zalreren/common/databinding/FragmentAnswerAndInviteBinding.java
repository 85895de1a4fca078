/*
 * Binds the answer-and-invite fragment layout: a LinearLayout root holding a SmartRefreshLayout
 * and a RecyclerView. inflate creates the tree and defers to bind. bind looks up both ids in order
 * and builds the binding only when both exist. Otherwise it throws, naming the first missing id.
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

public final class FragmentAnswerAndInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as SmartRefreshLayout from the SmartRefreshLayout library. The layout must use that
   * class for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout answerInviteRefresh;

  @NonNull
  public final RecyclerView answerInviteRv;

  private FragmentAnswerAndInviteBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout answerInviteRefresh, @NonNull RecyclerView answerInviteRv) {
    this.rootLayout = rootView;
    this.answerInviteRefresh = answerInviteRefresh;
    this.answerInviteRv = answerInviteRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAnswerAndInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerAndInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_answer_and_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerAndInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search so that a break names the view that failed. If
    // answerInviteRefresh is present but answerInviteRv is missing, id is left as
    // R.id.answerInviteRv.
    missingId: {
      id = R.id.answerInviteRefresh;
      SmartRefreshLayout answerInviteRefresh = rootView.findViewById(id);
      if (answerInviteRefresh == null) {
        break missingId;
      }

      id = R.id.answerInviteRv;
      RecyclerView answerInviteRv = rootView.findViewById(id);
      if (answerInviteRv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the root view to be a
      // LinearLayout.
      return new FragmentAnswerAndInviteBinding((LinearLayout) rootView, answerInviteRefresh,
          answerInviteRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
