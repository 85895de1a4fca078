/*
 * Wraps the item_recomm_server_skeleton layout, whose root is a LinearLayout, as one image view
 * and four text views. Both inflate methods create the tree and then call bind. bind finds each
 * child by id, in declaration order, and builds the binding only when all five are present.
 * Otherwise it throws with the name of the first absent id.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.serve.R;

public final class ItemRecommServerSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView desPf;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView name;

  /**
   * Private, so every instance has passed bind's checks; each field is assigned once and never
   * reassigned.
   */
  private ItemRecommServerSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull TextView area, @NonNull TextView desPf,
      @NonNull TextView des, @NonNull TextView name) {
    this.root = rootView;
    this.image = image;
    this.area = area;
    this.desPf = desPf;
    this.des = des;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommServerSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommServerSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params even when it is not attached; attaching
    // happens only through the addView call below.
    View root = inflater.inflate(R.layout.item_recomm_server_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommServerSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // R.id.Iv supplies image, and areaTv, desPfTv, desTv and nameTv supply the fields named
      // without the Tv suffix.
      id = R.id.Iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.desPfTv;
      TextView desPf = rootView.findViewById(id);
      if (desPf == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemRecommServerSkeletonBinding((LinearLayout) rootView, image, area, desPf, des,
          name);
    }
    // Example: if image and area are found but desPfTv is not, id still equals R.id.desPfTv, and
    // the exception text ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
