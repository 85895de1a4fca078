/*
 * Binds the item_feature_list layout, whose LinearLayout root holds two text views, a RecyclerView
 * and a ConstraintLayout. Either inflate overload inflates the layout and passes its root to bind,
 * which looks up four ids in turn and builds the binding from them. The first missing id stops
 * binding with an exception that names it.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class ItemFeatureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView postList;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Ids map to shorter names: featureNameMoreTv to moreText, featureNameTv to nameText, postRcv to
   * postList and titleCtl to titleLayout.
   */
  private ItemFeatureListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureNameMoreTv, @NonNull TextView featureNameTv,
      @NonNull RecyclerView postRcv, @NonNull ConstraintLayout titleCtl) {
    this.root = rootView;
    this.moreText = featureNameMoreTv;
    this.nameText = featureNameTv;
    this.postList = postRcv;
    this.titleLayout = titleCtl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated view, which bind needs as its root, while
    // the parent still provides layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_feature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.featureNameMoreTv;
      TextView featureNameMoreTv = rootView.findViewById(id);
      if (featureNameMoreTv == null) {
        break missingId;
      }

      id = R.id.featureNameTv;
      TextView featureNameTv = rootView.findViewById(id);
      if (featureNameTv == null) {
        break missingId;
      }

      id = R.id.postRcv;
      RecyclerView postRcv = rootView.findViewById(id);
      if (postRcv == null) {
        break missingId;
      }

      id = R.id.titleCtl;
      ConstraintLayout titleCtl = rootView.findViewById(id);
      if (titleCtl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemFeatureListBinding((LinearLayout) rootView, featureNameMoreTv, featureNameTv,
          postRcv, titleCtl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
