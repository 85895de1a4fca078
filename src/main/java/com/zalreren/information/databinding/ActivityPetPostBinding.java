/*
 * Gives typed, direct references to the views of the activity_pet_post layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind; bind looks up each
 * required child by id, throws on the first one absent, and otherwise passes all of them to the
 * private constructor. Unlike the other fields, petPostRoot is not searched for: bind takes it
 * from the root view itself, so petPostRoot and getRoot() return the same object. Every public
 * field of a returned instance is therefore non-null.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPetPostBinding implements ViewBinding {
  /**
   * Same object as petPostRoot, since bind fills both from the view it was given.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LinearLayout editPetInfoLl;

  @NonNull
  public final TextView petBirthday;

  @NonNull
  public final TextView petBreedName;

  @NonNull
  public final TextView petGender;

  @NonNull
  public final RecyclerView petInfoRv;

  @NonNull
  public final TextView petLikeNum;

  @NonNull
  public final AppBarLayout petPostAppBar;

  @NonNull
  public final CircleImageView petPostAvatar;

  @NonNull
  public final ImageView petPostBack;

  @NonNull
  public final ImageView petPostBadge;

  @NonNull
  public final ImageView petPostBanner;

  @NonNull
  public final Toolbar petPostBar;

  @NonNull
  public final TextView petPostName;

  @NonNull
  public final LinearLayout petPostNameRoot;

  @NonNull
  public final SmartRefreshLayout petPostRefresh;

  /**
   * Not searched by id: bind fills it from the root view itself, so it holds the layout's top
   * element whatever id that element carries.
   */
  @NonNull
  public final CoordinatorLayout petPostRoot;

  @NonNull
  public final LottieAnimationView petPostRua;

  @NonNull
  public final RecyclerView petPostRv;

  @NonNull
  public final TextView petPostTitle;

  @NonNull
  public final LinearLayout petRemindRoot;

  @NonNull
  public final RecyclerView petRemindRv;

  @NonNull
  public final CircleImageView petUserAvatar;

  @NonNull
  public final FloatingActionButton publishBtn;

  @NonNull
  public final CardView ruaBtn;

  /**
   * Private, so instances come only from bind; rootView and petPostRoot arrive as the same object,
   * and every argument is stored unchanged.
   */
  private ActivityPetPostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout editPetInfoLl, @NonNull TextView petBirthday,
      @NonNull TextView petBreedName, @NonNull TextView petGender,
      @NonNull RecyclerView petInfoRv, @NonNull TextView petLikeNum,
      @NonNull AppBarLayout petPostAppBar, @NonNull CircleImageView petPostAvatar,
      @NonNull ImageView petPostBack, @NonNull ImageView petPostBadge,
      @NonNull ImageView petPostBanner, @NonNull Toolbar petPostBar, @NonNull TextView petPostName,
      @NonNull LinearLayout petPostNameRoot, @NonNull SmartRefreshLayout petPostRefresh,
      @NonNull CoordinatorLayout petPostRoot, @NonNull LottieAnimationView petPostRua,
      @NonNull RecyclerView petPostRv, @NonNull TextView petPostTitle,
      @NonNull LinearLayout petRemindRoot, @NonNull RecyclerView petRemindRv,
      @NonNull CircleImageView petUserAvatar, @NonNull FloatingActionButton publishBtn,
      @NonNull CardView ruaBtn) {
    this.root = rootView;
    this.editPetInfoLl = editPetInfoLl;
    this.petBirthday = petBirthday;
    this.petBreedName = petBreedName;
    this.petGender = petGender;
    this.petInfoRv = petInfoRv;
    this.petLikeNum = petLikeNum;
    this.petPostAppBar = petPostAppBar;
    this.petPostAvatar = petPostAvatar;
    this.petPostBack = petPostBack;
    this.petPostBadge = petPostBadge;
    this.petPostBanner = petPostBanner;
    this.petPostBar = petPostBar;
    this.petPostName = petPostName;
    this.petPostNameRoot = petPostNameRoot;
    this.petPostRefresh = petPostRefresh;
    this.petPostRoot = petPostRoot;
    this.petPostRua = petPostRua;
    this.petPostRv = petPostRv;
    this.petPostTitle = petPostTitle;
    this.petRemindRoot = petRemindRoot;
    this.petRemindRv = petRemindRv;
    this.petUserAvatar = petUserAvatar;
    this.publishBtn = publishBtn;
    this.ruaBtn = ruaBtn;
  }

  /**
   * Typed as CoordinatorLayout so callers can use coordinator features without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPetPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the root's layout parameters and inflate
    // returns the layout's own root; attaching through inflate would return parent instead, which
    // would then reach bind in place of this layout's root.
    View root = inflater.inflate(R.layout.activity_pet_post, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetPostBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A failed check breaks out of this labeled block with id left at the view that was not found;
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order, which decides the id named when several views are
      // missing: if both petPostBar and ruaBtn are absent, the message names petPostBar because it
      // is checked first.
      id = R.id.editPetInfoLl;
      LinearLayout editPetInfoLl = rootView.findViewById(id);
      if (editPetInfoLl == null) {
        break missingId;
      }

      id = R.id.petBirthday;
      TextView petBirthday = rootView.findViewById(id);
      if (petBirthday == null) {
        break missingId;
      }

      id = R.id.petBreedName;
      TextView petBreedName = rootView.findViewById(id);
      if (petBreedName == null) {
        break missingId;
      }

      id = R.id.petGender;
      TextView petGender = rootView.findViewById(id);
      if (petGender == null) {
        break missingId;
      }

      id = R.id.petInfoRv;
      RecyclerView petInfoRv = rootView.findViewById(id);
      if (petInfoRv == null) {
        break missingId;
      }

      id = R.id.petLikeNum;
      TextView petLikeNum = rootView.findViewById(id);
      if (petLikeNum == null) {
        break missingId;
      }

      id = R.id.petPostAppBar;
      AppBarLayout petPostAppBar = rootView.findViewById(id);
      if (petPostAppBar == null) {
        break missingId;
      }

      id = R.id.petPostAvatar;
      CircleImageView petPostAvatar = rootView.findViewById(id);
      if (petPostAvatar == null) {
        break missingId;
      }

      id = R.id.petPostBack;
      ImageView petPostBack = rootView.findViewById(id);
      if (petPostBack == null) {
        break missingId;
      }

      id = R.id.petPostBadge;
      ImageView petPostBadge = rootView.findViewById(id);
      if (petPostBadge == null) {
        break missingId;
      }

      id = R.id.petPostBanner;
      ImageView petPostBanner = rootView.findViewById(id);
      if (petPostBanner == null) {
        break missingId;
      }

      id = R.id.petPostBar;
      Toolbar petPostBar = rootView.findViewById(id);
      if (petPostBar == null) {
        break missingId;
      }

      id = R.id.petPostName;
      TextView petPostName = rootView.findViewById(id);
      if (petPostName == null) {
        break missingId;
      }

      id = R.id.petPostNameRoot;
      LinearLayout petPostNameRoot = rootView.findViewById(id);
      if (petPostNameRoot == null) {
        break missingId;
      }

      id = R.id.petPostRefresh;
      SmartRefreshLayout petPostRefresh = rootView.findViewById(id);
      if (petPostRefresh == null) {
        break missingId;
      }

      // The root itself serves as petPostRoot, with no id lookup and no null check. The cast runs
      // in the middle of the lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, even when later views such as petPostRua are also missing.
      CoordinatorLayout petPostRoot = (CoordinatorLayout) rootView;

      id = R.id.petPostRua;
      LottieAnimationView petPostRua = rootView.findViewById(id);
      if (petPostRua == null) {
        break missingId;
      }

      id = R.id.petPostRv;
      RecyclerView petPostRv = rootView.findViewById(id);
      if (petPostRv == null) {
        break missingId;
      }

      id = R.id.petPostTitle;
      TextView petPostTitle = rootView.findViewById(id);
      if (petPostTitle == null) {
        break missingId;
      }

      id = R.id.petRemindRoot;
      LinearLayout petRemindRoot = rootView.findViewById(id);
      if (petRemindRoot == null) {
        break missingId;
      }

      id = R.id.petRemindRv;
      RecyclerView petRemindRv = rootView.findViewById(id);
      if (petRemindRv == null) {
        break missingId;
      }

      id = R.id.petUserAvatar;
      CircleImageView petUserAvatar = rootView.findViewById(id);
      if (petUserAvatar == null) {
        break missingId;
      }

      id = R.id.publishBtn;
      FloatingActionButton publishBtn = rootView.findViewById(id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.ruaBtn;
      CardView ruaBtn = rootView.findViewById(id);
      if (ruaBtn == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one above and cannot fail once that one has
      // passed.
      return new ActivityPetPostBinding((CoordinatorLayout) rootView, editPetInfoLl, petBirthday,
          petBreedName, petGender, petInfoRv, petLikeNum, petPostAppBar, petPostAvatar,
          petPostBack, petPostBadge, petPostBanner, petPostBar, petPostName, petPostNameRoot,
          petPostRefresh, petPostRoot, petPostRua, petPostRv, petPostTitle, petRemindRoot,
          petRemindRv, petUserAvatar, publishBtn, ruaBtn);
    }
    // Reached only through a break, so id holds the resource id of the first missing view;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind and on both inflate
    // overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
