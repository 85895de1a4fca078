/*
 * Binds the main-menu dialog layout, exposing a close icon, two RecyclerViews, an OK text view, a
 * tip and two titles from a LinearLayout root. The two inflate overloads create the tree and pass
 * it to bind, which checks seven ids in declaration order and stops at the first one missing. The
 * fields are final and set once, so the binding keeps referring to the views found at bind time.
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

public final class DialogMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainMenuClose;

  /**
   * Nothing in this class sets an adapter or layout manager on either RecyclerView.
   */
  @NonNull
  public final RecyclerView mainMenuLikeRv;

  @NonNull
  public final RecyclerView mainMenuMoreRv;

  @NonNull
  public final TextView mainMenuOk;

  @NonNull
  public final TextView mainMenuTip;

  @NonNull
  public final TextView mainMenuTitle1;

  @NonNull
  public final TextView mainMenuTitle2;

  private DialogMainMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainMenuClose,
      @NonNull RecyclerView mainMenuLikeRv, @NonNull RecyclerView mainMenuMoreRv,
      @NonNull TextView mainMenuOk, @NonNull TextView mainMenuTip, @NonNull TextView mainMenuTitle1,
      @NonNull TextView mainMenuTitle2) {
    this.rootView = rootView;
    this.mainMenuClose = mainMenuClose;
    this.mainMenuLikeRv = mainMenuLikeRv;
    this.mainMenuMoreRv = mainMenuMoreRv;
    this.mainMenuOk = mainMenuOk;
    this.mainMenuTip = mainMenuTip;
    this.mainMenuTitle1 = mainMenuTitle1;
    this.mainMenuTitle2 = mainMenuTitle2;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed narrower than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogMainMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.mainMenuClose;
      ImageView mainMenuClose = rootView.findViewById(id);
      if (mainMenuClose == null) {
        break missingId;
      }

      // A view with this id but of a different type would fail the implicit cast with
      // ClassCastException rather than count as missing.
      id = R.id.mainMenuLikeRv;
      RecyclerView mainMenuLikeRv = rootView.findViewById(id);
      if (mainMenuLikeRv == null) {
        break missingId;
      }

      id = R.id.mainMenuMoreRv;
      RecyclerView mainMenuMoreRv = rootView.findViewById(id);
      if (mainMenuMoreRv == null) {
        break missingId;
      }

      id = R.id.mainMenuOk;
      TextView mainMenuOk = rootView.findViewById(id);
      if (mainMenuOk == null) {
        break missingId;
      }

      id = R.id.mainMenuTip;
      TextView mainMenuTip = rootView.findViewById(id);
      if (mainMenuTip == null) {
        break missingId;
      }

      id = R.id.mainMenuTitle1;
      TextView mainMenuTitle1 = rootView.findViewById(id);
      if (mainMenuTitle1 == null) {
        break missingId;
      }

      // Last check: reaching the return below means all seven ids resolved; if only mainMenuTitle2
      // were absent, the six earlier lookups would still run and the message would name
      // mainMenuTitle2.
      id = R.id.mainMenuTitle2;
      TextView mainMenuTitle2 = rootView.findViewById(id);
      if (mainMenuTitle2 == null) {
        break missingId;
      }

      return new DialogMainMenuBinding((LinearLayout) rootView, mainMenuClose, mainMenuLikeRv,
          mainMenuMoreRv, mainMenuOk, mainMenuTip, mainMenuTitle1, mainMenuTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
