/*
 * Binds the views of the activity_my_wallet layout to typed final fields. inflate builds the tree
 * and passes its root to bind, and bind can also be called on an already inflated tree. bind
 * checks eight IDs in order and either returns a complete binding or throws, naming the first ID
 * it could not find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the given view to LinearLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar commonBar;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final LinearLayout rebateLl;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ConstraintLayout sweetCsl;

  @NonNull
  public final LinearLayout sweetLl;

  @NonNull
  public final TextView sweetTv;

  /**
   * Reached only from bind, once every lookup has returned non-null, so none of the final fields
   * is ever null.
   */
  private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull TitleBar commonBar,
      @NonNull TextView leftTv, @NonNull TextView moneyTv, @NonNull LinearLayout rebateLl,
      @NonNull TextView rightTv, @NonNull ConstraintLayout sweetCsl, @NonNull LinearLayout sweetLl,
      @NonNull TextView sweetTv) {
    this.rootView = rootView;
    this.commonBar = commonBar;
    this.leftTv = leftTv;
    this.moneyTv = moneyTv;
    this.rebateLl = rebateLl;
    this.rightTv = rightTv;
    this.sweetCsl = sweetCsl;
    this.sweetLl = sweetLl;
    this.sweetTv = sweetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attach stays false so that inflate returns the layout's
    // own root for bind rather than parent.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // Attaching is done separately; a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break it names the view that was missing.
    int id;
    // A null lookup breaks out of this block, which skips the return and reaches the throw.
    missingId: {
      id = R.id.commonBar;
      TitleBar commonBar = rootView.findViewById(id);
      if (commonBar == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.rebateLl;
      LinearLayout rebateLl = rootView.findViewById(id);
      if (rebateLl == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.sweetCsl;
      ConstraintLayout sweetCsl = rootView.findViewById(id);
      if (sweetCsl == null) {
        break missingId;
      }

      id = R.id.sweetLl;
      LinearLayout sweetLl = rootView.findViewById(id);
      if (sweetLl == null) {
        break missingId;
      }

      id = R.id.sweetTv;
      TextView sweetTv = rootView.findViewById(id);
      if (sweetTv == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityMyWalletBinding((LinearLayout) rootView, commonBar, leftTv, moneyTv,
          rebateLl, rightTv, sweetCsl, sweetLl, sweetTv);
    }
    // Example: if rebateLl is absent, the commonBar, leftTv and moneyTv lookups pass, id holds the
    // rebateLl ID, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
