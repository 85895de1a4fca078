/*
 * Wraps the dialog_score_not_enough layout so its two text views can be reached as typed fields.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up each required
 * view by id and either builds the binding or throws, naming the missing id. Instances come only
 * from bind, so every field is non-null once a binding exists.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogScoreNotEnoughBinding implements ViewBinding {
  /**
   * Root view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notEnoughGo;

  @NonNull
  public final TextView notEnoughTip;

  private DialogScoreNotEnoughBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notEnoughGo, @NonNull TextView notEnoughTip) {
    this.rootView = rootView;
    this.notEnoughGo = notEnoughGo;
    this.notEnoughTip = notEnoughTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_score_not_enough, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreNotEnoughBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.notEnoughGo;
      TextView notEnoughGo = rootView.findViewById(id);
      if (notEnoughGo == null) {
        break missingId;
      }

      id = R.id.notEnoughTip;
      TextView notEnoughTip = rootView.findViewById(id);
      if (notEnoughTip == null) {
        break missingId;
      }

      return new DialogScoreNotEnoughBinding((LinearLayout) rootView, notEnoughGo, notEnoughTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
