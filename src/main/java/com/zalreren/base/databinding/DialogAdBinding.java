/*
 * Binds the dialog_ad layout: a LinearLayout root with a close ImageView, an IndicatorView and a
 * ViewPager2. inflate builds the tree, and bind resolves adClose, adIn and adVp in that order. The
 * last two are exposed as adIndicator and adPager. Only view references are held, and no adapter
 * or listener is set here.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.base.R;
import com.zhpan.indicator.IndicatorView;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final IndicatorView adIndicator;

  @NonNull
  public final ViewPager2 adPager;

  /**
   * adIn and adVp are the id-derived names; they are stored in adIndicator and adPager
   * respectively.
   */
  private DialogAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView adClose,
      @NonNull IndicatorView adIn, @NonNull ViewPager2 adVp) {
    this.root = rootView;
    this.adClose = adClose;
    this.adIndicator = adIn;
    this.adPager = adVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached leaves the root without a parent unless attachToParent is set. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    ImageView adClose;
    IndicatorView adIn;
    ViewPager2 adVp;
    adClose = rootView.findViewById(R.id.adClose);
    if (adClose == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.adClose);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // Each lookup runs only after the previous one has succeeded. If adIn and adVp are both
    // absent, the error names adIn.
    adIn = rootView.findViewById(R.id.adIn);
    if (adIn == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.adIn);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    adVp = rootView.findViewById(R.id.adVp);
    if (adVp == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.adVp);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new DialogAdBinding((LinearLayout) rootView, adClose, adIn, adVp);
  }
}
