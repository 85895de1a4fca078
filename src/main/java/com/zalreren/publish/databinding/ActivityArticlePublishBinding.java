/*
 * Binds the article editor screen's layout to typed fields. inflate turns the
 * activity_article_publish layout into a view tree, and bind finds the bottom menu, the included
 * toolbar and the rich editor inside it. The returned object holds the root and those three
 * references, all fixed at construction. If any view is absent, bind throws instead of returning a
 * partly filled object.
 */
package com.zalreren.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.publish.R;

import me.jingbin.richeditor.bottomlayout.LuBottomMenu;
import me.jingbin.richeditor.editrichview.SimpleRichEditor;

public final class ActivityArticlePublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LuBottomMenu luBottomMenu;

  /**
   * Holds the included toolbar as its own binding object rather than a bare view, so callers reach
   * the toolbar's child views through it.
   */
  @NonNull
  public final CommonPublishToolbarBinding publishArticleBar;

  @NonNull
  public final SimpleRichEditor richEdit;

  private ActivityArticlePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LuBottomMenu luBottomMenu, @NonNull CommonPublishToolbarBinding publishArticleBar,
      @NonNull SimpleRichEditor richEdit) {
    this.rootView = rootView;
    this.luBottomMenu = luBottomMenu;
    this.publishArticleBar = publishArticleBar;
    this.richEdit = richEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The add happens just below, so parent may be null only when attachToParent is
    // false; otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_article_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // report, with id still naming the lookup that failed.
    missingId: {
      id = R.id.luBottomMenu;
      LuBottomMenu luBottomMenu = rootView.findViewById(id);
      if (luBottomMenu == null) {
        break missingId;
      }

      id = R.id.publishArticleBar;
      View publishArticleBar = rootView.findViewById(id);
      if (publishArticleBar == null) {
        break missingId;
      }
      CommonPublishToolbarBinding binding_publishArticleBar = CommonPublishToolbarBinding.bind(publishArticleBar);

      id = R.id.richEdit;
      SimpleRichEditor richEdit = rootView.findViewById(id);
      if (richEdit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityArticlePublishBinding((ConstraintLayout) rootView, luBottomMenu,
          binding_publishArticleBar, richEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
