/*
 * Holds typed references to the views of the activity_pair_business_order layout, whose root is a
 * LinearLayout containing a TitleBar, a MagicIndicator, a ViewPager2 and an included section. bind
 * resolves each child by id and wraps the included section in an ItemServeProcessBinding. It
 * throws NullPointerException naming the first id not found.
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

public final class ActivityPairBusinessOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar orderBar;

  @NonNull
  public final MagicIndicator orderTab;

  @NonNull
  public final ViewPager2 orderVp;

  @NonNull
  public final LinearLayout pairOrderLl;

  /**
   * A nested binding for the layout included under R.id.requestPairAddLl, not the view itself; use
   * its fields to reach the included children.
   */
  @NonNull
  public final ItemServeProcessBinding requestPairAddLl;

  private ActivityPairBusinessOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar orderBar, @NonNull MagicIndicator orderTab, @NonNull ViewPager2 orderVp,
      @NonNull LinearLayout pairOrderLl, @NonNull ItemServeProcessBinding requestPairAddLl) {
    this.rootView = rootView;
    this.orderBar = orderBar;
    this.orderTab = orderTab;
    this.orderVp = orderVp;
    this.pairOrderLl = pairOrderLl;
    this.requestPairAddLl = requestPairAddLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairBusinessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairBusinessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false, and addView then
    // attaches it only on request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pair_business_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairBusinessOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.orderBar;
      TitleBar orderBar = (TitleBar) rootView.findViewById(id);
      if (orderBar == null) {
        break missingId;
      }

      id = R.id.orderTab;
      MagicIndicator orderTab = (MagicIndicator) rootView.findViewById(id);
      if (orderTab == null) {
        break missingId;
      }

      id = R.id.orderVp;
      ViewPager2 orderVp = (ViewPager2) rootView.findViewById(id);
      if (orderVp == null) {
        break missingId;
      }

      id = R.id.pairOrderLl;
      LinearLayout pairOrderLl = (LinearLayout) rootView.findViewById(id);
      if (pairOrderLl == null) {
        break missingId;
      }

      id = R.id.requestPairAddLl;
      // Fetched as a plain View since only its presence is checked here; its children are resolved
      // next by ItemServeProcessBinding.bind, and failures from that call are not caught here.
      View requestPairAddLl = rootView.findViewById(id);
      if (requestPairAddLl == null) {
        break missingId;
      }
      ItemServeProcessBinding binding_requestPairAddLl = ItemServeProcessBinding.bind(requestPairAddLl);

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityPairBusinessOrderBinding((LinearLayout) rootView, orderBar, orderTab,
          orderVp, pairOrderLl, binding_requestPairAddLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
