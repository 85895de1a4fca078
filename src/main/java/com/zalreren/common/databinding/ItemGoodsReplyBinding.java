/*
 * Binds the item_goods_reply layout, a LinearLayout root with five required children: an
 * ExpandableTextView, two TextViews, a CustomAvatarImageView and an ImageView. Both inflate
 * overloads delegate to bind. bind resolves each child by id beneath the root, then either returns
 * a holder of final references or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.CustomAvatarImageView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemGoodsReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final CustomAvatarImageView headCiv;

  @NonNull
  public final ImageView lvIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private ItemGoodsReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView contentTv, @NonNull TextView dateTv,
      @NonNull CustomAvatarImageView headCiv, @NonNull ImageView lvIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.headCiv = headCiv;
    this.lvIv = lvIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the row itself. When a parent is given, it shapes the
    // row's LayoutParams, and addView below needs it non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order contentTv, dateTv, headCiv, lvIv, nameTv; a layout lacking both headCiv
    // and nameTv reports headCiv.
    missingId: {
      id = R.id.contentTv;
      ExpandableTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.headCiv;
      CustomAvatarImageView headCiv = rootView.findViewById(id);
      if (headCiv == null) {
        break missingId;
      }

      id = R.id.lvIv;
      ImageView lvIv = rootView.findViewById(id);
      if (lvIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemGoodsReplyBinding((LinearLayout) rootView, contentTv, dateTv, headCiv, lvIv,
          nameTv);
    }
    // Converts the numeric id into its full resource name for the message, which reports the last
    // id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
