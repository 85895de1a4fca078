/*
 * Binds the fragment_home layout to typed fields: a Toolbar, a MagicIndicator named homeTab, a
 * ViewPager2 named homeVp, several LinearLayout and ConstraintLayout containers, a TextView named
 * homeRed and a plain View named homeMenuRootShadow. Both inflate methods lead into bind, which
 * resolves all eleven children under the root in declaration order and only then builds the
 * binding. Callers therefore either get every field set or an exception naming the first id not
 * found.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeMenuRoot;

  /**
   * Typed as View, so the lookup accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View homeMenuRootShadow;

  @NonNull
  public final ConstraintLayout homeMsgCsl;

  @NonNull
  public final TextView homeRed;

  /**
   * Found by id under rootView, whereas rootView is the view handed to bind.
   */
  @NonNull
  public final LinearLayout homeRoot;

  @NonNull
  public final LinearLayout homeRootLl;

  @NonNull
  public final LinearLayout homeSearch;

  @NonNull
  public final MagicIndicator homeTab;

  @NonNull
  public final Toolbar homeToolBar;

  @NonNull
  public final ViewPager2 homeVp;

  @NonNull
  public final ConstraintLayout publishCsl;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeMenuRoot,
      @NonNull View homeMenuRootShadow, @NonNull ConstraintLayout homeMsgCsl,
      @NonNull TextView homeRed, @NonNull LinearLayout homeRoot, @NonNull LinearLayout homeRootLl,
      @NonNull LinearLayout homeSearch, @NonNull MagicIndicator homeTab,
      @NonNull Toolbar homeToolBar, @NonNull ViewPager2 homeVp,
      @NonNull ConstraintLayout publishCsl) {
    this.rootView = rootView;
    this.homeMenuRoot = homeMenuRoot;
    this.homeMenuRootShadow = homeMenuRootShadow;
    this.homeMsgCsl = homeMsgCsl;
    this.homeRed = homeRed;
    this.homeRoot = homeRoot;
    this.homeRootLl = homeRootLl;
    this.homeSearch = homeSearch;
    this.homeTab = homeTab;
    this.homeToolBar = homeToolBar;
    this.homeVp = homeVp;
    this.publishCsl = publishCsl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. The view is attached by the explicit
   * addView, and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before calling findViewById, so at a break id names the failing view. For
   * example, a layout without homeTab passes the first seven lookups and breaks with id equal to
   * R.id.homeTab, and the remaining three are never searched.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.homeMenuRoot;
      LinearLayout homeMenuRoot = rootView.findViewById(id);
      if (homeMenuRoot == null) {
        break missingId;
      }

      id = R.id.homeMenuRootShadow;
      View homeMenuRootShadow = rootView.findViewById(id);
      if (homeMenuRootShadow == null) {
        break missingId;
      }

      id = R.id.homeMsgCsl;
      ConstraintLayout homeMsgCsl = rootView.findViewById(id);
      if (homeMsgCsl == null) {
        break missingId;
      }

      id = R.id.homeRed;
      TextView homeRed = rootView.findViewById(id);
      if (homeRed == null) {
        break missingId;
      }

      id = R.id.homeRoot;
      LinearLayout homeRoot = rootView.findViewById(id);
      if (homeRoot == null) {
        break missingId;
      }

      id = R.id.homeRootLl;
      LinearLayout homeRootLl = rootView.findViewById(id);
      if (homeRootLl == null) {
        break missingId;
      }

      id = R.id.homeSearch;
      LinearLayout homeSearch = rootView.findViewById(id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.homeTab;
      MagicIndicator homeTab = rootView.findViewById(id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.homeToolBar;
      Toolbar homeToolBar = rootView.findViewById(id);
      if (homeToolBar == null) {
        break missingId;
      }

      id = R.id.homeVp;
      ViewPager2 homeVp = rootView.findViewById(id);
      if (homeVp == null) {
        break missingId;
      }

      id = R.id.publishCsl;
      ConstraintLayout publishCsl = rootView.findViewById(id);
      if (publishCsl == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the LinearLayout cast limits bind to layouts
      // whose root is that class.
      return new FragmentHomeBinding((LinearLayout) rootView, homeMenuRoot, homeMenuRootShadow,
          homeMsgCsl, homeRed, homeRoot, homeRootLl, homeSearch, homeTab, homeToolBar, homeVp,
          publishCsl);
    }
    // The id becomes its full resource name for the message. The exception type is
    // NullPointerException, so callers that want to handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
