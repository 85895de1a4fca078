/*
 * Binds the head_home_group layout, whose LinearLayout root holds ten required views: two
 * ImageViews, two ConstraintLayouts, three LinearLayouts, two RecyclerViews and a TextView. They
 * form parallel groups named Att and Hot, each with an all-root, a root and a RecyclerView, plus a
 * separate no-login root. Either inflate overload creates the tree and calls bind, which looks up
 * all ten ids in order and throws naming the first absent one. Only after that does bind build the
 * final, fully populated binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class HeadHomeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numeric suffixes only tell the two ImageViews apart. Each is resolved by its own id, so
   * swapping the ids in the layout changes which field points where.
   */
  @NonNull
  public final ImageView homeGroupArrow1;

  @NonNull
  public final ImageView homeGroupArrow2;

  @NonNull
  public final ConstraintLayout homeGroupAttAllRoot;

  @NonNull
  public final LinearLayout homeGroupAttRoot;

  @NonNull
  public final RecyclerView homeGroupAttRv;

  @NonNull
  public final ConstraintLayout homeGroupHotAllRoot;

  @NonNull
  public final LinearLayout homeGroupHotRoot;

  @NonNull
  public final RecyclerView homeGroupHotRv;

  @NonNull
  public final TextView homeGroupLogin;

  @NonNull
  public final LinearLayout homeGroupNoLoginRoot;

  /**
   * Arguments must stay in bind's lookup order. Several share a type, such as the three
   * LinearLayouts, so a swap would compile and bind the wrong view.
   */
  private HeadHomeGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeGroupArrow1, @NonNull ImageView homeGroupArrow2,
      @NonNull ConstraintLayout homeGroupAttAllRoot, @NonNull LinearLayout homeGroupAttRoot,
      @NonNull RecyclerView homeGroupAttRv, @NonNull ConstraintLayout homeGroupHotAllRoot,
      @NonNull LinearLayout homeGroupHotRoot, @NonNull RecyclerView homeGroupHotRv,
      @NonNull TextView homeGroupLogin, @NonNull LinearLayout homeGroupNoLoginRoot) {
    this.rootView = rootView;
    this.homeGroupArrow1 = homeGroupArrow1;
    this.homeGroupArrow2 = homeGroupArrow2;
    this.homeGroupAttAllRoot = homeGroupAttAllRoot;
    this.homeGroupAttRoot = homeGroupAttRoot;
    this.homeGroupAttRv = homeGroupAttRv;
    this.homeGroupHotAllRoot = homeGroupHotAllRoot;
    this.homeGroupHotRoot = homeGroupHotRoot;
    this.homeGroupHotRv = homeGroupHotRv;
    this.homeGroupLogin = homeGroupLogin;
    this.homeGroupNoLoginRoot = homeGroupNoLoginRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadHomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadHomeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.head_home_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadHomeGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before searching, so after a break id names the view that failed.
    // For example, if homeGroupHotRv is missing, the seven earlier lookups succeeded and the
    // message carries homeGroupHotRv's resource name.
    missingId: {
      id = R.id.homeGroupArrow1;
      ImageView homeGroupArrow1 = rootView.findViewById(id);
      if (homeGroupArrow1 == null) {
        break missingId;
      }

      id = R.id.homeGroupArrow2;
      ImageView homeGroupArrow2 = rootView.findViewById(id);
      if (homeGroupArrow2 == null) {
        break missingId;
      }

      id = R.id.homeGroupAttAllRoot;
      ConstraintLayout homeGroupAttAllRoot = rootView.findViewById(id);
      if (homeGroupAttAllRoot == null) {
        break missingId;
      }

      id = R.id.homeGroupAttRoot;
      LinearLayout homeGroupAttRoot = rootView.findViewById(id);
      if (homeGroupAttRoot == null) {
        break missingId;
      }

      id = R.id.homeGroupAttRv;
      RecyclerView homeGroupAttRv = rootView.findViewById(id);
      if (homeGroupAttRv == null) {
        break missingId;
      }

      id = R.id.homeGroupHotAllRoot;
      ConstraintLayout homeGroupHotAllRoot = rootView.findViewById(id);
      if (homeGroupHotAllRoot == null) {
        break missingId;
      }

      id = R.id.homeGroupHotRoot;
      LinearLayout homeGroupHotRoot = rootView.findViewById(id);
      if (homeGroupHotRoot == null) {
        break missingId;
      }

      id = R.id.homeGroupHotRv;
      RecyclerView homeGroupHotRv = rootView.findViewById(id);
      if (homeGroupHotRv == null) {
        break missingId;
      }

      id = R.id.homeGroupLogin;
      TextView homeGroupLogin = rootView.findViewById(id);
      if (homeGroupLogin == null) {
        break missingId;
      }

      id = R.id.homeGroupNoLoginRoot;
      LinearLayout homeGroupNoLoginRoot = rootView.findViewById(id);
      if (homeGroupNoLoginRoot == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root class throws ClassCastException
      // even when all ten children exist.
      return new HeadHomeGroupBinding((LinearLayout) rootView, homeGroupArrow1, homeGroupArrow2,
          homeGroupAttAllRoot, homeGroupAttRoot, homeGroupAttRv, homeGroupHotAllRoot,
          homeGroupHotRoot, homeGroupHotRv, homeGroupLogin, homeGroupNoLoginRoot);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
