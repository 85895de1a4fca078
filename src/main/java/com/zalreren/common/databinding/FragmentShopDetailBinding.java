/*
 * Binds the fragment_shop_detail layout: a LinearLayout root with three ConstraintLayout
 * containers for address, service and time, their text views, an intro text view and an image. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds eight views by id in
 * a fixed order and builds the binding only if all are present; otherwise it throws with the first
 * missing id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class FragmentShopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by shopAddress. Each text field adds Text to its id, and each container field adds
   * Layout to an id ending in Root.
   */
  @NonNull
  public final TextView shopAddressText;

  @NonNull
  public final ConstraintLayout shopAddressRootLayout;

  @NonNull
  public final TextView shopDetailIntroText;

  @NonNull
  public final TextView shopServiceText;

  @NonNull
  public final ConstraintLayout shopServiceRootLayout;

  @NonNull
  public final TextView shopTimeText;

  /**
   * The only ImageView here, looked up by shopTimeLine.
   */
  @NonNull
  public final ImageView shopTimeLineImage;

  @NonNull
  public final ConstraintLayout shopTimeRootLayout;

  /**
   * Private; argument order matches the lookup order in bind.
   */
  private FragmentShopDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView shopAddressText,
      @NonNull ConstraintLayout shopAddressRootLayout, @NonNull TextView shopDetailIntroText,
      @NonNull TextView shopServiceText, @NonNull ConstraintLayout shopServiceRootLayout,
      @NonNull TextView shopTimeText, @NonNull ImageView shopTimeLineImage,
      @NonNull ConstraintLayout shopTimeRootLayout) {
    this.rootView = rootView;
    this.shopAddressText = shopAddressText;
    this.shopAddressRootLayout = shopAddressRootLayout;
    this.shopDetailIntroText = shopDetailIntroText;
    this.shopServiceText = shopServiceText;
    this.shopServiceRootLayout = shopServiceRootLayout;
    this.shopTimeText = shopTimeText;
    this.shopTimeLineImage = shopTimeLineImage;
    this.shopTimeRootLayout = shopTimeRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that a break can report it.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, in a layout lacking shopService, shopAddress,
      // shopAddressRoot and shopDetailIntro are found. The block then breaks with id set to
      // R.id.shopService, and the later three ids are never tried.
      id = R.id.shopAddress;
      TextView shopAddressText = (TextView) rootView.findViewById(id);
      if (shopAddressText == null) {
        break missingId;
      }

      id = R.id.shopAddressRoot;
      ConstraintLayout shopAddressRootLayout = (ConstraintLayout) rootView.findViewById(id);
      if (shopAddressRootLayout == null) {
        break missingId;
      }

      id = R.id.shopDetailIntro;
      TextView shopDetailIntroText = (TextView) rootView.findViewById(id);
      if (shopDetailIntroText == null) {
        break missingId;
      }

      id = R.id.shopService;
      TextView shopServiceText = (TextView) rootView.findViewById(id);
      if (shopServiceText == null) {
        break missingId;
      }

      id = R.id.shopServiceRoot;
      ConstraintLayout shopServiceRootLayout = (ConstraintLayout) rootView.findViewById(id);
      if (shopServiceRootLayout == null) {
        break missingId;
      }

      id = R.id.shopTime;
      TextView shopTimeText = (TextView) rootView.findViewById(id);
      if (shopTimeText == null) {
        break missingId;
      }

      id = R.id.shopTimeLine;
      ImageView shopTimeLineImage = (ImageView) rootView.findViewById(id);
      if (shopTimeLineImage == null) {
        break missingId;
      }

      id = R.id.shopTimeRoot;
      ConstraintLayout shopTimeRootLayout = (ConstraintLayout) rootView.findViewById(id);
      if (shopTimeRootLayout == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, and must be a LinearLayout or this throws
      // ClassCastException.
      return new FragmentShopDetailBinding((LinearLayout) rootView, shopAddressText,
          shopAddressRootLayout, shopDetailIntroText, shopServiceText, shopServiceRootLayout,
          shopTimeText, shopTimeLineImage, shopTimeRootLayout);
    }
    // Reached only through a break; the message is the fixed prefix followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
