/*
 * Binds the views of the item_account_history layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind, which looks up seven views by id in a fixed order and hands them, with the root, to the
 * private constructor. A caller that already holds an inflated view can call bind directly. Every
 * field is final and set once, so a binding keeps referring to the view tree it was built from.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemAccountHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout accountHistoryCsl;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ImageView indexIcon;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView typeText;

  /**
   * Parameters arrive named after their layout ids and are stored under shorter field names; for
   * example, accountHistoryIndexTv becomes indexText and accountHistoryIv becomes indexIcon.
   */
  private ItemAccountHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountHistoryCsl, @NonNull TextView accountHistoryIndexTv,
      @NonNull ImageView accountHistoryIv, @NonNull TextView accountHistoryMoneyTv,
      @NonNull TextView accountHistoryPercentTv, @NonNull AppCompatSeekBar accountHistorySeekBar,
      @NonNull TextView accountHistoryTypeTv) {
    this.root = rootView;
    this.accountHistoryCsl = accountHistoryCsl;
    this.indexText = accountHistoryIndexTv;
    this.indexIcon = accountHistoryIv;
    this.moneyText = accountHistoryMoneyTv;
    this.percentText = accountHistoryPercentTv;
    this.seekBar = accountHistorySeekBar;
    this.typeText = accountHistoryTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is left
    // false so the call returns the inflated view itself, not the parent, which bind needs as its
    // root.
    View root = inflater.inflate(R.layout.item_account_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // If accountHistoryCsl and accountHistoryIndexTv are found but accountHistoryIv is not, id
    // still holds R.id.accountHistoryIv at the break, so the exception names that view.
    missingId: {
      id = R.id.accountHistoryCsl;
      ConstraintLayout accountHistoryCsl = rootView.findViewById(id);
      if (accountHistoryCsl == null) {
        break missingId;
      }

      id = R.id.accountHistoryIndexTv;
      TextView accountHistoryIndexTv = rootView.findViewById(id);
      if (accountHistoryIndexTv == null) {
        break missingId;
      }

      id = R.id.accountHistoryIv;
      ImageView accountHistoryIv = rootView.findViewById(id);
      if (accountHistoryIv == null) {
        break missingId;
      }

      id = R.id.accountHistoryMoneyTv;
      TextView accountHistoryMoneyTv = rootView.findViewById(id);
      if (accountHistoryMoneyTv == null) {
        break missingId;
      }

      id = R.id.accountHistoryPercentTv;
      TextView accountHistoryPercentTv = rootView.findViewById(id);
      if (accountHistoryPercentTv == null) {
        break missingId;
      }

      id = R.id.accountHistorySeekBar;
      AppCompatSeekBar accountHistorySeekBar = rootView.findViewById(id);
      if (accountHistorySeekBar == null) {
        break missingId;
      }

      id = R.id.accountHistoryTypeTv;
      TextView accountHistoryTypeTv = rootView.findViewById(id);
      if (accountHistoryTypeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemAccountHistoryBinding((ConstraintLayout) rootView, accountHistoryCsl,
          accountHistoryIndexTv, accountHistoryIv, accountHistoryMoneyTv, accountHistoryPercentTv,
          accountHistorySeekBar, accountHistoryTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
