/*
 * Binds the item_tags layout: a LinearLayout root with four TextViews and a CircleImageView, all
 * found by id. inflate creates the view tree and passes it to bind, which looks up the children in
 * a fixed order, stops at the first one absent and throws with its resource name. The root is
 * reachable only through getRoot; no public field points at it.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagAtt;

  @NonNull
  public final CircleImageView tagImg;

  @NonNull
  public final TextView tagIntro;

  @NonNull
  public final TextView tagPerson;

  @NonNull
  public final TextView tagTitle;

  private ItemTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView tagAtt,
      @NonNull CircleImageView tagImg, @NonNull TextView tagIntro, @NonNull TextView tagPerson,
      @NonNull TextView tagTitle) {
    this.rootView = rootView;
    this.tagAtt = tagAtt;
    this.tagImg = tagImg;
    this.tagIntro = tagIntro;
    this.tagPerson = tagPerson;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent relies on the addView below and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is tagAtt, tagImg, tagIntro, tagPerson, tagTitle; when several views are
    // absent, only the earliest in this order is named, since the break skips the rest.
    missingId: {
      id = R.id.tagAtt;
      TextView tagAtt = rootView.findViewById(id);
      if (tagAtt == null) {
        break missingId;
      }

      id = R.id.tagImg;
      // findViewById is generic, so if the view with this id is not a CircleImageView the
      // assignment throws ClassCastException rather than breaking to the missing-id path.
      CircleImageView tagImg = rootView.findViewById(id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tagIntro;
      TextView tagIntro = rootView.findViewById(id);
      if (tagIntro == null) {
        break missingId;
      }

      id = R.id.tagPerson;
      TextView tagPerson = rootView.findViewById(id);
      if (tagPerson == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      TextView tagTitle = rootView.findViewById(id);
      if (tagTitle == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ItemTagsBinding((LinearLayout) rootView, tagAtt, tagImg, tagIntro, tagPerson,
          tagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
