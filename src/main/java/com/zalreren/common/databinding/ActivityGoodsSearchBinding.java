/*
 * Gives typed, direct access to the eleven views of the activity_goods_search layout, plus its
 * ConstraintLayout root. The inflate overloads create the layout and pass its top view to bind.
 * bind finds each view by id in a fixed order, casts it, and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Fields are set once in the private
 * constructor and never change.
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

public final class ActivityGoodsSearchBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to ConstraintLayout, so any other root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView historyClear;

  @NonNull
  public final LinearLayout historyRoot;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final ImageView hotLook;

  @NonNull
  public final RecyclerView hotRv;

  /**
   * Found by its own id like the other children, not taken from the root, so it is a separate view
   * from getRoot() unless the root itself carries goodsSearchRoot.
   */
  @NonNull
  public final LinearLayout searchRoot;

  /**
   * A third-party tab indicator class; bind casts to it, so the layout must declare this type
   * under goodsSearchTab.
   */
  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, once every lookup has succeeded, so every argument is non-null.
   */
  private ActivityGoodsSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar bar,
      @NonNull EditText edit, @NonNull TextView finish, @NonNull TextView historyClear,
      @NonNull LinearLayout historyRoot, @NonNull RecyclerView historyRv,
      @NonNull ImageView hotLook, @NonNull RecyclerView hotRv, @NonNull LinearLayout searchRoot,
      @NonNull MagicIndicator tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bar = bar;
    this.edit = edit;
    this.finish = finish;
    this.historyClear = historyClear;
    this.historyRoot = historyRoot;
    this.historyRv = historyRv;
    this.hotLook = hotLook;
    this.hotRv = hotRv;
    this.searchRoot = searchRoot;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root; attaching, when asked, happens by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_goods_search, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in `id` for the error message below.
    int id;
    // Breaking out of this block is the only way to reach the error path; success returns from
    // inside it.
    missingId: {
      // Lookups follow field order, so only the first missing id in this sequence is reported.
      id = R.id.goodsSearchBar;
      Toolbar bar = (Toolbar) rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.goodsSearchEdit;
      EditText edit = (EditText) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.goodsSearchFinish;
      TextView finish = (TextView) rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.goodsSearchHistoryClear;
      TextView historyClear = (TextView) rootView.findViewById(id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.goodsSearchHistoryRoot;
      LinearLayout historyRoot = (LinearLayout) rootView.findViewById(id);
      if (historyRoot == null) {
        break missingId;
      }

      id = R.id.goodsSearchHistoryRv;
      RecyclerView historyRv = (RecyclerView) rootView.findViewById(id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.goodsSearchHotLook;
      ImageView hotLook = (ImageView) rootView.findViewById(id);
      if (hotLook == null) {
        break missingId;
      }

      id = R.id.goodsSearchHotRv;
      RecyclerView hotRv = (RecyclerView) rootView.findViewById(id);
      if (hotRv == null) {
        break missingId;
      }

      id = R.id.goodsSearchRoot;
      LinearLayout searchRoot = (LinearLayout) rootView.findViewById(id);
      if (searchRoot == null) {
        break missingId;
      }

      id = R.id.goodsSearchTab;
      MagicIndicator tab = (MagicIndicator) rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.goodsSearchVp;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // it is not a ConstraintLayout.
      return new ActivityGoodsSearchBinding((ConstraintLayout) rootView, bar, edit, finish,
          historyClear, historyRoot, historyRv, hotLook, hotRv, searchRoot, tab, viewPager);
    }
    // id still holds the failed lookup's id, so the message names that resource in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
