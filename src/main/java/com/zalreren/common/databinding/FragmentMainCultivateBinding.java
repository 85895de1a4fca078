/*
 * Inflates or wraps the fragment_main_cultivate layout, whose root is a CoordinatorLayout, and
 * keeps typed references to its app bar, banner, pet, guide, menu and tab views. Both inflate
 * overloads hand the inflated view to bind, which looks up every required id in one fixed
 * sequence. bind passes the results positionally to the private constructor, which stores each one
 * in a final field. If any lookup returns null, bind stops at once and throws NullPointerException
 * naming that id. Views later in the sequence are not searched, so only the first missing view is
 * reported.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalreren.common.R;
import com.zhpan.bannerview.BannerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainCultivateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * The fields from here through referenceWeightRoot come from clu-prefixed layout ids, for
   * example guideAll from cluGuideAll.
   */
  @NonNull
  public final LinearLayout guideAll;

  @NonNull
  public final ConstraintLayout guideTitleRoot;

  @NonNull
  public final TextView petPhase;

  @NonNull
  public final CardView petPhaseRoot;

  @NonNull
  public final TextView petPhaseTip;

  @NonNull
  public final LinearLayout phaseMore;

  @NonNull
  public final TextView referenceBeat;

  @NonNull
  public final LinearLayout referenceBeatRoot;

  @NonNull
  public final TextView referenceHeat;

  @NonNull
  public final LinearLayout referenceHeatRoot;

  @NonNull
  public final TextView referenceWeight;

  @NonNull
  public final LinearLayout referenceWeightRoot;

  /**
   * The fields from here on come from cul-prefixed ids, apart from setBirthday, which comes from
   * petCulSetBirthday.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final BannerViewPager banner;

  /**
   * Declared as a plain View, this lookup accepts a view of any class under culBannerRoot, so only
   * the View API is available through it.
   */
  @NonNull
  public final View bannerRoot;

  @NonNull
  public final ImageView barRank;

  @NonNull
  public final TextView barTip;

  /**
   * Filled from the culColl id.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingBar;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final RecyclerView guideRv;

  @NonNull
  public final RecyclerView menuRv;

  @NonNull
  public final TextView name;

  /**
   * noPetLayout, petLayout and unLoginLayout come from culNoPetLl, culPetLl and culUnLoginLl.
   */
  @NonNull
  public final LinearLayout noPetLayout;

  @NonNull
  public final ImageView petBadge;

  @NonNull
  public final TextView petDay;

  @NonNull
  public final TextView petInfo;

  @NonNull
  public final LinearLayout petLayout;

  @NonNull
  public final TextView petName;

  @NonNull
  public final RecyclerView petRv;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final LinearLayout unLoginLayout;

  /**
   * Filled from the culVp id.
   */
  @NonNull
  public final ConsecutiveViewPager2 viewPager;

  @NonNull
  public final TextView setBirthday;

  /**
   * All arguments are positional, and many share a type such as TextView or LinearLayout. Swapping
   * two of the same type in the call from bind still compiles but binds the wrong views, so the
   * parameter order and the call order must change together.
   */
  private FragmentMainCultivateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cluGuideAll, @NonNull ConstraintLayout cluGuideTitleRoot,
      @NonNull TextView cluPetPhase, @NonNull CardView cluPetPhaseRoot,
      @NonNull TextView cluPetPhaseTip, @NonNull LinearLayout cluPhaseMore,
      @NonNull TextView cluReferenceBeat, @NonNull LinearLayout cluReferenceBeatRoot,
      @NonNull TextView cluReferenceHeat, @NonNull LinearLayout cluReferenceHeatRoot,
      @NonNull TextView cluReferenceWeight, @NonNull LinearLayout cluReferenceWeightRoot,
      @NonNull AppBarLayout culAppBar, @NonNull CircleImageView culAvatar,
      @NonNull BannerViewPager culBanner, @NonNull View culBannerRoot, @NonNull ImageView culBarRank,
      @NonNull TextView culBarTip, @NonNull CollapsingToolbarLayout culColl,
      @NonNull ImageView culGuideIv, @NonNull RecyclerView culGuideRv,
      @NonNull RecyclerView culMenuRv, @NonNull TextView culName,
      @NonNull LinearLayout culNoPetLl, @NonNull ImageView culPetBadge,
      @NonNull TextView culPetDay, @NonNull TextView culPetInfo, @NonNull LinearLayout culPetLl,
      @NonNull TextView culPetName, @NonNull RecyclerView culPetRv, @NonNull MagicIndicator culTab,
      @NonNull Toolbar culToolBar, @NonNull LinearLayout culUnLoginLl,
      @NonNull ConsecutiveViewPager2 culVp, @NonNull TextView petCulSetBirthday) {
    this.root = rootView;
    this.guideAll = cluGuideAll;
    this.guideTitleRoot = cluGuideTitleRoot;
    this.petPhase = cluPetPhase;
    this.petPhaseRoot = cluPetPhaseRoot;
    this.petPhaseTip = cluPetPhaseTip;
    this.phaseMore = cluPhaseMore;
    this.referenceBeat = cluReferenceBeat;
    this.referenceBeatRoot = cluReferenceBeatRoot;
    this.referenceHeat = cluReferenceHeat;
    this.referenceHeatRoot = cluReferenceHeatRoot;
    this.referenceWeight = cluReferenceWeight;
    this.referenceWeightRoot = cluReferenceWeightRoot;
    this.appBar = culAppBar;
    this.avatar = culAvatar;
    this.banner = culBanner;
    this.bannerRoot = culBannerRoot;
    this.barRank = culBarRank;
    this.barTip = culBarTip;
    this.collapsingBar = culColl;
    this.guideIv = culGuideIv;
    this.guideRv = culGuideRv;
    this.menuRv = culMenuRv;
    this.name = culName;
    this.noPetLayout = culNoPetLl;
    this.petBadge = culPetBadge;
    this.petDay = culPetDay;
    this.petInfo = culPetInfo;
    this.petLayout = culPetLl;
    this.petName = culPetName;
    this.petRv = culPetRv;
    this.tab = culTab;
    this.toolBar = culToolBar;
    this.unLoginLayout = culUnLoginLl;
    this.viewPager = culVp;
    this.setBirthday = petCulSetBirthday;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The root is the CoordinatorLayout passed to the constructor, and it is the view a caller
    // should hand back as its content.
    return root;
  }

  @NonNull
  public static FragmentMainCultivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCultivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the CoordinatorLayout root. Attaching is decided
    // by the flag, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_cultivate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCultivateBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the lookup that failed.
    int id;
    // For example, if cluGuideAll and cluGuideTitleRoot exist but cluPetPhase does not, three
    // lookups run. The block breaks with id equal to R.id.cluPetPhase, and the message ends with
    // that id's resource name.
    missingId: {
      id = R.id.cluGuideAll;
      // findViewById returns a generic type that is cast to the declared variable type. If a view
      // with this id has a different class, a ClassCastException is thrown here instead of the
      // missing-view error.
      LinearLayout cluGuideAll = rootView.findViewById(id);
      if (cluGuideAll == null) {
        break missingId;
      }

      id = R.id.cluGuideTitleRoot;
      ConstraintLayout cluGuideTitleRoot = rootView.findViewById(id);
      if (cluGuideTitleRoot == null) {
        break missingId;
      }

      id = R.id.cluPetPhase;
      TextView cluPetPhase = rootView.findViewById(id);
      if (cluPetPhase == null) {
        break missingId;
      }

      id = R.id.cluPetPhaseRoot;
      CardView cluPetPhaseRoot = rootView.findViewById(id);
      if (cluPetPhaseRoot == null) {
        break missingId;
      }

      id = R.id.cluPetPhaseTip;
      TextView cluPetPhaseTip = rootView.findViewById(id);
      if (cluPetPhaseTip == null) {
        break missingId;
      }

      id = R.id.cluPhaseMore;
      LinearLayout cluPhaseMore = rootView.findViewById(id);
      if (cluPhaseMore == null) {
        break missingId;
      }

      id = R.id.cluReferenceBeat;
      TextView cluReferenceBeat = rootView.findViewById(id);
      if (cluReferenceBeat == null) {
        break missingId;
      }

      id = R.id.cluReferenceBeatRoot;
      LinearLayout cluReferenceBeatRoot = rootView.findViewById(id);
      if (cluReferenceBeatRoot == null) {
        break missingId;
      }

      id = R.id.cluReferenceHeat;
      TextView cluReferenceHeat = rootView.findViewById(id);
      if (cluReferenceHeat == null) {
        break missingId;
      }

      id = R.id.cluReferenceHeatRoot;
      LinearLayout cluReferenceHeatRoot = rootView.findViewById(id);
      if (cluReferenceHeatRoot == null) {
        break missingId;
      }

      id = R.id.cluReferenceWeight;
      TextView cluReferenceWeight = rootView.findViewById(id);
      if (cluReferenceWeight == null) {
        break missingId;
      }

      id = R.id.cluReferenceWeightRoot;
      LinearLayout cluReferenceWeightRoot = rootView.findViewById(id);
      if (cluReferenceWeightRoot == null) {
        break missingId;
      }

      // The cul-prefixed lookups start here. Their position in the sequence only affects which
      // missing view is reported first.
      id = R.id.culAppBar;
      AppBarLayout culAppBar = rootView.findViewById(id);
      if (culAppBar == null) {
        break missingId;
      }

      id = R.id.culAvatar;
      CircleImageView culAvatar = rootView.findViewById(id);
      if (culAvatar == null) {
        break missingId;
      }

      id = R.id.culBanner;
      BannerViewPager culBanner = rootView.findViewById(id);
      if (culBanner == null) {
        break missingId;
      }

      id = R.id.culBannerRoot;
      // Any view class is accepted for this id because the variable is typed as View.
      View culBannerRoot = rootView.findViewById(id);
      if (culBannerRoot == null) {
        break missingId;
      }

      id = R.id.culBarRank;
      ImageView culBarRank = rootView.findViewById(id);
      if (culBarRank == null) {
        break missingId;
      }

      id = R.id.culBarTip;
      TextView culBarTip = rootView.findViewById(id);
      if (culBarTip == null) {
        break missingId;
      }

      id = R.id.culColl;
      // The culColl lookup fills the collapsingBar field.
      CollapsingToolbarLayout culColl = rootView.findViewById(id);
      if (culColl == null) {
        break missingId;
      }

      id = R.id.culGuideIv;
      ImageView culGuideIv = rootView.findViewById(id);
      if (culGuideIv == null) {
        break missingId;
      }

      id = R.id.culGuideRv;
      RecyclerView culGuideRv = rootView.findViewById(id);
      if (culGuideRv == null) {
        break missingId;
      }

      id = R.id.culMenuRv;
      RecyclerView culMenuRv = rootView.findViewById(id);
      if (culMenuRv == null) {
        break missingId;
      }

      id = R.id.culName;
      TextView culName = rootView.findViewById(id);
      if (culName == null) {
        break missingId;
      }

      id = R.id.culNoPetLl;
      LinearLayout culNoPetLl = rootView.findViewById(id);
      if (culNoPetLl == null) {
        break missingId;
      }

      id = R.id.culPetBadge;
      ImageView culPetBadge = rootView.findViewById(id);
      if (culPetBadge == null) {
        break missingId;
      }

      id = R.id.culPetDay;
      TextView culPetDay = rootView.findViewById(id);
      if (culPetDay == null) {
        break missingId;
      }

      id = R.id.culPetInfo;
      TextView culPetInfo = rootView.findViewById(id);
      if (culPetInfo == null) {
        break missingId;
      }

      id = R.id.culPetLl;
      LinearLayout culPetLl = rootView.findViewById(id);
      if (culPetLl == null) {
        break missingId;
      }

      id = R.id.culPetName;
      TextView culPetName = rootView.findViewById(id);
      if (culPetName == null) {
        break missingId;
      }

      id = R.id.culPetRv;
      RecyclerView culPetRv = rootView.findViewById(id);
      if (culPetRv == null) {
        break missingId;
      }

      id = R.id.culTab;
      // MagicIndicator and the ConsecutiveViewPager2 below are library view types. A view under
      // these ids must be an instance of them, or the implicit cast throws.
      MagicIndicator culTab = rootView.findViewById(id);
      if (culTab == null) {
        break missingId;
      }

      id = R.id.culToolBar;
      Toolbar culToolBar = rootView.findViewById(id);
      if (culToolBar == null) {
        break missingId;
      }

      id = R.id.culUnLoginLl;
      LinearLayout culUnLoginLl = rootView.findViewById(id);
      if (culUnLoginLl == null) {
        break missingId;
      }

      id = R.id.culVp;
      ConsecutiveViewPager2 culVp = rootView.findViewById(id);
      if (culVp == null) {
        break missingId;
      }

      // This is the last required view, and reaching the constructor call means every lookup
      // returned non-null.
      id = R.id.petCulSetBirthday;
      TextView petCulSetBirthday = rootView.findViewById(id);
      if (petCulSetBirthday == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a CoordinatorLayout. The argument order here
      // must match the constructor's parameter order exactly.
      return new FragmentMainCultivateBinding((CoordinatorLayout) rootView, cluGuideAll,
          cluGuideTitleRoot, cluPetPhase, cluPetPhaseRoot, cluPetPhaseTip, cluPhaseMore,
          cluReferenceBeat, cluReferenceBeatRoot, cluReferenceHeat, cluReferenceHeatRoot,
          cluReferenceWeight, cluReferenceWeightRoot, culAppBar, culAvatar, culBanner,
          culBannerRoot, culBarRank, culBarTip, culColl, culGuideIv, culGuideRv, culMenuRv, culName,
          culNoPetLl, culPetBadge, culPetDay, culPetInfo, culPetLl, culPetName, culPetRv, culTab,
          culToolBar, culUnLoginLl, culVp, petCulSetBirthday);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
