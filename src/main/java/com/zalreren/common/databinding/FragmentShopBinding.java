/*
 * Binds the fragment_shop layout: a LinearLayout root with a circular image and name text, two
 * container layouts, a tab indicator and a ViewPager2. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up six views by id in a fixed order and builds the binding
 * only when all are found; otherwise the first missing one is reported by resource name.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by shopKindImg. Other fields also differ from their ids, such as shopVp for
   * shopViewPager and shopTab for shopTabIndicator.
   */
  @NonNull
  public final CircleImageView shopKindImage;

  @NonNull
  public final TextView shopKindNameText;

  @NonNull
  public final LinearLayout shopKindRootLayout;

  @NonNull
  public final LinearLayout shopSignRootLayout;

  @NonNull
  public final MagicIndicator shopTabIndicator;

  @NonNull
  public final ViewPager2 shopViewPager;

  /**
   * Private, so every instance comes from bind with all six views non-null.
   */
  private FragmentShopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView shopKindImage, @NonNull TextView shopKindNameText,
      @NonNull LinearLayout shopKindRootLayout, @NonNull LinearLayout shopSignRootLayout,
      @NonNull MagicIndicator shopTabIndicator, @NonNull ViewPager2 shopViewPager) {
    this.rootView = rootView;
    this.shopKindImage = shopKindImage;
    this.shopKindNameText = shopKindNameText;
    this.shopKindRootLayout = shopKindRootLayout;
    this.shopSignRootLayout = shopSignRootLayout;
    this.shopTabIndicator = shopTabIndicator;
    this.shopViewPager = shopViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root to parent only when asked, so true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so on a break it still names the view that failed.
    int id;
    missingId: {
      id = R.id.shopKindImg;
      CircleImageView shopKindImage = (CircleImageView) rootView.findViewById(id);
      if (shopKindImage == null) {
        break missingId;
      }

      id = R.id.shopKindName;
      TextView shopKindNameText = (TextView) rootView.findViewById(id);
      if (shopKindNameText == null) {
        break missingId;
      }

      id = R.id.shopKindRoot;
      LinearLayout shopKindRootLayout = (LinearLayout) rootView.findViewById(id);
      if (shopKindRootLayout == null) {
        break missingId;
      }

      id = R.id.shopSignRoot;
      LinearLayout shopSignRootLayout = (LinearLayout) rootView.findViewById(id);
      if (shopSignRootLayout == null) {
        break missingId;
      }

      // Checked after the kind and sign views. If shopKindName and shopTab were both absent, only
      // shopKindName would be reported.
      id = R.id.shopTab;
      MagicIndicator shopTabIndicator = (MagicIndicator) rootView.findViewById(id);
      if (shopTabIndicator == null) {
        break missingId;
      }

      id = R.id.shopVp;
      ViewPager2 shopViewPager = (ViewPager2) rootView.findViewById(id);
      if (shopViewPager == null) {
        break missingId;
      }

      return new FragmentShopBinding((LinearLayout) rootView, shopKindImage, shopKindNameText,
          shopKindRootLayout, shopSignRootLayout, shopTabIndicator, shopViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
