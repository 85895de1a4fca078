/*
 * Binds the item_science_guide layout, whose root is a LinearLayout, to six typed view fields.
 * inflate builds the tree and passes its root to bind. bind looks up each child by id in field
 * order and builds the instance only when all six are found. Otherwise it throws
 * NullPointerException with the resource name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemScienceGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object bind received, cast to LinearLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout scienceGuideAll;

  @NonNull
  public final TextView scienceGuideAllTv;

  @NonNull
  public final TextView scienceGuideContent;

  @NonNull
  public final ImageView scienceGuideImg;

  @NonNull
  public final LinearLayout scienceGuideLl;

  @NonNull
  public final TextView scienceGuideTitle;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private ItemScienceGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout scienceGuideAll, @NonNull TextView scienceGuideAllTv,
      @NonNull TextView scienceGuideContent, @NonNull ImageView scienceGuideImg,
      @NonNull LinearLayout scienceGuideLl, @NonNull TextView scienceGuideTitle) {
    this.root = rootView;
    this.scienceGuideAll = scienceGuideAll;
    this.scienceGuideAllTv = scienceGuideAllTv;
    this.scienceGuideContent = scienceGuideContent;
    this.scienceGuideImg = scienceGuideImg;
    this.scienceGuideLl = scienceGuideLl;
    this.scienceGuideTitle = scienceGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemScienceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // addView then attaches the root itself, so the returned binding always wraps the layout root.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_science_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // For example, if scienceGuideContent is missing, id equals R.id.scienceGuideContent at the
    // break. scienceGuideImg, scienceGuideLl and scienceGuideTitle are never looked up.
    missingId: {
      id = R.id.scienceGuideAll;
      ConstraintLayout scienceGuideAll = rootView.findViewById(id);
      if (scienceGuideAll == null) {
        break missingId;
      }

      id = R.id.scienceGuideAllTv;
      TextView scienceGuideAllTv = rootView.findViewById(id);
      if (scienceGuideAllTv == null) {
        break missingId;
      }

      id = R.id.scienceGuideContent;
      TextView scienceGuideContent = rootView.findViewById(id);
      if (scienceGuideContent == null) {
        break missingId;
      }

      id = R.id.scienceGuideImg;
      ImageView scienceGuideImg = rootView.findViewById(id);
      if (scienceGuideImg == null) {
        break missingId;
      }

      id = R.id.scienceGuideLl;
      LinearLayout scienceGuideLl = rootView.findViewById(id);
      if (scienceGuideLl == null) {
        break missingId;
      }

      id = R.id.scienceGuideTitle;
      TextView scienceGuideTitle = rootView.findViewById(id);
      if (scienceGuideTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new ItemScienceGuideBinding((LinearLayout) rootView, scienceGuideAll, scienceGuideAllTv,
          scienceGuideContent, scienceGuideImg, scienceGuideLl, scienceGuideTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view
    // and no other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
