/*
 * Wraps the item_official_user layout so callers reach its root LinearLayout and five child views
 * through typed fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind resolves every child once and throws if any is absent. After that the
 * binding only holds fixed references and does no further lookups.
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

public final class ItemOfficialUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView officialUnRed;

  @NonNull
  public final CircleImageView officialUserAvatar;

  @NonNull
  public final TextView officialUserContent;

  @NonNull
  public final TextView officialUserName;

  @NonNull
  public final TextView officialUserTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument in the same view tree.
   */
  private ItemOfficialUserBinding(@NonNull LinearLayout rootView, @NonNull TextView officialUnRed,
      @NonNull CircleImageView officialUserAvatar, @NonNull TextView officialUserContent,
      @NonNull TextView officialUserName, @NonNull TextView officialUserTime) {
    this.rootView = rootView;
    this.officialUnRed = officialUnRed;
    this.officialUserAvatar = officialUserAvatar;
    this.officialUserContent = officialUserContent;
    this.officialUserName = officialUserName;
    this.officialUserTime = officialUserTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params for the root, and
    // attaching is done separately below. If attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_official_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // This is a labeled block. A failed lookup breaks out while id still holds the id that failed,
    // so the code after the block can name it.
    missingId: {
      id = R.id.officialUnRed;
      TextView officialUnRed = rootView.findViewById(id);
      if (officialUnRed == null) {
        break missingId;
      }

      id = R.id.officialUserAvatar;
      CircleImageView officialUserAvatar = rootView.findViewById(id);
      if (officialUserAvatar == null) {
        break missingId;
      }

      id = R.id.officialUserContent;
      TextView officialUserContent = rootView.findViewById(id);
      if (officialUserContent == null) {
        break missingId;
      }

      id = R.id.officialUserName;
      TextView officialUserName = rootView.findViewById(id);
      if (officialUserName == null) {
        break missingId;
      }

      id = R.id.officialUserTime;
      TextView officialUserTime = rootView.findViewById(id);
      if (officialUserTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemOfficialUserBinding((LinearLayout) rootView, officialUnRed,
          officialUserAvatar, officialUserContent, officialUserName, officialUserTime);
    }
    // getResourceName gives the full package:type/entry form. For example, if only the last lookup
    // failed, the message names an entry ending in id/officialUserTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
