/*
 * Gives typed access to the fragment_union_group_recommend layout: a LinearLayout root holding an
 * inner LinearLayout, a RecyclerView, a MagicIndicator and a ViewPager2. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up the four views in order and
 * returns a binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first id missing.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.zalreren.common.R;

/**
 * Binding for fragment_union_group_recommend.
 */
public final class FragmentUnionGroupRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout unionRecommendRoot;

  @NonNull
  public final RecyclerView unionRecommendRv;

  @NonNull
  public final MagicIndicator unionRecommendTab;

  @NonNull
  public final ViewPager2 unionRecommendVp;

  private FragmentUnionGroupRecommendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout unionRecommendRoot, @NonNull RecyclerView unionRecommendRv, @NonNull MagicIndicator unionRecommendTab, @NonNull ViewPager2 unionRecommendVp) {
    this.rootView = rootView;
    this.unionRecommendRoot = unionRecommendRoot;
    this.unionRecommendRv = unionRecommendRv;
    this.unionRecommendTab = unionRecommendTab;
    this.unionRecommendVp = unionRecommendVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionGroupRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionGroupRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout params; the view is attached
    // below on request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_union_group_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionGroupRecommendBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Each lookup sets id first. For example, if unionRecommendTab is absent, the root and list
    // lookups succeed, the break leaves id at unionRecommendTab, and unionRecommendVp is never
    // looked up.
    missingId: {
      id = R.id.unionRecommendRoot;
      // findViewById checks the root view itself as well as its descendants, so this can return
      // the root if the root carries this id.
      LinearLayout unionRecommendRoot = rootView.findViewById(id);
      if (unionRecommendRoot == null) {
        break missingId;
      }

      id = R.id.unionRecommendRv;
      RecyclerView unionRecommendRv = rootView.findViewById(id);
      if (unionRecommendRv == null) {
        break missingId;
      }

      id = R.id.unionRecommendTab;
      MagicIndicator unionRecommendTab = rootView.findViewById(id);
      if (unionRecommendTab == null) {
        break missingId;
      }

      id = R.id.unionRecommendVp;
      ViewPager2 unionRecommendVp = rootView.findViewById(id);
      if (unionRecommendVp == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentUnionGroupRecommendBinding((LinearLayout) rootView, unionRecommendRoot, unionRecommendRv, unionRecommendTab, unionRecommendVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
