/*
 * Gives typed, null-checked access to the views of the activity_discover_post layout. inflate
 * builds the tree from that layout and hands its root to bind, and bind can also be called on an
 * existing tree. bind looks up ten ids in order. Only when all are found does it pass them, with
 * the root cast to LinearLayout, to the private constructor, which stores them in final fields.
 * The first missing id raises a NullPointerException that names it.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.discover.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDiscoverPostBinding implements ViewBinding {
  /**
   * The tree root, cast to LinearLayout in bind and read only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar discoverPostBar;

  @NonNull
  public final LinearLayout discoverPostMenu;

  /**
   * This field and discoverTagShadow are declared as plain View, so they offer only base View
   * calls without a cast.
   */
  @NonNull
  public final View discoverPostMenuShadow;

  @NonNull
  public final ConstraintLayout discoverPostRoot;

  @NonNull
  public final MagicIndicator discoverPostTab;

  @NonNull
  public final LinearLayout discoverPostTabRoot;

  @NonNull
  public final ViewPager2 discoverPostVp;

  @NonNull
  public final LinearLayout discoverTagRoot;

  @NonNull
  public final RecyclerView discoverTagRv;

  @NonNull
  public final View discoverTagShadow;

  /**
   * Private so that instances come only from bind, which checks every argument for null first.
   * Arguments match by position and several share a type, so reordering the call in bind would
   * compile yet mix up fields.
   */
  private ActivityDiscoverPostBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar discoverPostBar, @NonNull LinearLayout discoverPostMenu,
      @NonNull View discoverPostMenuShadow, @NonNull ConstraintLayout discoverPostRoot,
      @NonNull MagicIndicator discoverPostTab, @NonNull LinearLayout discoverPostTabRoot,
      @NonNull ViewPager2 discoverPostVp, @NonNull LinearLayout discoverTagRoot,
      @NonNull RecyclerView discoverTagRv, @NonNull View discoverTagShadow) {
    this.rootView = rootView;
    this.discoverPostBar = discoverPostBar;
    this.discoverPostMenu = discoverPostMenu;
    this.discoverPostMenuShadow = discoverPostMenuShadow;
    this.discoverPostRoot = discoverPostRoot;
    this.discoverPostTab = discoverPostTab;
    this.discoverPostTabRoot = discoverPostTabRoot;
    this.discoverPostVp = discoverPostVp;
    this.discoverTagRoot = discoverTagRoot;
    this.discoverTagRv = discoverTagRv;
    this.discoverTagShadow = discoverTagShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root for bind, while a
    // given parent still supplies layout params. Adding to the parent is done next by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_discover_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverPostBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the miss. For example, if
      // discoverPostBar and discoverPostMenu are found but discoverPostMenuShadow is not, the
      // message names discoverPostMenuShadow.
      id = R.id.discoverPostBar;
      TitleBar discoverPostBar = rootView.findViewById(id);
      if (discoverPostBar == null) {
        break missingId;
      }

      id = R.id.discoverPostMenu;
      LinearLayout discoverPostMenu = rootView.findViewById(id);
      if (discoverPostMenu == null) {
        break missingId;
      }

      id = R.id.discoverPostMenuShadow;
      View discoverPostMenuShadow = rootView.findViewById(id);
      if (discoverPostMenuShadow == null) {
        break missingId;
      }

      id = R.id.discoverPostRoot;
      ConstraintLayout discoverPostRoot = rootView.findViewById(id);
      if (discoverPostRoot == null) {
        break missingId;
      }

      id = R.id.discoverPostTab;
      MagicIndicator discoverPostTab = rootView.findViewById(id);
      if (discoverPostTab == null) {
        break missingId;
      }

      id = R.id.discoverPostTabRoot;
      LinearLayout discoverPostTabRoot = rootView.findViewById(id);
      if (discoverPostTabRoot == null) {
        break missingId;
      }

      id = R.id.discoverPostVp;
      ViewPager2 discoverPostVp = rootView.findViewById(id);
      if (discoverPostVp == null) {
        break missingId;
      }

      id = R.id.discoverTagRoot;
      LinearLayout discoverTagRoot = rootView.findViewById(id);
      if (discoverTagRoot == null) {
        break missingId;
      }

      id = R.id.discoverTagRv;
      RecyclerView discoverTagRv = rootView.findViewById(id);
      if (discoverTagRv == null) {
        break missingId;
      }

      id = R.id.discoverTagShadow;
      View discoverTagShadow = rootView.findViewById(id);
      if (discoverTagShadow == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityDiscoverPostBinding((LinearLayout) rootView, discoverPostBar,
          discoverPostMenu, discoverPostMenuShadow, discoverPostRoot, discoverPostTab,
          discoverPostTabRoot, discoverPostVp, discoverTagRoot, discoverTagRv, discoverTagShadow);
    }
    // getResourceName gives the readable package:type/entry name for the failing id; nothing is
    // returned or stored on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
