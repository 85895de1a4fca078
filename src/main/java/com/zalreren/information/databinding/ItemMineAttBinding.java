/*
 * Binds the item_mine_att layout: a LinearLayout root holding a TextView kept as button, a
 * circular avatar image, and intro, person and title text. inflate creates the layout and passes
 * its root to bind, which looks up the five ids in order and stores the views under shorter names.
 * If an id cannot be found, bind throws an exception that names the first missing one.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMineAttBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView button;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView title;

  /**
   * Ids map to fields as follows: mineAttBtn to button, mineAttImg to avatar, mineAttIntro to
   * intro, mineAttPerson to person and mineAttTitle to title.
   */
  private ItemMineAttBinding(@NonNull LinearLayout rootView, @NonNull TextView mineAttBtn,
      @NonNull CircleImageView mineAttImg, @NonNull TextView mineAttIntro,
      @NonNull TextView mineAttPerson, @NonNull TextView mineAttTitle) {
    this.root = rootView;
    this.button = mineAttBtn;
    this.avatar = mineAttImg;
    this.intro = mineAttIntro;
    this.person = mineAttPerson;
    this.title = mineAttTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMineAttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated view for bind while still using the
    // parent for layout params. When attachToParent is true the view is added by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_att, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAttBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // If the first four views are found but mineAttTitle is not, id holds R.id.mineAttTitle at the
    // break and that resource name ends up in the message.
    missingId: {
      id = R.id.mineAttBtn;
      TextView mineAttBtn = rootView.findViewById(id);
      if (mineAttBtn == null) {
        break missingId;
      }

      id = R.id.mineAttImg;
      CircleImageView mineAttImg = rootView.findViewById(id);
      if (mineAttImg == null) {
        break missingId;
      }

      id = R.id.mineAttIntro;
      TextView mineAttIntro = rootView.findViewById(id);
      if (mineAttIntro == null) {
        break missingId;
      }

      id = R.id.mineAttPerson;
      TextView mineAttPerson = rootView.findViewById(id);
      if (mineAttPerson == null) {
        break missingId;
      }

      id = R.id.mineAttTitle;
      TextView mineAttTitle = rootView.findViewById(id);
      if (mineAttTitle == null) {
        break missingId;
      }

      return new ItemMineAttBinding((LinearLayout) rootView, mineAttBtn, mineAttImg, mineAttIntro,
          mineAttPerson, mineAttTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
