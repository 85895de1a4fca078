/*
 * Binds the item_message_common layout's eight child views, including a custom avatar view and an
 * expandable text view, to typed final fields. Both inflate overloads end in bind, which searches
 * the root for each id in declaration order. It stops at the first id that cannot be found and
 * otherwise casts the root to LinearLayout for the constructor. Callers then use the fields and
 * getRoot with no further lookups.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemMessageCommonBinding implements ViewBinding {
  /**
   * The tree root; all eight fields are views found by id inside it, so they stay valid for as
   * long as this tree is used.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAvatarImageView messageCommonCiv;

  @NonNull
  public final ExpandableTextView messageCommonContentTv;

  @NonNull
  public final TextView messageCommonDateTv;

  @NonNull
  public final ImageView messageCommonTitleIv;

  @NonNull
  public final TextView messageCommonTitleTv;

  @NonNull
  public final RelativeLayout messageCommonUserRoot;

  @NonNull
  public final TextView messageDelTipTv;

  @NonNull
  public final TextView redPointTv;

  /**
   * Private: only bind creates instances, and only after all eight lookups returned non-null.
   */
  private ItemMessageCommonBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAvatarImageView messageCommonCiv,
      @NonNull ExpandableTextView messageCommonContentTv, @NonNull TextView messageCommonDateTv,
      @NonNull ImageView messageCommonTitleIv, @NonNull TextView messageCommonTitleTv,
      @NonNull RelativeLayout messageCommonUserRoot, @NonNull TextView messageDelTipTv,
      @NonNull TextView redPointTv) {
    this.rootView = rootView;
    this.messageCommonCiv = messageCommonCiv;
    this.messageCommonContentTv = messageCommonContentTv;
    this.messageCommonDateTv = messageCommonDateTv;
    this.messageCommonTitleIv = messageCommonTitleIv;
    this.messageCommonTitleTv = messageCommonTitleTv;
    this.messageCommonUserRoot = messageCommonUserRoot;
    this.messageDelTipTv = messageDelTipTv;
    this.redPointTv = redPointTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding the view is done
    // separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCommonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in a fixed order, from messageCommonCiv to redPointTv, and id is set before each
    // one. If several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.messageCommonCiv;
      CustomAvatarImageView messageCommonCiv = rootView.findViewById(id);
      if (messageCommonCiv == null) {
        break missingId;
      }

      id = R.id.messageCommonContentTv;
      ExpandableTextView messageCommonContentTv = rootView.findViewById(id);
      if (messageCommonContentTv == null) {
        break missingId;
      }

      id = R.id.messageCommonDateTv;
      TextView messageCommonDateTv = rootView.findViewById(id);
      if (messageCommonDateTv == null) {
        break missingId;
      }

      id = R.id.messageCommonTitleIv;
      ImageView messageCommonTitleIv = rootView.findViewById(id);
      if (messageCommonTitleIv == null) {
        break missingId;
      }

      id = R.id.messageCommonTitleTv;
      TextView messageCommonTitleTv = rootView.findViewById(id);
      if (messageCommonTitleTv == null) {
        break missingId;
      }

      id = R.id.messageCommonUserRoot;
      RelativeLayout messageCommonUserRoot = rootView.findViewById(id);
      if (messageCommonUserRoot == null) {
        break missingId;
      }

      id = R.id.messageDelTipTv;
      TextView messageDelTipTv = rootView.findViewById(id);
      if (messageDelTipTv == null) {
        break missingId;
      }

      id = R.id.redPointTv;
      TextView redPointTv = rootView.findViewById(id);
      if (redPointTv == null) {
        break missingId;
      }

      // Casting here requires the layout root to be a LinearLayout; otherwise ClassCastException
      // is thrown after every lookup has passed.
      return new ItemMessageCommonBinding((LinearLayout) rootView, messageCommonCiv,
          messageCommonContentTv, messageCommonDateTv, messageCommonTitleIv, messageCommonTitleTv,
          messageCommonUserRoot, messageDelTipTv, redPointTv);
    }
    // Example: if messageDelTipTv and redPointTv are both absent, the break happens at
    // messageDelTipTv, so the message names only that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
