/*
 * Binds the views of the activity_account_daily_detail layout into public final fields whose root
 * is a LinearLayout. inflate creates the tree from the layout, optionally adds it to a parent, and
 * hands the root to bind. bind resolves the eleven children one by one and stops at the first id
 * that yields null, reporting it by resource name in a NullPointerException. When every lookup
 * succeeds, bind returns the filled holder.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;

public final class ActivityAccountDailyDetailBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so it must be that class; other root types fail
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout accountDailyCsl;

  @NonNull
  public final TextView accountDailyDesTv;

  @NonNull
  public final TextView accountDailyInTypeTv;

  @NonNull
  public final LinearLayout accountDailyLl;

  @NonNull
  public final TextView accountDailyOutTypeTv;

  /**
   * findViewById tests the view it is called on before its children. If the root itself carries
   * this id, this field and getRoot() hold the same object.
   */
  @NonNull
  public final LinearLayout accountDailyRoot;

  @NonNull
  public final RecyclerView accountDailyRv;

  @NonNull
  public final SmartRefreshLayout accountDailySmf;

  @NonNull
  public final TitleBar accountDailyTB;

  @NonNull
  public final TextView accountDailyTv;

  @NonNull
  public final LinearLayout accountDailyTypeLl;

  /**
   * Only bind calls this, and only once all eleven lookups are non-null.
   */
  private ActivityAccountDailyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout accountDailyCsl, @NonNull TextView accountDailyDesTv,
      @NonNull TextView accountDailyInTypeTv, @NonNull LinearLayout accountDailyLl,
      @NonNull TextView accountDailyOutTypeTv, @NonNull LinearLayout accountDailyRoot,
      @NonNull RecyclerView accountDailyRv, @NonNull SmartRefreshLayout accountDailySmf,
      @NonNull TitleBar accountDailyTB, @NonNull TextView accountDailyTv,
      @NonNull LinearLayout accountDailyTypeLl) {
    this.rootView = rootView;
    this.accountDailyCsl = accountDailyCsl;
    this.accountDailyDesTv = accountDailyDesTv;
    this.accountDailyInTypeTv = accountDailyInTypeTv;
    this.accountDailyLl = accountDailyLl;
    this.accountDailyOutTypeTv = accountDailyOutTypeTv;
    this.accountDailyRoot = accountDailyRoot;
    this.accountDailyRv = accountDailyRv;
    this.accountDailySmf = accountDailySmf;
    this.accountDailyTB = accountDailyTB;
    this.accountDailyTv = accountDailyTv;
    this.accountDailyTypeLl = accountDailyTypeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the layout's top view, not
    // parent; parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_account_daily_detail, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDailyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // On a missing view, control jumps past the return with id holding that view's id. The checks
    // run in declaration order, so only the first gap is reported.
    missingId: {
      id = R.id.accountDailyCsl;
      ConstraintLayout accountDailyCsl = rootView.findViewById(id);
      if (accountDailyCsl == null) {
        break missingId;
      }

      id = R.id.accountDailyDesTv;
      TextView accountDailyDesTv = rootView.findViewById(id);
      if (accountDailyDesTv == null) {
        break missingId;
      }

      id = R.id.accountDailyInTypeTv;
      TextView accountDailyInTypeTv = rootView.findViewById(id);
      if (accountDailyInTypeTv == null) {
        break missingId;
      }

      id = R.id.accountDailyLl;
      LinearLayout accountDailyLl = rootView.findViewById(id);
      if (accountDailyLl == null) {
        break missingId;
      }

      id = R.id.accountDailyOutTypeTv;
      TextView accountDailyOutTypeTv = rootView.findViewById(id);
      if (accountDailyOutTypeTv == null) {
        break missingId;
      }

      id = R.id.accountDailyRoot;
      LinearLayout accountDailyRoot = rootView.findViewById(id);
      if (accountDailyRoot == null) {
        break missingId;
      }

      id = R.id.accountDailyRv;
      RecyclerView accountDailyRv = rootView.findViewById(id);
      if (accountDailyRv == null) {
        break missingId;
      }

      id = R.id.accountDailySmf;
      SmartRefreshLayout accountDailySmf = rootView.findViewById(id);
      if (accountDailySmf == null) {
        break missingId;
      }

      id = R.id.accountDailyTB;
      TitleBar accountDailyTB = rootView.findViewById(id);
      if (accountDailyTB == null) {
        break missingId;
      }

      id = R.id.accountDailyTv;
      TextView accountDailyTv = rootView.findViewById(id);
      if (accountDailyTv == null) {
        break missingId;
      }

      id = R.id.accountDailyTypeLl;
      LinearLayout accountDailyTypeLl = rootView.findViewById(id);
      if (accountDailyTypeLl == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast depends on the root being a LinearLayout.
      return new ActivityAccountDailyDetailBinding((LinearLayout) rootView, accountDailyCsl,
          accountDailyDesTv, accountDailyInTypeTv, accountDailyLl, accountDailyOutTypeTv,
          accountDailyRoot, accountDailyRv, accountDailySmf, accountDailyTB, accountDailyTv,
          accountDailyTypeLl);
    }
    // For example, if only accountDailySmf is missing, id holds R.id.accountDailySmf here and the
    // message ends with ":id/accountDailySmf".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
