/*
 * Binds the item_article_first_type layout, a LinearLayout root holding an ImageView and a
 * TextView. inflate creates the tree and passes its root to bind. bind finds the two child views
 * by id and throws if either is absent. articleFirstTypeLl is not looked up: it is the root view
 * itself.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

public final class ItemArticleFirstTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleFirstTypeIv;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root. Changes made
   * through either field affect the same view.
   */
  @NonNull
  public final LinearLayout articleFirstTypeLl;

  @NonNull
  public final TextView articleFirstTypeTv;

  private ItemArticleFirstTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleFirstTypeIv, @NonNull LinearLayout articleFirstTypeLl,
      @NonNull TextView articleFirstTypeTv) {
    this.rootView = rootView;
    this.articleFirstTypeIv = articleFirstTypeIv;
    this.articleFirstTypeLl = articleFirstTypeLl;
    this.articleFirstTypeTv = articleFirstTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleFirstTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only when attachToParent is true. In
   * that case parent must be non-null.
   */
  @NonNull
  public static ItemArticleFirstTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_first_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleFirstTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The image view is resolved first. When both children are missing, the exception names
      // articleFirstTypeIv.
      id = R.id.articleFirstTypeIv;
      ImageView articleFirstTypeIv = rootView.findViewById(id);
      if (articleFirstTypeIv == null) {
        break missingId;
      }

      // Taken straight from the root instead of by id lookup, so this step can never fail. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout articleFirstTypeLl = (LinearLayout) rootView;

      id = R.id.articleFirstTypeTv;
      TextView articleFirstTypeTv = rootView.findViewById(id);
      if (articleFirstTypeTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as articleFirstTypeLl.
      return new ItemArticleFirstTypeBinding((LinearLayout) rootView, articleFirstTypeIv,
          articleFirstTypeLl, articleFirstTypeTv);
    }
    // Builds the error from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
