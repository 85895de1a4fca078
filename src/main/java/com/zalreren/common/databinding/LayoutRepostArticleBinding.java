/*
 * Binds the repost article layout: a name text, content text, image and title text found by id,
 * plus the LinearLayout root exposed again as realRoot. inflate builds the tree and passes it to
 * bind, which returns a binding only when all four children exist and otherwise throws naming the
 * first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class LayoutRepostArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout realRoot;

  @NonNull
  public final TextView title;

  private LayoutRepostArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView content, @NonNull ImageView image, @NonNull LinearLayout realRoot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.name = name;
    this.content = content;
    this.image = image;
    this.realRoot = realRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepostArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. It must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_repost_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepostArticleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If content and title are both missing, the message names
    // repostArticleRealContent, since content is checked first.
    missingId: {
      id = R.id.repostArticleName;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.repostArticleRealContent;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.repostArticleRealImg;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // realRoot is cast before the title lookup. A root that is not a LinearLayout therefore
      // throws ClassCastException even when the title view is also missing.
      LinearLayout realRoot = (LinearLayout) rootView;

      id = R.id.repostArticleRealTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutRepostArticleBinding((LinearLayout) rootView, name, content, image, realRoot,
          title);
    }
    // The message uses the full resource name returned by getResourceName for whichever id ended
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
