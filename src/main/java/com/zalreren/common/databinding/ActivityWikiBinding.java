/*
 * Binds the three children of the activity_wiki layout, rooted at a LinearLayout, to typed fields.
 * inflate builds the tree and passes the root to bind. bind looks up wikiBar, wikiTab and wikiVp
 * in that order and builds the binding only if all three are found; the first missing one is named
 * in a NullPointerException.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityWikiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar wikiBar;

  @NonNull
  public final MagicIndicator wikiTab;

  @NonNull
  public final ViewPager2 wikiVp;

  /**
   * Private, so a binding can only come from bind, after all three views have been checked for
   * null.
   */
  private ActivityWikiBinding(@NonNull LinearLayout rootView, @NonNull TitleBar wikiBar,
      @NonNull MagicIndicator wikiTab, @NonNull ViewPager2 wikiVp) {
    this.rootView = rootView;
    this.wikiBar = wikiBar;
    this.wikiTab = wikiTab;
    this.wikiVp = wikiVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; parent only supplies layout
    // params, and the root is added to it below when requested.
    View root = inflater.inflate(R.layout.activity_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWikiBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view is reported by its resource name.
    int id;
    // If wikiTab is missing, id is left as R.id.wikiTab, the lookup of wikiVp never runs, and the
    // message names wikiTab.
    missingId: {
      id = R.id.wikiBar;
      TitleBar wikiBar = rootView.findViewById(id);
      if (wikiBar == null) {
        break missingId;
      }

      id = R.id.wikiTab;
      MagicIndicator wikiTab = rootView.findViewById(id);
      if (wikiTab == null) {
        break missingId;
      }

      id = R.id.wikiVp;
      ViewPager2 wikiVp = rootView.findViewById(id);
      if (wikiVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityWikiBinding((LinearLayout) rootView, wikiBar, wikiTab, wikiVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
