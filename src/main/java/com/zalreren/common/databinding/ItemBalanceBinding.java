/*
 * Binds the item_balance layout, whose ConstraintLayout root holds three TextViews for an amount,
 * a time and a type. inflate creates the tree and passes it to bind, which looks up each text in
 * turn and returns an immutable holder, or throws on the first missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemBalanceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type, and bind's cast fails for any other
   * root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceMoneyTv;

  @NonNull
  public final TextView balanceTimeTv;

  @NonNull
  public final TextView balanceTypeTv;

  private ItemBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceMoneyTv,
      @NonNull TextView balanceTimeTv, @NonNull TextView balanceTypeTv) {
    this.rootView = rootView;
    this.balanceMoneyTv = balanceMoneyTv;
    this.balanceTimeTv = balanceTimeTv;
    this.balanceTypeTv = balanceTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below runs on it directly, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when several texts are missing the error names balanceMoneyTv before the
      // time or type views.
      id = R.id.balanceMoneyTv;
      TextView balanceMoneyTv = rootView.findViewById(id);
      if (balanceMoneyTv == null) {
        break missingId;
      }

      id = R.id.balanceTimeTv;
      TextView balanceTimeTv = rootView.findViewById(id);
      if (balanceTimeTv == null) {
        break missingId;
      }

      id = R.id.balanceTypeTv;
      TextView balanceTypeTv = rootView.findViewById(id);
      if (balanceTypeTv == null) {
        break missingId;
      }

      // All three texts were found, so only the root cast can still fail, with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemBalanceBinding((ConstraintLayout) rootView, balanceMoneyTv, balanceTimeTv,
          balanceTypeTv);
    }
    // id holds the last id tried, which is the first view found missing, and it is reported by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
