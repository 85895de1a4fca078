/*
 * Binds the tag-post activity layout to ten typed child views plus its LinearLayout root. inflate
 * creates the tree from the layout resource and delegates to bind. bind looks up each view by id
 * and either builds the binding through the private constructor or throws, naming the first
 * missing id. tagPostMenuShadow and tagShadow are plain View references, so any View subclass
 * under those ids satisfies them.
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

public final class ActivityTagPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tagPostBar;

  @NonNull
  public final LinearLayout tagPostMenu;

  @NonNull
  public final View tagPostMenuShadow;

  @NonNull
  public final ConstraintLayout tagPostRoot;

  @NonNull
  public final MagicIndicator tagPostTab;

  @NonNull
  public final LinearLayout tagPostTabRoot;

  @NonNull
  public final LinearLayout tagPostTagRoot;

  @NonNull
  public final RecyclerView tagPostTagRv;

  @NonNull
  public final ViewPager2 tagPostVp;

  @NonNull
  public final View tagShadow;

  private ActivityTagPostBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tagPostBar,
      @NonNull LinearLayout tagPostMenu, @NonNull View tagPostMenuShadow,
      @NonNull ConstraintLayout tagPostRoot, @NonNull MagicIndicator tagPostTab,
      @NonNull LinearLayout tagPostTabRoot, @NonNull LinearLayout tagPostTagRoot,
      @NonNull RecyclerView tagPostTagRv, @NonNull ViewPager2 tagPostVp, @NonNull View tagShadow) {
    this.rootView = rootView;
    this.tagPostBar = tagPostBar;
    this.tagPostMenu = tagPostMenu;
    this.tagPostMenuShadow = tagPostMenuShadow;
    this.tagPostRoot = tagPostRoot;
    this.tagPostTab = tagPostTab;
    this.tagPostTabRoot = tagPostTabRoot;
    this.tagPostTagRoot = tagPostTagRoot;
    this.tagPostTagRv = tagPostTagRv;
    this.tagPostVp = tagPostVp;
    this.tagShadow = tagShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params while attachToRoot false defers attaching; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tag_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws with the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTagPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and id holds the first view not found when the block is exited;
    // for example, if the ViewPager2 is absent, eight views were found and the message names
    // tagPostVp.
    missingId: {
      id = R.id.tagPostBar;
      TitleBar tagPostBar = rootView.findViewById(id);
      if (tagPostBar == null) {
        break missingId;
      }

      id = R.id.tagPostMenu;
      LinearLayout tagPostMenu = rootView.findViewById(id);
      if (tagPostMenu == null) {
        break missingId;
      }

      id = R.id.tagPostMenuShadow;
      View tagPostMenuShadow = rootView.findViewById(id);
      if (tagPostMenuShadow == null) {
        break missingId;
      }

      id = R.id.tagPostRoot;
      ConstraintLayout tagPostRoot = rootView.findViewById(id);
      if (tagPostRoot == null) {
        break missingId;
      }

      id = R.id.tagPostTab;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      MagicIndicator tagPostTab = rootView.findViewById(id);
      if (tagPostTab == null) {
        break missingId;
      }

      id = R.id.tagPostTabRoot;
      LinearLayout tagPostTabRoot = rootView.findViewById(id);
      if (tagPostTabRoot == null) {
        break missingId;
      }

      id = R.id.tagPostTagRoot;
      LinearLayout tagPostTagRoot = rootView.findViewById(id);
      if (tagPostTagRoot == null) {
        break missingId;
      }

      id = R.id.tagPostTagRv;
      RecyclerView tagPostTagRv = rootView.findViewById(id);
      if (tagPostTagRv == null) {
        break missingId;
      }

      id = R.id.tagPostVp;
      ViewPager2 tagPostVp = rootView.findViewById(id);
      if (tagPostVp == null) {
        break missingId;
      }

      id = R.id.tagShadow;
      View tagShadow = rootView.findViewById(id);
      if (tagShadow == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityTagPostBinding((LinearLayout) rootView, tagPostBar, tagPostMenu,
          tagPostMenuShadow, tagPostRoot, tagPostTab, tagPostTabRoot, tagPostTagRoot, tagPostTagRv,
          tagPostVp, tagShadow);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception
    // identifies the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
