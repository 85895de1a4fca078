/*
 * Binds the item_recommend_guide layout, whose root is a CardView holding an ImageView. Inflation
 * ends in bind, which looks up only the image by id. The recommendGuideRoot field is the root view
 * itself, so the binding exposes the same CardView through both getRoot and that field.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.home.R;

public final class ItemRecommendGuideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView recommendGuideImg;

  /**
   * Same object as rootView, not a separate child, so a state change made through one reference is
   * seen through the other.
   */
  @NonNull
  public final CardView recommendGuideRoot;

  private ItemRecommendGuideBinding(@NonNull CardView rootView,
      @NonNull ImageView recommendGuideImg, @NonNull CardView recommendGuideRoot) {
    this.rootView = rootView;
    this.recommendGuideImg = recommendGuideImg;
    this.recommendGuideRoot = recommendGuideRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemRecommendGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGuideBinding bind(@NonNull View rootView) {
    // id keeps the looked-up id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.recommendGuideImg;
      ImageView recommendGuideImg = rootView.findViewById(id);
      if (recommendGuideImg == null) {
        break missingId;
      }

      // Taken by casting the root instead of by findViewById, so no id check runs for it; a root
      // that is not a CardView throws ClassCastException here.
      CardView recommendGuideRoot = (CardView) rootView;

      return new ItemRecommendGuideBinding((CardView) rootView, recommendGuideImg,
          recommendGuideRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
