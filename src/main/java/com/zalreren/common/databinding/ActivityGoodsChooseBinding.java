/*
 * Gives typed access to eighteen views of the activity_goods_choose layout, all under a
 * ConstraintLayout root. These include two lists, a tab indicator with its pager, a toolbar and
 * several text and image views. inflate builds the layout, optionally attaches it, and hands the
 * root to bind. bind looks up each view by id in declaration order and either returns a fully
 * populated instance or throws before any instance exists. The object stores only these references
 * and the root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGoodsChooseBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose ConstraintLayout return type
   * spares callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsChooseBack;

  @NonNull
  public final Toolbar goodsChooseBar;

  @NonNull
  public final ConstraintLayout goodsChooseBot;

  @NonNull
  public final ImageView goodsChooseBotIv;

  @NonNull
  public final TextView goodsChooseEdit;

  @NonNull
  public final LinearLayout goodsChooseHelp;

  @NonNull
  public final CircleImageView goodsChooseKindImg;

  @NonNull
  public final TextView goodsChooseKindName;

  @NonNull
  public final LinearLayout goodsChooseKindRoot;

  @NonNull
  public final LinearLayout goodsChooseNearRoot;

  @NonNull
  public final RecyclerView goodsChooseNearRv;

  @NonNull
  public final TextView goodsChooseNext;

  @NonNull
  public final TextView goodsChooseNum;

  @NonNull
  public final LinearLayout goodsChooseSearchRoot;

  @NonNull
  public final ImageView goodsChooseSourceLine;

  @NonNull
  public final RecyclerView goodsChooseSourceRv;

  @NonNull
  public final MagicIndicator goodsChooseTab;

  @NonNull
  public final ViewPager2 goodsChooseVp;

  /**
   * The constructor is private, so bind is the only way to create an instance, and each argument
   * has already passed its null check there.
   */
  private ActivityGoodsChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsChooseBack, @NonNull Toolbar goodsChooseBar,
      @NonNull ConstraintLayout goodsChooseBot, @NonNull ImageView goodsChooseBotIv,
      @NonNull TextView goodsChooseEdit, @NonNull LinearLayout goodsChooseHelp,
      @NonNull CircleImageView goodsChooseKindImg, @NonNull TextView goodsChooseKindName,
      @NonNull LinearLayout goodsChooseKindRoot, @NonNull LinearLayout goodsChooseNearRoot,
      @NonNull RecyclerView goodsChooseNearRv, @NonNull TextView goodsChooseNext,
      @NonNull TextView goodsChooseNum, @NonNull LinearLayout goodsChooseSearchRoot,
      @NonNull ImageView goodsChooseSourceLine, @NonNull RecyclerView goodsChooseSourceRv,
      @NonNull MagicIndicator goodsChooseTab, @NonNull ViewPager2 goodsChooseVp) {
    this.rootView = rootView;
    this.goodsChooseBack = goodsChooseBack;
    this.goodsChooseBar = goodsChooseBar;
    this.goodsChooseBot = goodsChooseBot;
    this.goodsChooseBotIv = goodsChooseBotIv;
    this.goodsChooseEdit = goodsChooseEdit;
    this.goodsChooseHelp = goodsChooseHelp;
    this.goodsChooseKindImg = goodsChooseKindImg;
    this.goodsChooseKindName = goodsChooseKindName;
    this.goodsChooseKindRoot = goodsChooseKindRoot;
    this.goodsChooseNearRoot = goodsChooseNearRoot;
    this.goodsChooseNearRv = goodsChooseNearRv;
    this.goodsChooseNext = goodsChooseNext;
    this.goodsChooseNum = goodsChooseNum;
    this.goodsChooseSearchRoot = goodsChooseSearchRoot;
    this.goodsChooseSourceLine = goodsChooseSourceLine;
    this.goodsChooseSourceRv = goodsChooseSourceRv;
    this.goodsChooseTab = goodsChooseTab;
    this.goodsChooseVp = goodsChooseVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no layout parameters from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToRoot false, inflate returns the new
    // root itself, which is what bind needs. Attaching follows by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, so the
    // code after it reports that view and none of the later ones are searched. For instance, a
    // layout without goodsChooseNext stops here after eleven successful lookups.
    missingId: {
      id = R.id.goodsChooseBack;
      // findViewById infers its type from the variable. A view that carries this id but is not an
      // ImageView therefore fails here with a ClassCastException instead of being reported as
      // missing.
      ImageView goodsChooseBack = rootView.findViewById(id);
      if (goodsChooseBack == null) {
        break missingId;
      }

      id = R.id.goodsChooseBar;
      Toolbar goodsChooseBar = rootView.findViewById(id);
      if (goodsChooseBar == null) {
        break missingId;
      }

      id = R.id.goodsChooseBot;
      // findViewById searches the whole tree starting at the root, so if this id appeared more
      // than once, the first match reached would be bound.
      ConstraintLayout goodsChooseBot = rootView.findViewById(id);
      if (goodsChooseBot == null) {
        break missingId;
      }

      id = R.id.goodsChooseBotIv;
      ImageView goodsChooseBotIv = rootView.findViewById(id);
      if (goodsChooseBotIv == null) {
        break missingId;
      }

      id = R.id.goodsChooseEdit;
      TextView goodsChooseEdit = rootView.findViewById(id);
      if (goodsChooseEdit == null) {
        break missingId;
      }

      id = R.id.goodsChooseHelp;
      LinearLayout goodsChooseHelp = rootView.findViewById(id);
      if (goodsChooseHelp == null) {
        break missingId;
      }

      id = R.id.goodsChooseKindImg;
      // The layout must use CircleImageView or a subclass for this id; a plain ImageView with the
      // same id makes this assignment throw.
      CircleImageView goodsChooseKindImg = rootView.findViewById(id);
      if (goodsChooseKindImg == null) {
        break missingId;
      }

      id = R.id.goodsChooseKindName;
      TextView goodsChooseKindName = rootView.findViewById(id);
      if (goodsChooseKindName == null) {
        break missingId;
      }

      id = R.id.goodsChooseKindRoot;
      LinearLayout goodsChooseKindRoot = rootView.findViewById(id);
      if (goodsChooseKindRoot == null) {
        break missingId;
      }

      id = R.id.goodsChooseNearRoot;
      LinearLayout goodsChooseNearRoot = rootView.findViewById(id);
      if (goodsChooseNearRoot == null) {
        break missingId;
      }

      id = R.id.goodsChooseNearRv;
      RecyclerView goodsChooseNearRv = rootView.findViewById(id);
      if (goodsChooseNearRv == null) {
        break missingId;
      }

      id = R.id.goodsChooseNext;
      TextView goodsChooseNext = rootView.findViewById(id);
      if (goodsChooseNext == null) {
        break missingId;
      }

      id = R.id.goodsChooseNum;
      TextView goodsChooseNum = rootView.findViewById(id);
      if (goodsChooseNum == null) {
        break missingId;
      }

      id = R.id.goodsChooseSearchRoot;
      LinearLayout goodsChooseSearchRoot = rootView.findViewById(id);
      if (goodsChooseSearchRoot == null) {
        break missingId;
      }

      id = R.id.goodsChooseSourceLine;
      ImageView goodsChooseSourceLine = rootView.findViewById(id);
      if (goodsChooseSourceLine == null) {
        break missingId;
      }

      id = R.id.goodsChooseSourceRv;
      RecyclerView goodsChooseSourceRv = rootView.findViewById(id);
      if (goodsChooseSourceRv == null) {
        break missingId;
      }

      id = R.id.goodsChooseTab;
      MagicIndicator goodsChooseTab = rootView.findViewById(id);
      if (goodsChooseTab == null) {
        break missingId;
      }

      id = R.id.goodsChooseVp;
      ViewPager2 goodsChooseVp = rootView.findViewById(id);
      if (goodsChooseVp == null) {
        break missingId;
      }

      // The root cast requires the bound tree to start at a ConstraintLayout. With any other root,
      // this line throws after all lookups have succeeded.
      return new ActivityGoodsChooseBinding((ConstraintLayout) rootView, goodsChooseBack,
          goodsChooseBar, goodsChooseBot, goodsChooseBotIv, goodsChooseEdit, goodsChooseHelp,
          goodsChooseKindImg, goodsChooseKindName, goodsChooseKindRoot, goodsChooseNearRoot,
          goodsChooseNearRv, goodsChooseNext, goodsChooseNum, goodsChooseSearchRoot,
          goodsChooseSourceLine, goodsChooseSourceRv, goodsChooseTab, goodsChooseVp);
    }
    // This line is reached only after a break, so id holds a real view id. Its full resource name,
    // such as package:id/goodsChooseTab, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
