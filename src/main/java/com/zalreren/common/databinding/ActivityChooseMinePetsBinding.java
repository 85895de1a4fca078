/*
 * Gives typed access to the TitleBar and RecyclerView of the activity_choose_mine_pets layout
 * under a LinearLayout root. The inflate methods create the tree and pass its root to bind. bind
 * looks up both IDs in order and returns a binding only if both are found; otherwise it throws a
 * NullPointerException naming the missing ID.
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

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityChooseMinePetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar chooseMinePetsBar;

  @NonNull
  public final RecyclerView chooseMinePetsRv;

  /**
   * Reached only from bind, so both fields hold confirmed non-null views.
   */
  private ActivityChooseMinePetsBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar chooseMinePetsBar, @NonNull RecyclerView chooseMinePetsRv) {
    this.root = rootView;
    this.chooseMinePetsBar = chooseMinePetsBar;
    this.chooseMinePetsRv = chooseMinePetsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChooseMinePetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMinePetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so this call returns the layout root, which bind
    // expects.
    View root = inflater.inflate(R.layout.activity_choose_mine_pets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMinePetsBinding bind(@NonNull View rootView) {
    int id;
    // With the bar present but the list absent, the second break leaves id =
    // R.id.chooseMinePetsRv, which the message below names.
    missingId: {
      id = R.id.chooseMinePetsBar;
      TitleBar chooseMinePetsBar = rootView.findViewById(id);
      if (chooseMinePetsBar == null) {
        break missingId;
      }

      id = R.id.chooseMinePetsRv;
      RecyclerView chooseMinePetsRv = rootView.findViewById(id);
      if (chooseMinePetsRv == null) {
        break missingId;
      }

      return new ActivityChooseMinePetsBinding((LinearLayout) rootView, chooseMinePetsBar,
          chooseMinePetsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
