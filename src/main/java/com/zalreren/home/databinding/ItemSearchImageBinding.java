package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.home.R;
import com.zalreren.pethelper.view.image.RoundRectImageView;

import java.util.Objects;

/**
 * View binding for the layout {@code R.layout.item_search_image}.
 */
@SuppressWarnings("unused")
public final class ItemSearchImageBinding implements ViewBinding {
  @NonNull
  private final RoundRectImageView rootView;

  @NonNull
  public final RoundRectImageView searchImage;

  private ItemSearchImageBinding(@NonNull RoundRectImageView rootView,
      @NonNull RoundRectImageView searchImage) {
    this.rootView = rootView;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public RoundRectImageView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.item_search_image} without a parent.
   */
  @NonNull
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.item_search_image}, adding it to {@code parent} if requested.
   */
  @NonNull
  public static ItemSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view; adding happens below only on request.
    View root = inflater.inflate(R.layout.item_search_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView}.
   */
  @NonNull
  public static ItemSearchImageBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the image view.
    RoundRectImageView searchImage = (RoundRectImageView) rootView;

    // Both fields hold the same object. A root of any other type fails with ClassCastException at
    // the first cast.
    return new ItemSearchImageBinding((RoundRectImageView) rootView, searchImage);
  }
}
