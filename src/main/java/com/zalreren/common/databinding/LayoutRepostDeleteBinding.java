/*
 * Binds the layout shown for a deleted repost: a LinearLayout root, exposed both through getRoot()
 * and as realRoot, and a single title text found by id. inflate builds the tree and hands it to
 * bind, which throws if the title view is absent.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class LayoutRepostDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout realRoot;

  @NonNull
  public final TextView title;

  private LayoutRepostDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout realRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.realRoot = realRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepostDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepostDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_repost_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepostDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout fails with ClassCastException
      // before the title is ever looked up.
      LinearLayout realRoot = (LinearLayout) rootView;

      // The title is the only child looked up. If it is absent, the break leaves id set to
      // repostDeleteRealTitle for the exception message.
      id = R.id.repostDeleteRealTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutRepostDeleteBinding((LinearLayout) rootView, realRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
