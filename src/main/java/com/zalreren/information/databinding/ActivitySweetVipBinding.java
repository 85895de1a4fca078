/*
 * Wraps the sweet VIP screen layout, R.layout.activity_sweet_vip, in an object that holds a typed
 * reference to each of fifteen id-named views plus the root ConstraintLayout. Both inflate
 * overloads end in bind, which resolves every view by id once, so callers reach views through the
 * final fields instead of repeated findViewById calls. A binding is built only when all fifteen
 * views are found; otherwise bind throws and no object exists.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySweetVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView operateVipTv;

  @NonNull
  public final NestedScrollView personScroll;

  @NonNull
  public final TextView sweetVipDesTv;

  @NonNull
  public final TextView sweetVipProtocalTv;

  @NonNull
  public final RecyclerView sweetVipRv;

  @NonNull
  public final ConstraintLayout topCsl;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTip;

  @NonNull
  public final ConstraintLayout vipCsl;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final TextView vipNumberTv;

  @NonNull
  public final TextView vipRecordTv;

  @NonNull
  public final TextView vipStatusTv;

  @NonNull
  public final TitleBar vipTb;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySweetVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView operateVipTv,
      @NonNull NestedScrollView personScroll, @NonNull TextView sweetVipDesTv,
      @NonNull TextView sweetVipProtocalTv, @NonNull RecyclerView sweetVipRv,
      @NonNull ConstraintLayout topCsl, @NonNull TextView userName, @NonNull TextView userTip,
      @NonNull ConstraintLayout vipCsl, @NonNull ImageView vipIv, @NonNull TextView vipNumberTv,
      @NonNull TextView vipRecordTv, @NonNull TextView vipStatusTv, @NonNull TitleBar vipTb) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.operateVipTv = operateVipTv;
    this.personScroll = personScroll;
    this.sweetVipDesTv = sweetVipDesTv;
    this.sweetVipProtocalTv = sweetVipProtocalTv;
    this.sweetVipRv = sweetVipRv;
    this.topCsl = topCsl;
    this.userName = userName;
    this.userTip = userTip;
    this.vipCsl = vipCsl;
    this.vipIv = vipIv;
    this.vipNumberTv = vipNumberTv;
    this.vipRecordTv = vipRecordTv;
    this.vipStatusTv = vipStatusTv;
    this.vipTb = vipTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySweetVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySweetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root from it, while
    // attachToRoot stays false so the inflated root itself, not the parent, is what bind receives.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sweet_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySweetVipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // Each failed lookup breaks out with id still set to the view that failed, and reaching the
    // return means all fifteen were found. Order decides the report: if both avatar and vipTb are
    // absent, the error names avatar because it is checked first.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.operateVipTv;
      TextView operateVipTv = rootView.findViewById(id);
      if (operateVipTv == null) {
        break missingId;
      }

      id = R.id.personScroll;
      NestedScrollView personScroll = rootView.findViewById(id);
      if (personScroll == null) {
        break missingId;
      }

      id = R.id.sweetVipDesTv;
      TextView sweetVipDesTv = rootView.findViewById(id);
      if (sweetVipDesTv == null) {
        break missingId;
      }

      id = R.id.sweetVipProtocalTv;
      TextView sweetVipProtocalTv = rootView.findViewById(id);
      if (sweetVipProtocalTv == null) {
        break missingId;
      }

      id = R.id.sweetVipRv;
      RecyclerView sweetVipRv = rootView.findViewById(id);
      if (sweetVipRv == null) {
        break missingId;
      }

      id = R.id.topCsl;
      ConstraintLayout topCsl = rootView.findViewById(id);
      if (topCsl == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userTip;
      TextView userTip = rootView.findViewById(id);
      if (userTip == null) {
        break missingId;
      }

      id = R.id.vipCsl;
      ConstraintLayout vipCsl = rootView.findViewById(id);
      if (vipCsl == null) {
        break missingId;
      }

      id = R.id.vipIv;
      ImageView vipIv = rootView.findViewById(id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.vipNumberTv;
      TextView vipNumberTv = rootView.findViewById(id);
      if (vipNumberTv == null) {
        break missingId;
      }

      id = R.id.vipRecordTv;
      TextView vipRecordTv = rootView.findViewById(id);
      if (vipRecordTv == null) {
        break missingId;
      }

      id = R.id.vipStatusTv;
      TextView vipStatusTv = rootView.findViewById(id);
      if (vipStatusTv == null) {
        break missingId;
      }

      id = R.id.vipTb;
      TitleBar vipTb = rootView.findViewById(id);
      if (vipTb == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new ActivitySweetVipBinding((ConstraintLayout) rootView, avatar, operateVipTv,
          personScroll, sweetVipDesTv, sweetVipProtocalTv, sweetVipRv, topCsl, userName, userTip,
          vipCsl, vipIv, vipNumberTv, vipRecordTv, vipStatusTv, vipTb);
    }
    // getResourceName turns the integer id into its full "package:type/entry" name, so the message
    // names the view such as id/vipTb instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
