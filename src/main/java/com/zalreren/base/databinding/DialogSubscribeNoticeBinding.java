/*
 * Holds the views of the dialog_subscribe_notice layout: a title, a tip, a close icon and two
 * button-plus-logo pairs, subscribePhone and subscribeWx, plus subscribeWxRoot as a further
 * ConstraintLayout. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves all eight required ids in a fixed order and constructs the binding only when every one
 * is found. The first absent id ends the search with a NullPointerException naming it.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogSubscribeNoticeBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and it is the only held view not found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView subscribeNoticeClose;

  @NonNull
  public final TextView subscribePhoneBtn;

  @NonNull
  public final ImageView subscribePhoneLogo;

  @NonNull
  public final TextView subscribeTip;

  @NonNull
  public final TextView subscribeTitle;

  @NonNull
  public final TextView subscribeWxBtn;

  @NonNull
  public final ImageView subscribeWxLogo;

  /**
   * A nested ConstraintLayout found by id, separate from the root view.
   */
  @NonNull
  public final ConstraintLayout subscribeWxRoot;

  private DialogSubscribeNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView subscribeNoticeClose, @NonNull TextView subscribePhoneBtn,
      @NonNull ImageView subscribePhoneLogo, @NonNull TextView subscribeTip,
      @NonNull TextView subscribeTitle, @NonNull TextView subscribeWxBtn,
      @NonNull ImageView subscribeWxLogo, @NonNull ConstraintLayout subscribeWxRoot) {
    this.rootView = rootView;
    this.subscribeNoticeClose = subscribeNoticeClose;
    this.subscribePhoneBtn = subscribePhoneBtn;
    this.subscribePhoneLogo = subscribePhoneLogo;
    this.subscribeTip = subscribeTip;
    this.subscribeTitle = subscribeTitle;
    this.subscribeWxBtn = subscribeWxBtn;
    this.subscribeWxLogo = subscribeWxLogo;
    this.subscribeWxRoot = subscribeWxRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the returned root is detached.
   */
  @NonNull
  public static DialogSubscribeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root itself rather than the parent, which is
    // the view bind casts and searches.
    View root = inflater.inflate(R.layout.dialog_subscribe_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeNoticeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // id is reassigned before every findViewById, so when a break fires, the reported name always
    // matches the view that was absent.
    missingId: {
      id = R.id.subscribeNoticeClose;
      ImageView subscribeNoticeClose = rootView.findViewById(id);
      if (subscribeNoticeClose == null) {
        break missingId;
      }

      id = R.id.subscribePhoneBtn;
      TextView subscribePhoneBtn = rootView.findViewById(id);
      if (subscribePhoneBtn == null) {
        break missingId;
      }

      id = R.id.subscribePhoneLogo;
      ImageView subscribePhoneLogo = rootView.findViewById(id);
      if (subscribePhoneLogo == null) {
        break missingId;
      }

      id = R.id.subscribeTip;
      TextView subscribeTip = rootView.findViewById(id);
      if (subscribeTip == null) {
        break missingId;
      }

      id = R.id.subscribeTitle;
      TextView subscribeTitle = rootView.findViewById(id);
      if (subscribeTitle == null) {
        break missingId;
      }

      id = R.id.subscribeWxBtn;
      TextView subscribeWxBtn = rootView.findViewById(id);
      if (subscribeWxBtn == null) {
        break missingId;
      }

      id = R.id.subscribeWxLogo;
      ImageView subscribeWxLogo = rootView.findViewById(id);
      if (subscribeWxLogo == null) {
        break missingId;
      }

      // The last lookup, so a missing subscribeWxRoot is reported only after all seven earlier
      // views were found.
      id = R.id.subscribeWxRoot;
      ConstraintLayout subscribeWxRoot = rootView.findViewById(id);
      if (subscribeWxRoot == null) {
        break missingId;
      }

      return new DialogSubscribeNoticeBinding((ConstraintLayout) rootView, subscribeNoticeClose,
          subscribePhoneBtn, subscribePhoneLogo, subscribeTip, subscribeTitle, subscribeWxBtn,
          subscribeWxLogo, subscribeWxRoot);
    }
    // Builds the message from the resource name of the missing id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
