/*
 * Wraps the inflated fragment_main_tweet layout, whose root is a CoordinatorLayout, and keeps
 * direct references to ten of its views so callers skip repeated lookups. Both inflate overloads
 * inflate the layout and hand its root to bind. bind can also run on a view tree inflated
 * elsewhere. It resolves each child by id, checks each one for null, and only then builds the
 * object through the private constructor. The fields are final and set once, so a binding stays
 * tied to the tree it was bound from.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainTweetBinding implements ViewBinding {
  /**
   * Same object as mainTweetRoot, returned by getRoot as the ViewBinding root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout mainTweetMenu;

  @NonNull
  public final View mainTweetMenuShadow;

  @NonNull
  public final FloatingActionButton mainTweetPublish;

  /**
   * Holds the root view itself. bind takes it by a cast rather than an id lookup, so no missing-id
   * check applies to it.
   */
  @NonNull
  public final CoordinatorLayout mainTweetRoot;

  @NonNull
  public final MagicIndicator mainTweetTab;

  @NonNull
  public final LinearLayout mainTweetTabRoot;

  @NonNull
  public final LinearLayout mainTweetTagRoot;

  @NonNull
  public final RecyclerView mainTweetTagRv;

  @NonNull
  public final View mainTweetTagShadow;

  @NonNull
  public final ViewPager2 mainTweetVp;

  private FragmentMainTweetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout mainTweetMenu, @NonNull View mainTweetMenuShadow,
      @NonNull FloatingActionButton mainTweetPublish, @NonNull CoordinatorLayout mainTweetRoot,
      @NonNull MagicIndicator mainTweetTab, @NonNull LinearLayout mainTweetTabRoot,
      @NonNull LinearLayout mainTweetTagRoot, @NonNull RecyclerView mainTweetTagRv,
      @NonNull View mainTweetTagShadow, @NonNull ViewPager2 mainTweetVp) {
    this.rootView = rootView;
    this.mainTweetMenu = mainTweetMenu;
    this.mainTweetMenuShadow = mainTweetMenuShadow;
    this.mainTweetPublish = mainTweetPublish;
    this.mainTweetRoot = mainTweetRoot;
    this.mainTweetTab = mainTweetTab;
    this.mainTweetTabRoot = mainTweetTabRoot;
    this.mainTweetTagRoot = mainTweetTagRoot;
    this.mainTweetTagRv = mainTweetTagRv;
    this.mainTweetTagShadow = mainTweetTagShadow;
    this.mainTweetVp = mainTweetVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTweetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's XML layout params are not applied and the
    // caller must add the view to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params and the return value
    // is always the layout's own root, never parent. Attaching happens below, and when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_main_tweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTweetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if mainTweetMenu and mainTweetMenuShadow are found but mainTweetPublish is not, the
    // block exits with id equal to R.id.mainTweetPublish, and the later views are never looked up.
    missingId: {
      id = R.id.mainTweetMenu;
      LinearLayout mainTweetMenu = rootView.findViewById(id);
      if (mainTweetMenu == null) {
        break missingId;
      }

      id = R.id.mainTweetMenuShadow;
      View mainTweetMenuShadow = rootView.findViewById(id);
      if (mainTweetMenuShadow == null) {
        break missingId;
      }

      id = R.id.mainTweetPublish;
      FloatingActionButton mainTweetPublish = rootView.findViewById(id);
      if (mainTweetPublish == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a CoordinatorLayout. Because
      // it runs after the first three lookups, a missing menu view is reported before a wrong root
      // type.
      CoordinatorLayout mainTweetRoot = (CoordinatorLayout) rootView;

      id = R.id.mainTweetTab;
      MagicIndicator mainTweetTab = rootView.findViewById(id);
      if (mainTweetTab == null) {
        break missingId;
      }

      id = R.id.mainTweetTabRoot;
      LinearLayout mainTweetTabRoot = rootView.findViewById(id);
      if (mainTweetTabRoot == null) {
        break missingId;
      }

      id = R.id.mainTweetTagRoot;
      LinearLayout mainTweetTagRoot = rootView.findViewById(id);
      if (mainTweetTagRoot == null) {
        break missingId;
      }

      id = R.id.mainTweetTagRv;
      RecyclerView mainTweetTagRv = rootView.findViewById(id);
      if (mainTweetTagRv == null) {
        break missingId;
      }

      id = R.id.mainTweetTagShadow;
      View mainTweetTagShadow = rootView.findViewById(id);
      if (mainTweetTagShadow == null) {
        break missingId;
      }

      id = R.id.mainTweetVp;
      ViewPager2 mainTweetVp = rootView.findViewById(id);
      if (mainTweetVp == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. rootView is passed twice, as the
      // root and as mainTweetRoot.
      return new FragmentMainTweetBinding((CoordinatorLayout) rootView, mainTweetMenu,
          mainTweetMenuShadow, mainTweetPublish, mainTweetRoot, mainTweetTab, mainTweetTabRoot,
          mainTweetTagRoot, mainTweetTagRv, mainTweetTagShadow, mainTweetVp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id has no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as an exception, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
