/*
 * Binds the science detail layout to typed fields for nine child views, among them two WebViews, a
 * banner pager, two RecyclerViews and a NestedScrollView. inflate creates the tree and forwards
 * its root to bind. bind resolves each id in turn and builds the binding only when all nine exist.
 * getRoot returns the outer LinearLayout, which is a different view from the scienceRoot scroll
 * view.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityScienceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * referenceLl is a child LinearLayout, distinct from the LinearLayout root held in rootView.
   */
  @NonNull
  public final LinearLayout referenceLl;

  @NonNull
  public final WebView referenceWv;

  @NonNull
  public final BannerViewPager scienceBanner;

  @NonNull
  public final RecyclerView scienceRecommendRv;

  @NonNull
  public final NestedScrollView scienceRoot;

  @NonNull
  public final RecyclerView scienceTagRv;

  @NonNull
  public final TitleBar scienceTb;

  @NonNull
  public final TextView scienceTitle;

  @NonNull
  public final WebView scienceWv;

  /**
   * Reached only from bind. It stores the nine child views and the root as given, each field set
   * once.
   */
  private ActivityScienceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout referenceLl, @NonNull WebView referenceWv,
      @NonNull BannerViewPager scienceBanner, @NonNull RecyclerView scienceRecommendRv,
      @NonNull NestedScrollView scienceRoot, @NonNull RecyclerView scienceTagRv,
      @NonNull TitleBar scienceTb, @NonNull TextView scienceTitle, @NonNull WebView scienceWv) {
    this.rootView = rootView;
    this.referenceLl = referenceLl;
    this.referenceWv = referenceWv;
    this.scienceBanner = scienceBanner;
    this.scienceRecommendRv = scienceRecommendRv;
    this.scienceRoot = scienceRoot;
    this.scienceTagRv = scienceTagRv;
    this.scienceTb = scienceTb;
    this.scienceTitle = scienceTitle;
    this.scienceWv = scienceWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScienceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, not the parent. A non-null parent
    // is needed when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_science_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScienceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById walks the root and all its descendants, so these views may sit at any depth
      // under the root.
      id = R.id.referenceLl;
      LinearLayout referenceLl = (LinearLayout) rootView.findViewById(id);
      if (referenceLl == null) {
        break missingId;
      }

      id = R.id.referenceWv;
      WebView referenceWv = (WebView) rootView.findViewById(id);
      if (referenceWv == null) {
        break missingId;
      }

      id = R.id.scienceBanner;
      BannerViewPager scienceBanner = (BannerViewPager) rootView.findViewById(id);
      if (scienceBanner == null) {
        break missingId;
      }

      id = R.id.scienceRecommendRv;
      RecyclerView scienceRecommendRv = (RecyclerView) rootView.findViewById(id);
      if (scienceRecommendRv == null) {
        break missingId;
      }

      id = R.id.scienceRoot;
      // Despite its name, scienceRoot is looked up as a child. The binding's root is the view
      // passed to bind.
      NestedScrollView scienceRoot = (NestedScrollView) rootView.findViewById(id);
      if (scienceRoot == null) {
        break missingId;
      }

      id = R.id.scienceTagRv;
      RecyclerView scienceTagRv = (RecyclerView) rootView.findViewById(id);
      if (scienceTagRv == null) {
        break missingId;
      }

      id = R.id.scienceTb;
      TitleBar scienceTb = (TitleBar) rootView.findViewById(id);
      if (scienceTb == null) {
        break missingId;
      }

      id = R.id.scienceTitle;
      TextView scienceTitle = (TextView) rootView.findViewById(id);
      if (scienceTitle == null) {
        break missingId;
      }

      id = R.id.scienceWv;
      WebView scienceWv = (WebView) rootView.findViewById(id);
      if (scienceWv == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout. This cast is reached only when all nine
      // lookups succeeded.
      return new ActivityScienceDetailBinding((LinearLayout) rootView, referenceLl, referenceWv,
          scienceBanner, scienceRecommendRv, scienceRoot, scienceTagRv, scienceTb, scienceTitle,
          scienceWv);
    }
    // For example, if everything up to scienceTitle is found but scienceWv is missing, id holds
    // R.id.scienceWv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
