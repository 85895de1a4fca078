/*
 * Binds the head_recommend layout to an object exposing its root LinearLayout and four children: a
 * LinearLayout, a RecyclerView, and a BannerViewPager and an XMarqueeView from third-party
 * libraries. inflate creates the tree and passes its root to bind. bind finds each child by id in
 * a fixed order and builds the binding only when all four are present.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.stx.xmarqueeview.XMarqueeView;
import com.zalreren.common.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HeadRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout noticeHeadLl;

  @NonNull
  public final BannerViewPager recommendBanner;

  @NonNull
  public final RecyclerView recommendGuideRv;

  @NonNull
  public final XMarqueeView recommendMarquee;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private HeadRecommendBinding(@NonNull LinearLayout root, @NonNull LinearLayout noticeHeadLl,
      @NonNull BannerViewPager recommendBanner, @NonNull RecyclerView recommendGuideRv,
      @NonNull XMarqueeView recommendMarquee) {
    this.root = root;
    this.noticeHeadLl = noticeHeadLl;
    this.recommendBanner = recommendBanner;
    this.recommendGuideRv = recommendGuideRv;
    this.recommendMarquee = recommendMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (third argument false), so root is always the layout root;
    // attaching happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.head_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run noticeHeadLl, recommendBanner, recommendGuideRv, then recommendMarquee. The
    // first null breaks out with id holding that view's id, and later views are not searched.
    missingId: {
      id = R.id.noticeHeadLl;
      LinearLayout noticeHeadLl = rootView.findViewById(id);
      if (noticeHeadLl == null) {
        break missingId;
      }

      id = R.id.recommendBanner;
      // The result is assigned to the library type, so a view with this id that is not a
      // BannerViewPager throws ClassCastException instead of breaking.
      BannerViewPager recommendBanner = rootView.findViewById(id);
      if (recommendBanner == null) {
        break missingId;
      }

      id = R.id.recommendGuideRv;
      RecyclerView recommendGuideRv = rootView.findViewById(id);
      if (recommendGuideRv == null) {
        break missingId;
      }

      id = R.id.recommendMarquee;
      XMarqueeView recommendMarquee = rootView.findViewById(id);
      if (recommendMarquee == null) {
        break missingId;
      }

      return new HeadRecommendBinding((LinearLayout) rootView, noticeHeadLl, recommendBanner,
          recommendGuideRv, recommendMarquee);
    }
    // Only reached after a break, with id still set to the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
