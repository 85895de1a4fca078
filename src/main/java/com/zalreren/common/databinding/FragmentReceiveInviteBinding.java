/*
 * Binds the fragment_receive_invite layout, rooted in a LinearLayout, to a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads inflate the layout unattached and hand its root to
 * bind. bind looks up receiveInviteRv before receiveInviteSml, so when both are absent only
 * receiveInviteRv is reported. A returned binding always holds both views.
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

public final class FragmentReceiveInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView receiveInviteRv;

  @NonNull
  public final SmartRefreshLayout receiveInviteSml;

  private FragmentReceiveInviteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView receiveInviteRv, @NonNull SmartRefreshLayout receiveInviteSml) {
    this.rootView = rootView;
    this.receiveInviteRv = receiveInviteRv;
    this.receiveInviteSml = receiveInviteSml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied, and the caller attaches
    // the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument, so the result is the inflated root. A
    // true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_receive_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.receiveInviteRv;
      RecyclerView receiveInviteRv = rootView.findViewById(id);
      if (receiveInviteRv == null) {
        break missingId;
      }

      // id is reassigned only after receiveInviteRv was found, so a break from here reports
      // receiveInviteSml.
      id = R.id.receiveInviteSml;
      SmartRefreshLayout receiveInviteSml = rootView.findViewById(id);
      if (receiveInviteSml == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentReceiveInviteBinding((LinearLayout) rootView, receiveInviteRv,
          receiveInviteSml);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
