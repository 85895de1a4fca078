/*
 * Gives typed access to the views of the activity_account layout. The inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up each expected child by id in
 * a fixed order and stores the results in public final fields. It throws a NullPointerException
 * naming the first id it cannot find, so an instance only exists when every field is non-null. The
 * divider entry is held as a nested ViewDividerLineBinding rather than as a plain view.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.information.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other class fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountDateLl;

  @NonNull
  public final TextView accountDateTv;

  @NonNull
  public final EditText accountMoneyEt;

  @NonNull
  public final NestedScrollView accountNsl;

  /**
   * Holds the binding wrapped around the divider view found under the accountPetLine id, not the
   * raw View, so callers reach the divider through that binding.
   */
  @NonNull
  public final ViewDividerLineBinding accountPetLine;

  @NonNull
  public final RecyclerView accountPetRv;

  @NonNull
  public final TextView accountSaveTv;

  @NonNull
  public final MagicIndicator accountTab;

  @NonNull
  public final TitleBar accountTb;

  @NonNull
  public final ImageView accountTypeIv;

  @NonNull
  public final LinearLayout accountTypeLl;

  @NonNull
  public final TextView accountTypeTv;

  @NonNull
  public final ViewPager2 accountVp;

  @NonNull
  public final EditText contentEdit;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout accountDateLl,
      @NonNull TextView accountDateTv, @NonNull EditText accountMoneyEt,
      @NonNull NestedScrollView accountNsl, @NonNull ViewDividerLineBinding accountPetLine,
      @NonNull RecyclerView accountPetRv, @NonNull TextView accountSaveTv,
      @NonNull MagicIndicator accountTab, @NonNull TitleBar accountTb,
      @NonNull ImageView accountTypeIv, @NonNull LinearLayout accountTypeLl,
      @NonNull TextView accountTypeTv, @NonNull ViewPager2 accountVp,
      @NonNull EditText contentEdit) {
    this.rootView = rootView;
    this.accountDateLl = accountDateLl;
    this.accountDateTv = accountDateTv;
    this.accountMoneyEt = accountMoneyEt;
    this.accountNsl = accountNsl;
    this.accountPetLine = accountPetLine;
    this.accountPetRv = accountPetRv;
    this.accountSaveTv = accountSaveTv;
    this.accountTab = accountTab;
    this.accountTb = accountTb;
    this.accountTypeIv = accountTypeIv;
    this.accountTypeLl = accountTypeLl;
    this.accountTypeTv = accountTypeTv;
    this.accountVp = accountVp;
    this.contentEdit = contentEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached anywhere, and the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the parent only supplies layout parameters for the
    // root. This makes the inflater return the layout's own root rather than the parent;
    // attaching, if requested, is done in the next step.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Labelled block: each step stores its id before the lookup, so a break leaves id naming the
    // view that was not found. Only passing every check reaches the return.
    missingId: {
      id = R.id.accountDateLl;
      LinearLayout accountDateLl = rootView.findViewById(id);
      if (accountDateLl == null) {
        break missingId;
      }

      id = R.id.accountDateTv;
      TextView accountDateTv = rootView.findViewById(id);
      if (accountDateTv == null) {
        break missingId;
      }

      id = R.id.accountMoneyEt;
      EditText accountMoneyEt = rootView.findViewById(id);
      if (accountMoneyEt == null) {
        break missingId;
      }

      id = R.id.accountNsl;
      NestedScrollView accountNsl = rootView.findViewById(id);
      if (accountNsl == null) {
        break missingId;
      }

      id = R.id.accountPetLine;
      // The divider is fetched as a plain View and wrapped by ViewDividerLineBinding.bind only
      // after the null check has passed.
      View accountPetLine = rootView.findViewById(id);
      if (accountPetLine == null) {
        break missingId;
      }
      ViewDividerLineBinding binding_accountPetLine = ViewDividerLineBinding.bind(accountPetLine);

      id = R.id.accountPetRv;
      RecyclerView accountPetRv = rootView.findViewById(id);
      if (accountPetRv == null) {
        break missingId;
      }

      id = R.id.accountSaveTv;
      TextView accountSaveTv = rootView.findViewById(id);
      if (accountSaveTv == null) {
        break missingId;
      }

      id = R.id.accountTab;
      MagicIndicator accountTab = rootView.findViewById(id);
      if (accountTab == null) {
        break missingId;
      }

      id = R.id.accountTb;
      TitleBar accountTb = rootView.findViewById(id);
      if (accountTb == null) {
        break missingId;
      }

      id = R.id.accountTypeIv;
      ImageView accountTypeIv = rootView.findViewById(id);
      if (accountTypeIv == null) {
        break missingId;
      }

      id = R.id.accountTypeLl;
      LinearLayout accountTypeLl = rootView.findViewById(id);
      if (accountTypeLl == null) {
        break missingId;
      }

      id = R.id.accountTypeTv;
      TextView accountTypeTv = rootView.findViewById(id);
      if (accountTypeTv == null) {
        break missingId;
      }

      id = R.id.accountVp;
      ViewPager2 accountVp = rootView.findViewById(id);
      if (accountVp == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      return new ActivityAccountBinding((ConstraintLayout) rootView, accountDateLl, accountDateTv,
          accountMoneyEt, accountNsl, binding_accountPetLine, accountPetRv, accountSaveTv,
          accountTab, accountTb, accountTypeIv, accountTypeLl, accountTypeTv, accountVp,
          contentEdit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name. For example, if accountDateLl is found but accountDateTv is not, the message ends in
    // ":id/accountDateTv", even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
