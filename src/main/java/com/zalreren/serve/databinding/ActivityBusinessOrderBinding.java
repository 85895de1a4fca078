/*
 * Binds the activity_business_order layout: a LinearLayout root with a nested LinearLayout, a
 * TitleBar, a MagicIndicator tab strip, a ViewPager2, and an included block wrapped in its own
 * LayoutServeFosterProcessBinding. Inflation hands the tree to bind, which finds each view by id
 * in order. For the included block, bind delegates to the nested binding's bind. The instance is
 * built only after all five lookups succeed.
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

public final class ActivityBusinessOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from R.id.forsterOrderLl. titleBar, tabIndicator and viewPager map to R.id.orderBar,
   * R.id.orderTab and R.id.orderVp.
   */
  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A nested binding created from the view with id R.id.requestForsterAddLl; its own fields come
   * from that subtree, not from this root.
   */
  @NonNull
  public final LayoutServeFosterProcessBinding processBinding;

  private ActivityBusinessOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forsterOrderLl, @NonNull TitleBar orderBar,
      @NonNull MagicIndicator orderTab, @NonNull ViewPager2 orderVp,
      @NonNull LayoutServeFosterProcessBinding requestForsterAddLl) {
    this.root = rootView;
    this.orderLayout = forsterOrderLl;
    this.titleBar = orderBar;
    this.tabIndicator = orderTab;
    this.viewPager = orderVp;
    this.processBinding = requestForsterAddLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBusinessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done afterwards, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_business_order, parent, false);
    // A null parent with attachToParent set to true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.forsterOrderLl;
      LinearLayout forsterOrderLl = rootView.findViewById(id);
      if (forsterOrderLl == null) {
        break missingId;
      }

      id = R.id.orderBar;
      TitleBar orderBar = rootView.findViewById(id);
      if (orderBar == null) {
        break missingId;
      }

      id = R.id.orderTab;
      MagicIndicator orderTab = rootView.findViewById(id);
      if (orderTab == null) {
        break missingId;
      }

      id = R.id.orderVp;
      ViewPager2 orderVp = rootView.findViewById(id);
      if (orderVp == null) {
        break missingId;
      }

      id = R.id.requestForsterAddLl;
      // Looked up as a plain View, because the included block is bound separately below.
      View requestForsterAddLl = rootView.findViewById(id);
      if (requestForsterAddLl == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets an existing view.
      // Anything it throws is not caught by the missingId block and reaches the caller directly.
      LayoutServeFosterProcessBinding binding_requestForsterAddLl = LayoutServeFosterProcessBinding.bind(requestForsterAddLl);

      return new ActivityBusinessOrderBinding((LinearLayout) rootView, forsterOrderLl, orderBar,
          orderTab, orderVp, binding_requestForsterAddLl);
    }
    // id names the first of the five lookups that failed: for example, R.id.orderTab when the tab
    // strip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
