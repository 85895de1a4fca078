/*
 * Wraps the item_publish_choose layout so callers reach its four child views through typed final
 * fields instead of repeated lookups. Both inflate overloads create the layout and hand the new
 * root to bind. bind finds every child by id and only then calls the private constructor. bind can
 * also be called directly on a view that is already inflated. A layout lacking any of the ids
 * makes bind throw, so no instance ever holds a null view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPublishChooseBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView publishChooseAvatar;

  @NonNull
  public final LinearLayout publishChooseDel;

  @NonNull
  public final ImageView publishChooseLogo;

  @NonNull
  public final TextView publishChooseName;

  private ItemPublishChooseBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView publishChooseAvatar, @NonNull LinearLayout publishChooseDel,
      @NonNull ImageView publishChooseLogo, @NonNull TextView publishChooseName) {
    this.rootView = rootView;
    this.publishChooseAvatar = publishChooseAvatar;
    this.publishChooseDel = publishChooseDel;
    this.publishChooseLogo = publishChooseLogo;
    this.publishChooseName = publishChooseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_publish_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found in the layout.
    int id;
    missingId: {
      id = R.id.publishChooseAvatar;
      CircleImageView publishChooseAvatar = rootView.findViewById(id);
      if (publishChooseAvatar == null) {
        break missingId;
      }

      id = R.id.publishChooseDel;
      LinearLayout publishChooseDel = rootView.findViewById(id);
      if (publishChooseDel == null) {
        break missingId;
      }

      id = R.id.publishChooseLogo;
      ImageView publishChooseLogo = rootView.findViewById(id);
      if (publishChooseLogo == null) {
        break missingId;
      }

      id = R.id.publishChooseName;
      TextView publishChooseName = rootView.findViewById(id);
      if (publishChooseName == null) {
        break missingId;
      }

      // Even with all four children found, the cast throws ClassCastException when the root passed
      // in is not a LinearLayout.
      return new ItemPublishChooseBinding((LinearLayout) rootView, publishChooseAvatar,
          publishChooseDel, publishChooseLogo, publishChooseName);
    }
    // Turns the id left by the failed lookup into its full resource name. For example, a layout
    // that has the avatar but no publishChooseDel reports the publishChooseDel name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
