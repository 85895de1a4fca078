/*
 * Gives typed access to the views of the activity_like_pet layout. The inflate methods inflate
 * that layout and hand its root to bind, and bind can also be called on a view inflated elsewhere.
 * bind looks up each required child by ID and returns a binding whose fields never change, or
 * throws if any child is absent.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.information.R;

public final class ActivityLikePetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView likePetAdd;

  @NonNull
  public final TitleBar likePetBar;

  @NonNull
  public final RecyclerView likePetRv;

  private ActivityLikePetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView likePetAdd,
      @NonNull TitleBar likePetBar, @NonNull RecyclerView likePetRv) {
    this.root = rootView;
    this.likePetAdd = likePetAdd;
    this.likePetBar = likePetBar;
    this.likePetRv = likePetRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLikePetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, but attaching is left to
    // addView below. When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_like_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikePetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the first missing view
    // for the message below.
    missingId: {
      id = R.id.likePetAdd;
      TextView likePetAdd = rootView.findViewById(id);
      if (likePetAdd == null) {
        break missingId;
      }

      id = R.id.likePetBar;
      TitleBar likePetBar = rootView.findViewById(id);
      if (likePetBar == null) {
        break missingId;
      }

      id = R.id.likePetRv;
      RecyclerView likePetRv = rootView.findViewById(id);
      if (likePetRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when all
      // three children were found.
      return new ActivityLikePetBinding((ConstraintLayout) rootView, likePetAdd, likePetBar,
          likePetRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
