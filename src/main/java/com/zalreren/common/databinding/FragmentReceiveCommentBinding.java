/*
 * Binds the fragment_receive_comment layout, rooted in a LinearLayout, to a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads inflate the layout without attaching it and pass its
 * root to bind, which resolves receiveCommentRv and then receiveCommentSml. bind either returns a
 * binding with both references or throws a NullPointerException naming the first id it could not
 * find.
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

public final class FragmentReceiveCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView receiveCommentRv;

  @NonNull
  public final SmartRefreshLayout receiveCommentSml;

  private FragmentReceiveCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView receiveCommentRv, @NonNull SmartRefreshLayout receiveCommentSml) {
    this.rootView = rootView;
    this.receiveCommentRv = receiveCommentRv;
    this.receiveCommentSml = receiveCommentSml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller gets a detached root and must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. The returned view is the layout root, and
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_receive_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if receiveCommentRv is missing, the break leaves id at R.id.receiveCommentRv and
      // receiveCommentSml is never looked up.
      id = R.id.receiveCommentRv;
      RecyclerView receiveCommentRv = rootView.findViewById(id);
      if (receiveCommentRv == null) {
        break missingId;
      }

      id = R.id.receiveCommentSml;
      SmartRefreshLayout receiveCommentSml = rootView.findViewById(id);
      if (receiveCommentSml == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentReceiveCommentBinding((LinearLayout) rootView, receiveCommentRv,
          receiveCommentSml);
    }
    // getResourceName throws Resources.NotFoundException instead of returning a name if the id is
    // unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
