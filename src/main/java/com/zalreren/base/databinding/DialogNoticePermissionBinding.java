/*
 * Binds the dialog_notice_permission layout: a LinearLayout root with one ImageView and one
 * TextView that callers reach by field. Both inflate overloads pass the inflated tree to bind.
 * bind looks up noticePermissionClose first and then permissionAgree. It returns a binding only
 * when both exist, and otherwise throws a NullPointerException that names the missing id.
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

public final class DialogNoticePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noticePermissionClose;

  @NonNull
  public final TextView permissionAgree;

  private DialogNoticePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noticePermissionClose, @NonNull TextView permissionAgree) {
    this.rootView = rootView;
    this.noticePermissionClose = noticePermissionClose;
    this.permissionAgree = permissionAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the manual addView below does it
    // instead, so a true flag with a null parent fails.
    View root = inflater.inflate(R.layout.dialog_notice_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticePermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.noticePermissionClose;
      ImageView noticePermissionClose = rootView.findViewById(id);
      if (noticePermissionClose == null) {
        break missingId;
      }

      // Reached only after noticePermissionClose was found; if both ids are missing, the exception
      // names noticePermissionClose, the first one checked.
      id = R.id.permissionAgree;
      TextView permissionAgree = rootView.findViewById(id);
      if (permissionAgree == null) {
        break missingId;
      }

      return new DialogNoticePermissionBinding((LinearLayout) rootView, noticePermissionClose,
          permissionAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
