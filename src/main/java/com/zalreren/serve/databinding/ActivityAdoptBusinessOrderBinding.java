/*
 * Binds the views of the activity_adopt_business_order layout to typed, non-null fields. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each required
 * child by ID in a fixed order and calls the private constructor only when all of them are found.
 * The first missing ID ends the lookups with a NullPointerException that names that resource.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.serve.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAdoptBusinessOrderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar adoptOrderBar;

  @NonNull
  public final LinearLayout adoptOrderLl;

  @NonNull
  public final MagicIndicator adoptOrderTab;

  @NonNull
  public final ViewPager2 adoptOrderVp;

  /**
   * A nested binding, not a raw view: bind wraps the found child with
   * LayoutServeAdoptProcessBinding.bind, so its inner views are reached through that object.
   */
  @NonNull
  public final LayoutServeAdoptProcessBinding requestAdoptAddLl;

  private ActivityAdoptBusinessOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar adoptOrderBar, @NonNull LinearLayout adoptOrderLl,
      @NonNull MagicIndicator adoptOrderTab, @NonNull ViewPager2 adoptOrderVp,
      @NonNull LayoutServeAdoptProcessBinding requestAdoptAddLl) {
    this.rootView = rootView;
    this.adoptOrderBar = adoptOrderBar;
    this.adoptOrderLl = adoptOrderLl;
    this.adoptOrderTab = adoptOrderTab;
    this.adoptOrderVp = adoptOrderVp;
    this.requestAdoptAddLl = requestAdoptAddLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdoptBusinessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdoptBusinessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for the root from
    // parent. The root is added below only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_adopt_business_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdoptBusinessOrderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so a break leaves it on the lookup that returned
    // null. For example, if adoptOrderTab is absent, the message names adoptOrderTab and
    // adoptOrderVp is never searched.
    int id;
    missingId: {
      id = R.id.adoptOrderBar;
      TitleBar adoptOrderBar = rootView.findViewById(id);
      if (adoptOrderBar == null) {
        break missingId;
      }

      id = R.id.adoptOrderLl;
      LinearLayout adoptOrderLl = rootView.findViewById(id);
      if (adoptOrderLl == null) {
        break missingId;
      }

      id = R.id.adoptOrderTab;
      MagicIndicator adoptOrderTab = rootView.findViewById(id);
      if (adoptOrderTab == null) {
        break missingId;
      }

      id = R.id.adoptOrderVp;
      ViewPager2 adoptOrderVp = rootView.findViewById(id);
      if (adoptOrderVp == null) {
        break missingId;
      }

      id = R.id.requestAdoptAddLl;
      View requestAdoptAddLl = rootView.findViewById(id);
      if (requestAdoptAddLl == null) {
        break missingId;
      }
      LayoutServeAdoptProcessBinding binding_requestAdoptAddLl = LayoutServeAdoptProcessBinding.bind(requestAdoptAddLl);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdoptBusinessOrderBinding((LinearLayout) rootView, adoptOrderBar,
          adoptOrderLl, adoptOrderTab, adoptOrderVp, binding_requestAdoptAddLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
