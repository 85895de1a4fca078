/*
 * Gives typed access to fifteen views of the activity_goods_choose_search layout, all under a
 * ConstraintLayout root. These include an editable text field, two lists, a tab indicator with its
 * pager, and several text, image and container views. inflate creates the layout and passes its
 * root to bind, and bind can also wrap a tree inflated elsewhere. bind checks every view in a
 * fixed order and returns an instance only when all are present.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGoodsChooseSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the same type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar goodsChooseSearchBar;

  @NonNull
  public final ConstraintLayout goodsChooseSearchBot;

  @NonNull
  public final ImageView goodsChooseSearchBotIv;

  @NonNull
  public final EditText goodsChooseSearchEdit;

  @NonNull
  public final TextView goodsChooseSearchFinish;

  @NonNull
  public final ImageView goodsChooseSearchHistoryClear;

  @NonNull
  public final LinearLayout goodsChooseSearchHistoryRoot;

  @NonNull
  public final RecyclerView goodsChooseSearchHistoryRv;

  @NonNull
  public final ImageView goodsChooseSearchHotLook;

  @NonNull
  public final RecyclerView goodsChooseSearchHotRv;

  @NonNull
  public final TextView goodsChooseSearchNext;

  @NonNull
  public final TextView goodsChooseSearchNum;

  @NonNull
  public final LinearLayout goodsChooseSearchRoot;

  @NonNull
  public final MagicIndicator goodsChooseSearchTab;

  @NonNull
  public final ViewPager2 goodsSearchVp;

  /**
   * Only bind calls this constructor, so each field it fills has already been checked for null.
   */
  private ActivityGoodsChooseSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar goodsChooseSearchBar, @NonNull ConstraintLayout goodsChooseSearchBot,
      @NonNull ImageView goodsChooseSearchBotIv, @NonNull EditText goodsChooseSearchEdit,
      @NonNull TextView goodsChooseSearchFinish, @NonNull ImageView goodsChooseSearchHistoryClear,
      @NonNull LinearLayout goodsChooseSearchHistoryRoot,
      @NonNull RecyclerView goodsChooseSearchHistoryRv,
      @NonNull ImageView goodsChooseSearchHotLook, @NonNull RecyclerView goodsChooseSearchHotRv,
      @NonNull TextView goodsChooseSearchNext, @NonNull TextView goodsChooseSearchNum,
      @NonNull LinearLayout goodsChooseSearchRoot, @NonNull MagicIndicator goodsChooseSearchTab,
      @NonNull ViewPager2 goodsSearchVp) {
    this.rootView = rootView;
    this.goodsChooseSearchBar = goodsChooseSearchBar;
    this.goodsChooseSearchBot = goodsChooseSearchBot;
    this.goodsChooseSearchBotIv = goodsChooseSearchBotIv;
    this.goodsChooseSearchEdit = goodsChooseSearchEdit;
    this.goodsChooseSearchFinish = goodsChooseSearchFinish;
    this.goodsChooseSearchHistoryClear = goodsChooseSearchHistoryClear;
    this.goodsChooseSearchHistoryRoot = goodsChooseSearchHistoryRoot;
    this.goodsChooseSearchHistoryRv = goodsChooseSearchHistoryRv;
    this.goodsChooseSearchHotLook = goodsChooseSearchHotLook;
    this.goodsChooseSearchHotRv = goodsChooseSearchHotRv;
    this.goodsChooseSearchNext = goodsChooseSearchNext;
    this.goodsChooseSearchNum = goodsChooseSearchNum;
    this.goodsChooseSearchRoot = goodsChooseSearchRoot;
    this.goodsChooseSearchTab = goodsChooseSearchTab;
    this.goodsSearchVp = goodsSearchVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsChooseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsChooseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout parameters makes inflate return the new root, which bind
    // must receive. The addView call below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_goods_choose_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsChooseSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id naming the view that was not found and skips the return. For example,
    // without goodsChooseSearchNum the block exits after eleven lookups succeed, and the message
    // names goodsChooseSearchNum.
    missingId: {
      id = R.id.goodsChooseSearchBar;
      Toolbar goodsChooseSearchBar = rootView.findViewById(id);
      if (goodsChooseSearchBar == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchBot;
      ConstraintLayout goodsChooseSearchBot = rootView.findViewById(id);
      if (goodsChooseSearchBot == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchBotIv;
      ImageView goodsChooseSearchBotIv = rootView.findViewById(id);
      if (goodsChooseSearchBotIv == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchEdit;
      // The assignment fixes the type findViewById returns, so a plain TextView with this id
      // throws ClassCastException here instead of being reported as missing.
      EditText goodsChooseSearchEdit = rootView.findViewById(id);
      if (goodsChooseSearchEdit == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchFinish;
      TextView goodsChooseSearchFinish = rootView.findViewById(id);
      if (goodsChooseSearchFinish == null) {
        break missingId;
      }

      // Each lookup searches the whole tree from the root; if an id is repeated, the first match
      // reached is bound.
      id = R.id.goodsChooseSearchHistoryClear;
      ImageView goodsChooseSearchHistoryClear = rootView.findViewById(id);
      if (goodsChooseSearchHistoryClear == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchHistoryRoot;
      LinearLayout goodsChooseSearchHistoryRoot = rootView.findViewById(id);
      if (goodsChooseSearchHistoryRoot == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchHistoryRv;
      RecyclerView goodsChooseSearchHistoryRv = rootView.findViewById(id);
      if (goodsChooseSearchHistoryRv == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchHotLook;
      ImageView goodsChooseSearchHotLook = rootView.findViewById(id);
      if (goodsChooseSearchHotLook == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchHotRv;
      RecyclerView goodsChooseSearchHotRv = rootView.findViewById(id);
      if (goodsChooseSearchHotRv == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchNext;
      TextView goodsChooseSearchNext = rootView.findViewById(id);
      if (goodsChooseSearchNext == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchNum;
      TextView goodsChooseSearchNum = rootView.findViewById(id);
      if (goodsChooseSearchNum == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchRoot;
      // goodsChooseSearchRoot is found by id like the other views, so it must be the root or one
      // of its descendants carrying that id.
      LinearLayout goodsChooseSearchRoot = rootView.findViewById(id);
      if (goodsChooseSearchRoot == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchTab;
      MagicIndicator goodsChooseSearchTab = rootView.findViewById(id);
      if (goodsChooseSearchTab == null) {
        break missingId;
      }

      // This is the last lookup: once it succeeds, all fifteen references are non-null and the
      // method cannot reach the throw.
      id = R.id.goodsSearchVp;
      ViewPager2 goodsSearchVp = rootView.findViewById(id);
      if (goodsSearchVp == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws even though every lookup
      // succeeded.
      return new ActivityGoodsChooseSearchBinding((ConstraintLayout) rootView,
          goodsChooseSearchBar, goodsChooseSearchBot, goodsChooseSearchBotIv,
          goodsChooseSearchEdit, goodsChooseSearchFinish, goodsChooseSearchHistoryClear,
          goodsChooseSearchHistoryRoot, goodsChooseSearchHistoryRv, goodsChooseSearchHotLook,
          goodsChooseSearchHotRv, goodsChooseSearchNext, goodsChooseSearchNum,
          goodsChooseSearchRoot, goodsChooseSearchTab, goodsSearchVp);
    }
    // Resolves the saved id to its full resource name, such as package:id/goodsSearchVp, so the
    // message names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
