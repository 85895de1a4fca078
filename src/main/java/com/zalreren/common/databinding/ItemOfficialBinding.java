/*
 * Binds the item_official layout's four child views (one circular image and three text views) to
 * typed final fields. inflate builds the view tree and passes its root to bind. bind finds each id
 * in order and casts the root to LinearLayout for the private constructor. If any id is missing,
 * no binding is returned and the exception names the first one absent.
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

public final class ItemOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view and the three TextViews below are found by id in the root's tree; bind guarantees
   * none is null.
   */
  @NonNull
  public final CircleImageView officialAvatar;

  @NonNull
  public final TextView officialContent;

  @NonNull
  public final TextView officialDes;

  @NonNull
  public final TextView officialTime;

  private ItemOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView officialAvatar, @NonNull TextView officialContent,
      @NonNull TextView officialDes, @NonNull TextView officialTime) {
    this.rootView = rootView;
    this.officialAvatar = officialAvatar;
    this.officialContent = officialContent;
    this.officialDes = officialDes;
    this.officialTime = officialTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The search order is officialAvatar, officialContent, officialDes, officialTime, and id is
    // updated before each step. If the avatar is missing, the three text views are never searched.
    missingId: {
      id = R.id.officialAvatar;
      CircleImageView officialAvatar = rootView.findViewById(id);
      if (officialAvatar == null) {
        break missingId;
      }

      id = R.id.officialContent;
      TextView officialContent = rootView.findViewById(id);
      if (officialContent == null) {
        break missingId;
      }

      id = R.id.officialDes;
      TextView officialDes = rootView.findViewById(id);
      if (officialDes == null) {
        break missingId;
      }

      id = R.id.officialTime;
      TextView officialTime = rootView.findViewById(id);
      if (officialTime == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException, after all four
      // lookups succeed.
      return new ItemOfficialBinding((LinearLayout) rootView, officialAvatar, officialContent,
          officialDes, officialTime);
    }
    // Example: when only officialTime is missing, the first three lookups pass and the message
    // ends with R.id.officialTime's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
