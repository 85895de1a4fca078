/*
 * Binds the activity_union_group layout, a LinearLayout root with a TitleBar, a MagicIndicator and
 * a ViewPager2 that are exposed as final fields. inflate builds the tree from the layout resource
 * and passes it to bind. bind fetches the three children by ID in that order and constructs the
 * binding only if none is missing; otherwise it throws a NullPointerException naming the first
 * missing ID. The indicator and the pager are only held here, and nothing in this class connects
 * them.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUnionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar unionGroupBar;

  @NonNull
  public final MagicIndicator unionGroupTab;

  @NonNull
  public final ViewPager2 unionGroupVp;

  private ActivityUnionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar unionGroupBar, @NonNull MagicIndicator unionGroupTab,
      @NonNull ViewPager2 unionGroupVp) {
    this.rootView = rootView;
    this.unionGroupBar = unionGroupBar;
    this.unionGroupTab = unionGroupTab;
    this.unionGroupVp = unionGroupVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater never adds the view itself,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_union_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionGroupBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early is the only way to reach the throw; a complete set of views
    // returns from inside it.
    missingId: {
      id = R.id.unionGroupBar;
      TitleBar unionGroupBar = (TitleBar) rootView.findViewById(id);
      if (unionGroupBar == null) {
        break missingId;
      }

      id = R.id.unionGroupTab;
      MagicIndicator unionGroupTab = (MagicIndicator) rootView.findViewById(id);
      if (unionGroupTab == null) {
        break missingId;
      }

      id = R.id.unionGroupVp;
      ViewPager2 unionGroupVp = (ViewPager2) rootView.findViewById(id);
      if (unionGroupVp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element has any other type fails
      // here with ClassCastException.
      return new ActivityUnionGroupBinding((LinearLayout) rootView, unionGroupBar, unionGroupTab,
          unionGroupVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
