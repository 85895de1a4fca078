/*
 * Binds the fragment_rank_staple layout, rooted in a LinearLayout, to an ImageView, a
 * MagicIndicator, a plain View and a ViewPager2. Both inflate overloads inflate the layout
 * unattached and route its root through bind. bind resolves the four views in field order and
 * throws on the first one that is absent. Only a binding with all four fields non-null is ever
 * returned.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentRankStapleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stapleFragmentIv;

  @NonNull
  public final MagicIndicator stapleFragmentTab;

  /**
   * Typed only as View, so any view class carrying this id binds here, and callers needing a
   * specific type must cast.
   */
  @NonNull
  public final View stapleFragmentTitle;

  @NonNull
  public final ViewPager2 stapleFragmentVp;

  private FragmentRankStapleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stapleFragmentIv, @NonNull MagicIndicator stapleFragmentTab,
      @NonNull View stapleFragmentTitle, @NonNull ViewPager2 stapleFragmentVp) {
    this.rootView = rootView;
    this.stapleFragmentIv = stapleFragmentIv;
    this.stapleFragmentTab = stapleFragmentTab;
    this.stapleFragmentTitle = stapleFragmentTitle;
    this.stapleFragmentVp = stapleFragmentVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankStapleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankStapleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the method always returns the layout's own root. When attachToParent
    // is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_rank_staple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankStapleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if stapleFragmentIv and stapleFragmentTab are present but stapleFragmentTitle is
    // missing, the break leaves id at R.id.stapleFragmentTitle, and stapleFragmentVp is never
    // looked up.
    missingId: {
      id = R.id.stapleFragmentIv;
      ImageView stapleFragmentIv = rootView.findViewById(id);
      if (stapleFragmentIv == null) {
        break missingId;
      }

      id = R.id.stapleFragmentTab;
      MagicIndicator stapleFragmentTab = rootView.findViewById(id);
      if (stapleFragmentTab == null) {
        break missingId;
      }

      id = R.id.stapleFragmentTitle;
      View stapleFragmentTitle = rootView.findViewById(id);
      if (stapleFragmentTitle == null) {
        break missingId;
      }

      id = R.id.stapleFragmentVp;
      ViewPager2 stapleFragmentVp = rootView.findViewById(id);
      if (stapleFragmentVp == null) {
        break missingId;
      }

      // Reached only with all four views non-null. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentRankStapleBinding((LinearLayout) rootView, stapleFragmentIv,
          stapleFragmentTab, stapleFragmentTitle, stapleFragmentVp);
    }
    // Resolves the failing id to its resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
