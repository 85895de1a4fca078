/*
 * Gives typed access to ten views of the activity_channel layout: a TitleBar, a MagicIndicator, a
 * ViewPager2, a RecyclerView, a ConstraintLayout, three LinearLayouts and two plain Views. Callers
 * get an instance from inflate, which inflates the layout and passes its root to bind, or from
 * bind on an existing tree. bind builds the instance only when all ten IDs resolve, and getRoot
 * then returns the LinearLayout root.
 */
package com.zalreren.common.databinding;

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
import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityChannelBinding implements ViewBinding {
  /**
   * Distinct from channelRoot: this is the top view of the tree, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar channelBar;

  @NonNull
  public final LinearLayout channelMenu;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View channelMenuShadow;

  @NonNull
  public final ConstraintLayout channelRoot;

  @NonNull
  public final MagicIndicator channelTab;

  @NonNull
  public final LinearLayout channelTabRoot;

  @NonNull
  public final RecyclerView channelTagRv;

  @NonNull
  public final ViewPager2 channelVp;

  @NonNull
  public final LinearLayout tagRoot;

  @NonNull
  public final View tagShadow;

  /**
   * Only bind calls this private constructor, after a null check on each of the ten views.
   */
  private ActivityChannelBinding(@NonNull LinearLayout rootView, @NonNull TitleBar channelBar,
      @NonNull LinearLayout channelMenu, @NonNull View channelMenuShadow,
      @NonNull ConstraintLayout channelRoot, @NonNull MagicIndicator channelTab,
      @NonNull LinearLayout channelTabRoot, @NonNull RecyclerView channelTagRv,
      @NonNull ViewPager2 channelVp, @NonNull LinearLayout tagRoot, @NonNull View tagShadow) {
    this.root = rootView;
    this.channelBar = channelBar;
    this.channelMenu = channelMenu;
    this.channelMenuShadow = channelMenuShadow;
    this.channelRoot = channelRoot;
    this.channelTab = channelTab;
    this.channelTabRoot = channelTabRoot;
    this.channelTagRv = channelTagRv;
    this.channelVp = channelVp;
    this.tagRoot = tagRoot;
    this.tagShadow = tagShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false because, with a parent, inflating attached would return the
    // parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Each step sets id, looks it up and breaks on null,
    // so control reaches the throw with id naming the first absent view. For example, if
    // channelTab is missing, id is R.id.channelTab after four earlier lookups succeeded.
    missingId: {
      id = R.id.channelBar;
      TitleBar channelBar = rootView.findViewById(id);
      if (channelBar == null) {
        break missingId;
      }

      id = R.id.channelMenu;
      // findViewById is generic, so a view found under this ID but of an incompatible class throws
      // ClassCastException on assignment rather than breaking out. The two plain View fields can
      // never fail that way.
      LinearLayout channelMenu = rootView.findViewById(id);
      if (channelMenu == null) {
        break missingId;
      }

      id = R.id.channelMenuShadow;
      View channelMenuShadow = rootView.findViewById(id);
      if (channelMenuShadow == null) {
        break missingId;
      }

      id = R.id.channelRoot;
      ConstraintLayout channelRoot = rootView.findViewById(id);
      if (channelRoot == null) {
        break missingId;
      }

      id = R.id.channelTab;
      MagicIndicator channelTab = rootView.findViewById(id);
      if (channelTab == null) {
        break missingId;
      }

      id = R.id.channelTabRoot;
      LinearLayout channelTabRoot = rootView.findViewById(id);
      if (channelTabRoot == null) {
        break missingId;
      }

      id = R.id.channelTagRv;
      RecyclerView channelTagRv = rootView.findViewById(id);
      if (channelTagRv == null) {
        break missingId;
      }

      id = R.id.channelVp;
      ViewPager2 channelVp = rootView.findViewById(id);
      if (channelVp == null) {
        break missingId;
      }

      id = R.id.tagRoot;
      LinearLayout tagRoot = rootView.findViewById(id);
      if (tagRoot == null) {
        break missingId;
      }

      id = R.id.tagShadow;
      View tagShadow = rootView.findViewById(id);
      if (tagShadow == null) {
        break missingId;
      }

      return new ActivityChannelBinding((LinearLayout) rootView, channelBar, channelMenu,
          channelMenuShadow, channelRoot, channelTab, channelTabRoot, channelTagRv, channelVp,
          tagRoot, tagShadow);
    }
    // Runs only after a break; the message carries the resource name, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
