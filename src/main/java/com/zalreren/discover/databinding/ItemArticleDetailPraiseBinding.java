/*
 * Binds one row of the item_article_detail_praise layout: a LinearLayout root containing a title
 * ImageView, a title TextView and a content TextView. inflate creates the row and sends it to
 * bind. bind resolves the three ids in order and either returns a binding holding them or throws
 * naming the first missing id.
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

public final class ItemArticleDetailPraiseBinding implements ViewBinding {
  /**
   * The row's root, kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articlePraiseContentTv;

  @NonNull
  public final ImageView articlePraiseTitleIv;

  @NonNull
  public final TextView articlePraiseTitleTv;

  /**
   * Only bind calls this constructor, so every stored view has already been checked for null.
   */
  private ItemArticleDetailPraiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articlePraiseContentTv, @NonNull ImageView articlePraiseTitleIv,
      @NonNull TextView articlePraiseTitleTv) {
    this.rootView = rootView;
    this.articlePraiseContentTv = articlePraiseContentTv;
    this.articlePraiseTitleIv = articlePraiseTitleIv;
    this.articlePraiseTitleTv = articlePraiseTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row root gets no parent-derived layout parameters.
   */
  @NonNull
  public static ItemArticleDetailPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root afterwards only on request. Passing true for
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ItemArticleDetailPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_detail_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDetailPraiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run content, then title image, then title text. If the content and title views are
      // both missing, the error names articlePraiseContentTv.
      id = R.id.articlePraiseContentTv;
      TextView articlePraiseContentTv = rootView.findViewById(id);
      if (articlePraiseContentTv == null) {
        break missingId;
      }

      id = R.id.articlePraiseTitleIv;
      ImageView articlePraiseTitleIv = rootView.findViewById(id);
      if (articlePraiseTitleIv == null) {
        break missingId;
      }

      id = R.id.articlePraiseTitleTv;
      TextView articlePraiseTitleTv = rootView.findViewById(id);
      if (articlePraiseTitleTv == null) {
        break missingId;
      }

      // The cast requires the passed view to be the row's LinearLayout root; another view type
      // raises ClassCastException.
      return new ItemArticleDetailPraiseBinding((LinearLayout) rootView, articlePraiseContentTv,
          articlePraiseTitleIv, articlePraiseTitleTv);
    }
    // The failing id is turned into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
