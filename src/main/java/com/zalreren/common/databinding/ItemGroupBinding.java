/*
 * Binds the four child views of the item_group layout, whose root is a LinearLayout, to final
 * fields. Callers get an instance by inflating through either inflate method or by passing an
 * inflated root to bind. All paths meet in bind, which fails with a NullPointerException naming
 * the first absent id.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupAtt;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final CircleImageView groupImg;

  @NonNull
  public final TextView groupName;

  private ItemGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView groupAtt,
      @NonNull TextView groupDescription, @NonNull CircleImageView groupImg,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupAtt = groupAtt;
    this.groupDescription = groupDescription;
    this.groupImg = groupImg;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.groupAtt;
      TextView groupAtt = rootView.findViewById(id);
      if (groupAtt == null) {
        break missingId;
      }

      id = R.id.groupDescription;
      TextView groupDescription = rootView.findViewById(id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.groupImg;
      // The found view must be a CircleImageView; a view of another class under this id throws
      // ClassCastException at this assignment.
      CircleImageView groupImg = rootView.findViewById(id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout.
      return new ItemGroupBinding((LinearLayout) rootView, groupAtt, groupDescription, groupImg,
          groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, not returned, so callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
