/*
 * Wraps the dialog_operate_reward layout, whose LinearLayout root contains two ImageViews, two
 * TextViews and a RecyclerView, in an object with one final field per view. inflate builds the
 * tree and optionally adds it to a parent; bind then resolves each child by ID and throws before
 * construction if any one is absent, so every field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogOperateRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView help;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private DialogOperateRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView confirmTv, @NonNull ImageView help, @NonNull RecyclerView rv,
      @NonNull TextView title) {
    this.root = rootView;
    this.back = back;
    this.confirmTv = confirmTv;
    this.help = help;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOperateRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation, but the tree is attached only by the
    // explicit addView, so passing attachToParent true with a null parent ends in a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_operate_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogOperateRewardBinding((LinearLayout) rootView, back, confirmTv, help, rv,
          title);
    }
    // Turns the numeric ID into its resource name so the message identifies the view in text;
    // reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
