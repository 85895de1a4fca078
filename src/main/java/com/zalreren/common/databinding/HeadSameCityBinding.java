/*
 * Binds the head_same_city layout to an object holding its root LinearLayout and five children:
 * three TextViews, an ImageView and a nested LinearLayout. bind checks each child by id before
 * building the binding. inflate only creates the tree and delegates to bind.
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

public final class HeadSameCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView sameCityHeadBtn;

  @NonNull
  public final TextView sameCityHeadContent;

  @NonNull
  public final ImageView sameCityHeadImg;

  /**
   * Found by the id sameCityHeadRoot inside the tree. It is a separate reference from the private
   * root field, though it would be the same object if the layout gave its root this id, since
   * findViewById also matches rootView itself.
   */
  @NonNull
  public final LinearLayout sameCityHeadRoot;

  @NonNull
  public final TextView sameCityHeadTitle;

  private HeadSameCityBinding(@NonNull LinearLayout root, @NonNull TextView sameCityHeadBtn,
      @NonNull TextView sameCityHeadContent, @NonNull ImageView sameCityHeadImg,
      @NonNull LinearLayout sameCityHeadRoot, @NonNull TextView sameCityHeadTitle) {
    this.root = root;
    this.sameCityHeadBtn = sameCityHeadBtn;
    this.sameCityHeadContent = sameCityHeadContent;
    this.sameCityHeadImg = sameCityHeadImg;
    this.sameCityHeadRoot = sameCityHeadRoot;
    this.sameCityHeadTitle = sameCityHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadSameCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-generated layout parameters and
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_same_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSameCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so on a null result the break leaves id naming that
    // child. With sameCityHeadImg missing, the message names sameCityHeadImg and the last two
    // lookups are skipped.
    missingId: {
      id = R.id.sameCityHeadBtn;
      TextView sameCityHeadBtn = rootView.findViewById(id);
      if (sameCityHeadBtn == null) {
        break missingId;
      }

      id = R.id.sameCityHeadContent;
      TextView sameCityHeadContent = rootView.findViewById(id);
      if (sameCityHeadContent == null) {
        break missingId;
      }

      id = R.id.sameCityHeadImg;
      ImageView sameCityHeadImg = rootView.findViewById(id);
      if (sameCityHeadImg == null) {
        break missingId;
      }

      id = R.id.sameCityHeadRoot;
      LinearLayout sameCityHeadRoot = rootView.findViewById(id);
      if (sameCityHeadRoot == null) {
        break missingId;
      }

      id = R.id.sameCityHeadTitle;
      TextView sameCityHeadTitle = rootView.findViewById(id);
      if (sameCityHeadTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout after all five lookups succeed; any other root type throws
      // ClassCastException.
      return new HeadSameCityBinding((LinearLayout) rootView, sameCityHeadBtn,
          sameCityHeadContent, sameCityHeadImg, sameCityHeadRoot, sameCityHeadTitle);
    }
    // getResourceName maps the int id back to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
