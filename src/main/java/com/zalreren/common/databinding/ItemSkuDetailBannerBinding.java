/*
 * Binds an inflated product-banner layout rooted at a LinearLayout, exposing nine child views:
 * images, brand texts, an expandable name, and the praise and subscribe containers. Either inflate
 * overload inflates the layout and calls bind. bind looks up each child in a fixed order and
 * builds the instance only when all of them are found. If any lookup fails, a NullPointerException
 * reports the first missing id and no partial binding is returned.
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
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;

public final class ItemSkuDetailBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ExpandableTextView name;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final TextView praiseText;

  @NonNull
  public final LinearLayout subscribeLayout;

  /**
   * Parameters follow the skuDetail* view ids while fields use shorter names; for example,
   * skuDetailPraiseIv is stored as praiseIcon. The order here must match the call in bind.
   */
  private ItemSkuDetailBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView skuDetailBanner, @NonNull TextView skuDetailBrandName,
      @NonNull TextView skuDetailBrandTitle, @NonNull ImageView skuDetailDivider,
      @NonNull ExpandableTextView skuDetailName, @NonNull LinearLayout skuDetailPraise,
      @NonNull ImageView skuDetailPraiseIv, @NonNull TextView skuDetailPraiseTv,
      @NonNull LinearLayout skuDetailSubscribe) {
    this.rootView = rootView;
    this.banner = skuDetailBanner;
    this.brandName = skuDetailBrandName;
    this.brandTitle = skuDetailBrandTitle;
    this.divider = skuDetailDivider;
    this.name = skuDetailName;
    this.praiseLayout = skuDetailPraise;
    this.praiseIcon = skuDetailPraiseIv;
    this.praiseText = skuDetailPraiseTv;
    this.subscribeLayout = skuDetailSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView attaches the
    // view afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sku_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDetailBannerBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. If skuDetailDivider is missing after the first three
    // succeed, the message names skuDetailDivider.
    int id;
    missingId: {
      id = R.id.skuDetailBanner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.skuDetailBrandName;
      TextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.skuDetailBrandTitle;
      TextView brandTitle = rootView.findViewById(id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.skuDetailDivider;
      ImageView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.skuDetailName;
      ExpandableTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // skuDetailPraise, skuDetailPraiseIv and skuDetailPraiseTv are each looked up from the root.
      // The icon and text are therefore found wherever they sit in the tree, not only inside the
      // praise container.
      id = R.id.skuDetailPraise;
      LinearLayout praiseLayout = rootView.findViewById(id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.skuDetailPraiseIv;
      ImageView praiseIcon = rootView.findViewById(id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.skuDetailPraiseTv;
      TextView praiseText = rootView.findViewById(id);
      if (praiseText == null) {
        break missingId;
      }

      id = R.id.skuDetailSubscribe;
      LinearLayout subscribeLayout = rootView.findViewById(id);
      if (subscribeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSkuDetailBannerBinding((LinearLayout) rootView, banner, brandName, brandTitle,
          divider, name, praiseLayout, praiseIcon, praiseText, subscribeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
