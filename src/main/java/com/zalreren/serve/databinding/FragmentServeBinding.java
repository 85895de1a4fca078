/*
 * Binds R.layout.fragment_serve to typed fields for a LinearLayout root and ten child views, among
 * them a SmartRefreshLayout, a BannerViewPager, three LinearLayouts and four RecyclerViews. Both
 * inflate overloads create the tree and call bind, which can also be given a tree that is already
 * inflated. bind looks up the IDs in a fixed order, jumps out of a labeled block at the first miss
 * and throws with that ID's resource name. Only a full set of matches reaches the private
 * constructor, which stores the references in final fields.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zalreren.serve.R;

/**
 * Binding for fragment_serve.
 */
public final class FragmentServeBinding implements ViewBinding {
  /**
   * The outer LinearLayout that bind was given; this is the view getRoot returns to the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout serveAdoptRoot;

  @NonNull
  public final RecyclerView serveAdoptRv;

  @NonNull
  public final BannerViewPager serveBanner;

  @NonNull
  public final LinearLayout serveGoodsRoot;

  @NonNull
  public final RecyclerView serveGoodsRv;

  @NonNull
  public final RecyclerView serveMenuRv;

  @NonNull
  public final SmartRefreshLayout serveRefresh;

  @NonNull
  public final LinearLayout serveScoreRoot;

  @NonNull
  public final RecyclerView serveScoreRv;

  @NonNull
  public final TextView serveWxMini;

  /**
   * Private, so every instance comes from bind with all eleven references non-null; several
   * parameters share the types RecyclerView and LinearLayout, so argument order matters.
   */
  private FragmentServeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout serveAdoptRoot, @NonNull RecyclerView serveAdoptRv, @NonNull BannerViewPager serveBanner, @NonNull LinearLayout serveGoodsRoot, @NonNull RecyclerView serveGoodsRv, @NonNull RecyclerView serveMenuRv, @NonNull SmartRefreshLayout serveRefresh, @NonNull LinearLayout serveScoreRoot, @NonNull RecyclerView serveScoreRv, @NonNull TextView serveWxMini) {
    this.rootView = rootView;
    this.serveAdoptRoot = serveAdoptRoot;
    this.serveAdoptRv = serveAdoptRv;
    this.serveBanner = serveBanner;
    this.serveGoodsRoot = serveGoodsRoot;
    this.serveGoodsRv = serveGoodsRv;
    this.serveMenuRv = serveMenuRv;
    this.serveRefresh = serveRefresh;
    this.serveScoreRoot = serveScoreRoot;
    this.serveScoreRv = serveScoreRv;
    this.serveWxMini = serveWxMini;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which is what bind casts; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_serve, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServeBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // The ID is set before each lookup so that the code after the block can name the view that
    // failed. For example, if serveRefresh is absent and the six views checked before it exist, id
    // equals R.id.serveRefresh at the break, and the four later lookups never run.
    missingId: {
      id = R.id.serveAdoptRoot;
      LinearLayout serveAdoptRoot = rootView.findViewById(id);
      if (serveAdoptRoot == null) {
        break missingId;
      }

      id = R.id.serveAdoptRv;
      RecyclerView serveAdoptRv = rootView.findViewById(id);
      if (serveAdoptRv == null) {
        break missingId;
      }

      id = R.id.serveBanner;
      BannerViewPager serveBanner = rootView.findViewById(id);
      if (serveBanner == null) {
        break missingId;
      }

      id = R.id.serveGoodsRoot;
      LinearLayout serveGoodsRoot = rootView.findViewById(id);
      if (serveGoodsRoot == null) {
        break missingId;
      }

      id = R.id.serveGoodsRv;
      RecyclerView serveGoodsRv = rootView.findViewById(id);
      if (serveGoodsRv == null) {
        break missingId;
      }

      id = R.id.serveMenuRv;
      RecyclerView serveMenuRv = rootView.findViewById(id);
      if (serveMenuRv == null) {
        break missingId;
      }

      id = R.id.serveRefresh;
      // findViewById searches the whole tree under rootView, so views nested inside serveRefresh
      // or any other container are still found by their own IDs.
      SmartRefreshLayout serveRefresh = rootView.findViewById(id);
      if (serveRefresh == null) {
        break missingId;
      }

      id = R.id.serveScoreRoot;
      LinearLayout serveScoreRoot = rootView.findViewById(id);
      if (serveScoreRoot == null) {
        break missingId;
      }

      id = R.id.serveScoreRv;
      RecyclerView serveScoreRv = rootView.findViewById(id);
      if (serveScoreRv == null) {
        break missingId;
      }

      id = R.id.serveWxMini;
      TextView serveWxMini = rootView.findViewById(id);
      if (serveWxMini == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, after all ten lookups
      // succeeded.
      return new FragmentServeBinding((LinearLayout) rootView, serveAdoptRoot, serveAdoptRv, serveBanner, serveGoodsRoot, serveGoodsRv, serveMenuRv, serveRefresh, serveScoreRoot, serveScoreRv, serveWxMini);
    }
    // getResourceName gives the full package:type/entry name for the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
