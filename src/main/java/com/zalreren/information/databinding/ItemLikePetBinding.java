/*
 * Binds the item_like_pet layout: a description TextView, a CircleImageView from the de.hdodenhof
 * circleimageview library and a name TextView under a LinearLayout root. inflate creates the
 * layout and passes its root to bind, which finds the views with ids likePetDescription,
 * likePetImg and likePetName in that order and keeps them as description, avatar and name.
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

public final class ItemLikePetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView name;

  private ItemLikePetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView likePetDescription, @NonNull CircleImageView likePetImg,
      @NonNull TextView likePetName) {
    this.root = rootView;
    this.description = likePetDescription;
    this.avatar = likePetImg;
    this.name = likePetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLikePetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attach false the result stays the inflated
    // view, and attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_like_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikePetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // If likePetDescription is found but likePetImg is not, id holds R.id.likePetImg when the
    // block is left, so the exception names likePetImg.
    missingId: {
      id = R.id.likePetDescription;
      TextView likePetDescription = rootView.findViewById(id);
      if (likePetDescription == null) {
        break missingId;
      }

      id = R.id.likePetImg;
      CircleImageView likePetImg = rootView.findViewById(id);
      if (likePetImg == null) {
        break missingId;
      }

      id = R.id.likePetName;
      TextView likePetName = rootView.findViewById(id);
      if (likePetName == null) {
        break missingId;
      }

      return new ItemLikePetBinding((LinearLayout) rootView, likePetDescription, likePetImg,
          likePetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
