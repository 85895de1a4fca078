/*
 * Binds the item_integral layout, a ConstraintLayout root with a circular avatar image and three
 * text views, to typed public fields. inflate creates the view tree and always hands it to bind.
 * bind looks up the four children in a fixed order, stops at the first one missing and reports its
 * resource name, and calls the private constructor only after all four are found. Instances hold
 * nothing beyond these final references, which stay fixed for the binding's lifetime.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView integralAvatar;

  @NonNull
  public final TextView integralGo;

  @NonNull
  public final TextView integralName;

  @NonNull
  public final TextView integralScore;

  /**
   * Only bind calls this, after every argument has passed its null check; that check is what backs
   * the NonNull annotations.
   */
  private ItemIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView integralAvatar, @NonNull TextView integralGo,
      @NonNull TextView integralName, @NonNull TextView integralScore) {
    this.rootView = rootView;
    this.integralAvatar = integralAvatar;
    this.integralGo = integralGo;
    this.integralName = integralName;
    this.integralScore = integralScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root element's layout_ attributes, so the
    // caller must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root params that suit that
    // parent, and the layout root is returned rather than the parent.
    View root = inflater.inflate(R.layout.item_integral, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if both integralAvatar and integralName are missing, id is
      // left at integralAvatar and that is the name reported.
      id = R.id.integralAvatar;
      CircleImageView integralAvatar = rootView.findViewById(id);
      if (integralAvatar == null) {
        break missingId;
      }

      id = R.id.integralGo;
      TextView integralGo = rootView.findViewById(id);
      if (integralGo == null) {
        break missingId;
      }

      id = R.id.integralName;
      TextView integralName = rootView.findViewById(id);
      if (integralName == null) {
        break missingId;
      }

      id = R.id.integralScore;
      TextView integralScore = rootView.findViewById(id);
      if (integralScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; that error
      // replaces the missing-view message.
      return new ItemIntegralBinding((ConstraintLayout) rootView, integralAvatar, integralGo,
          integralName, integralScore);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/integralGo. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
