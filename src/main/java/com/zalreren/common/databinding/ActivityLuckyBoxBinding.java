/*
 * Wraps the layout activity_lucky_box so callers reach its views through final fields instead of
 * repeated findViewById calls. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * looks up each required child by id in a fixed order and, if every lookup succeeds, hands them
 * all to the private constructor. The first missing id aborts with an exception naming that id.
 * The root must be a LinearLayout, and that same object is exposed both through getRoot and
 * through the boxRoot field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

/**
 * Holds one final reference per bound view; instances come only from bind, so every field is set
 * once and is non-null afterwards.
 */
public final class ActivityLuckyBoxBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object as boxRoot, because bind passes the root view
   * for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each of the nine numbered boxes contributes a triple of fields, bound in the same order: the
   * Click and Img image views and the Root ConstraintLayout, each found by the id of the same
   * name.
   */
  @NonNull
  public final ImageView box1Click;

  @NonNull
  public final ImageView box1Img;

  @NonNull
  public final ConstraintLayout box1Root;

  @NonNull
  public final ImageView box2Click;

  @NonNull
  public final ImageView box2Img;

  @NonNull
  public final ConstraintLayout box2Root;

  @NonNull
  public final ImageView box3Click;

  @NonNull
  public final ImageView box3Img;

  @NonNull
  public final ConstraintLayout box3Root;

  @NonNull
  public final ImageView box4Click;

  @NonNull
  public final ImageView box4Img;

  @NonNull
  public final ConstraintLayout box4Root;

  @NonNull
  public final ImageView box5Click;

  @NonNull
  public final ImageView box5Img;

  @NonNull
  public final ConstraintLayout box5Root;

  @NonNull
  public final ImageView box6Click;

  @NonNull
  public final ImageView box6Img;

  @NonNull
  public final ConstraintLayout box6Root;

  @NonNull
  public final ImageView box7Click;

  @NonNull
  public final ImageView box7Img;

  @NonNull
  public final ConstraintLayout box7Root;

  @NonNull
  public final ImageView box8Click;

  @NonNull
  public final ImageView box8Img;

  @NonNull
  public final ConstraintLayout box8Root;

  @NonNull
  public final ImageView box9Click;

  @NonNull
  public final ImageView box9Img;

  @NonNull
  public final ConstraintLayout box9Root;

  @NonNull
  public final ImageView boxBack;

  @NonNull
  public final ConstraintLayout boxBoxRoot;

  @NonNull
  public final TextView boxChance;

  @NonNull
  public final ImageView boxChoose;

  @NonNull
  public final TextView boxEvery;

  /**
   * Bound only as a view; no adapter or layout manager is set here, so the caller must attach them
   * before the list shows any items.
   */
  @NonNull
  public final RecyclerView boxGoodsRv;

  @NonNull
  public final TextView boxMineScore;

  @NonNull
  public final TextView boxNum;

  @NonNull
  public final ImageView boxPrize;

  /**
   * Not found by id: bind fills it with the root view itself, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout boxRoot;

  @NonNull
  public final TextView boxRule;

  @NonNull
  public final ImageView boxScore;

  /**
   * Only bind calls this, after checking that every view is non-null; the argument order must
   * match bind's final call, since many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private ActivityLuckyBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView box1Click,
      @NonNull ImageView box1Img, @NonNull ConstraintLayout box1Root,
      @NonNull ImageView box2Click, @NonNull ImageView box2Img,
      @NonNull ConstraintLayout box2Root, @NonNull ImageView box3Click,
      @NonNull ImageView box3Img, @NonNull ConstraintLayout box3Root,
      @NonNull ImageView box4Click, @NonNull ImageView box4Img,
      @NonNull ConstraintLayout box4Root, @NonNull ImageView box5Click,
      @NonNull ImageView box5Img, @NonNull ConstraintLayout box5Root,
      @NonNull ImageView box6Click, @NonNull ImageView box6Img,
      @NonNull ConstraintLayout box6Root, @NonNull ImageView box7Click,
      @NonNull ImageView box7Img, @NonNull ConstraintLayout box7Root,
      @NonNull ImageView box8Click, @NonNull ImageView box8Img,
      @NonNull ConstraintLayout box8Root, @NonNull ImageView box9Click,
      @NonNull ImageView box9Img, @NonNull ConstraintLayout box9Root,
      @NonNull ImageView boxBack, @NonNull ConstraintLayout boxBoxRoot,
      @NonNull TextView boxChance, @NonNull ImageView boxChoose, @NonNull TextView boxEvery,
      @NonNull RecyclerView boxGoodsRv, @NonNull TextView boxMineScore, @NonNull TextView boxNum,
      @NonNull ImageView boxPrize, @NonNull LinearLayout boxRoot, @NonNull TextView boxRule,
      @NonNull ImageView boxScore) {
    this.rootLayout = rootView;
    this.box1Click = box1Click;
    this.box1Img = box1Img;
    this.box1Root = box1Root;
    this.box2Click = box2Click;
    this.box2Img = box2Img;
    this.box2Root = box2Root;
    this.box3Click = box3Click;
    this.box3Img = box3Img;
    this.box3Root = box3Root;
    this.box4Click = box4Click;
    this.box4Img = box4Img;
    this.box4Root = box4Root;
    this.box5Click = box5Click;
    this.box5Img = box5Img;
    this.box5Root = box5Root;
    this.box6Click = box6Click;
    this.box6Img = box6Img;
    this.box6Root = box6Root;
    this.box7Click = box7Click;
    this.box7Img = box7Img;
    this.box7Root = box7Root;
    this.box8Click = box8Click;
    this.box8Img = box8Img;
    this.box8Root = box8Root;
    this.box9Click = box9Click;
    this.box9Img = box9Img;
    this.box9Root = box9Root;
    this.boxBack = boxBack;
    this.boxBoxRoot = boxBoxRoot;
    this.boxChance = boxChance;
    this.boxChoose = boxChoose;
    this.boxEvery = boxEvery;
    this.boxGoodsRv = boxGoodsRv;
    this.boxMineScore = boxMineScore;
    this.boxNum = boxNum;
    this.boxPrize = boxPrize;
    this.boxRoot = boxRoot;
    this.boxRule = boxRule;
    this.boxScore = boxScore;
  }

  /**
   * Returns the layout's top-level view, the one a caller passes to setContentView or adds to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
   * params; suited to an activity's content view.
   */
  @NonNull
  public static ActivityLuckyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly.
   */
  @NonNull
  public static ActivityLuckyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent's type. Adding the view is left to the explicit step below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_lucky_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes this throw, so a layout that lost an id fails at inflation rather than
    // at first use of the field.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids; findViewById searches the root and its
   * descendants, so extra views are ignored. Throws NullPointerException for the first id not
   * found, or ClassCastException if the earlier lookups pass but rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityLuckyBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id it tried, so the
    // code after the block knows which view was missing. The block otherwise ends in a return, so
    // that code runs only on a miss.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if box1Img and boxRule were both
      // absent, only box1Img would be reported.
      id = R.id.box1Click;
      ImageView box1Click = rootView.findViewById(id);
      if (box1Click == null) {
        break missingId;
      }

      id = R.id.box1Img;
      ImageView box1Img = rootView.findViewById(id);
      if (box1Img == null) {
        break missingId;
      }

      id = R.id.box1Root;
      ConstraintLayout box1Root = rootView.findViewById(id);
      if (box1Root == null) {
        break missingId;
      }

      id = R.id.box2Click;
      ImageView box2Click = rootView.findViewById(id);
      if (box2Click == null) {
        break missingId;
      }

      id = R.id.box2Img;
      ImageView box2Img = rootView.findViewById(id);
      if (box2Img == null) {
        break missingId;
      }

      id = R.id.box2Root;
      ConstraintLayout box2Root = rootView.findViewById(id);
      if (box2Root == null) {
        break missingId;
      }

      id = R.id.box3Click;
      ImageView box3Click = rootView.findViewById(id);
      if (box3Click == null) {
        break missingId;
      }

      id = R.id.box3Img;
      ImageView box3Img = rootView.findViewById(id);
      if (box3Img == null) {
        break missingId;
      }

      id = R.id.box3Root;
      ConstraintLayout box3Root = rootView.findViewById(id);
      if (box3Root == null) {
        break missingId;
      }

      id = R.id.box4Click;
      ImageView box4Click = rootView.findViewById(id);
      if (box4Click == null) {
        break missingId;
      }

      id = R.id.box4Img;
      ImageView box4Img = rootView.findViewById(id);
      if (box4Img == null) {
        break missingId;
      }

      id = R.id.box4Root;
      ConstraintLayout box4Root = rootView.findViewById(id);
      if (box4Root == null) {
        break missingId;
      }

      id = R.id.box5Click;
      ImageView box5Click = rootView.findViewById(id);
      if (box5Click == null) {
        break missingId;
      }

      id = R.id.box5Img;
      ImageView box5Img = rootView.findViewById(id);
      if (box5Img == null) {
        break missingId;
      }

      id = R.id.box5Root;
      ConstraintLayout box5Root = rootView.findViewById(id);
      if (box5Root == null) {
        break missingId;
      }

      id = R.id.box6Click;
      ImageView box6Click = rootView.findViewById(id);
      if (box6Click == null) {
        break missingId;
      }

      id = R.id.box6Img;
      ImageView box6Img = rootView.findViewById(id);
      if (box6Img == null) {
        break missingId;
      }

      id = R.id.box6Root;
      ConstraintLayout box6Root = rootView.findViewById(id);
      if (box6Root == null) {
        break missingId;
      }

      id = R.id.box7Click;
      ImageView box7Click = rootView.findViewById(id);
      if (box7Click == null) {
        break missingId;
      }

      id = R.id.box7Img;
      ImageView box7Img = rootView.findViewById(id);
      if (box7Img == null) {
        break missingId;
      }

      id = R.id.box7Root;
      ConstraintLayout box7Root = rootView.findViewById(id);
      if (box7Root == null) {
        break missingId;
      }

      id = R.id.box8Click;
      ImageView box8Click = rootView.findViewById(id);
      if (box8Click == null) {
        break missingId;
      }

      id = R.id.box8Img;
      ImageView box8Img = rootView.findViewById(id);
      if (box8Img == null) {
        break missingId;
      }

      id = R.id.box8Root;
      ConstraintLayout box8Root = rootView.findViewById(id);
      if (box8Root == null) {
        break missingId;
      }

      id = R.id.box9Click;
      ImageView box9Click = rootView.findViewById(id);
      if (box9Click == null) {
        break missingId;
      }

      id = R.id.box9Img;
      ImageView box9Img = rootView.findViewById(id);
      if (box9Img == null) {
        break missingId;
      }

      id = R.id.box9Root;
      ConstraintLayout box9Root = rootView.findViewById(id);
      if (box9Root == null) {
        break missingId;
      }

      id = R.id.boxBack;
      ImageView boxBack = rootView.findViewById(id);
      if (boxBack == null) {
        break missingId;
      }

      // A separate child found by id, unlike boxRoot, which is the root view itself.
      id = R.id.boxBoxRoot;
      ConstraintLayout boxBoxRoot = rootView.findViewById(id);
      if (boxBoxRoot == null) {
        break missingId;
      }

      id = R.id.boxChance;
      TextView boxChance = rootView.findViewById(id);
      if (boxChance == null) {
        break missingId;
      }

      id = R.id.boxChoose;
      ImageView boxChoose = rootView.findViewById(id);
      if (boxChoose == null) {
        break missingId;
      }

      id = R.id.boxEvery;
      TextView boxEvery = rootView.findViewById(id);
      if (boxEvery == null) {
        break missingId;
      }

      id = R.id.boxGoodsRv;
      RecyclerView boxGoodsRv = rootView.findViewById(id);
      if (boxGoodsRv == null) {
        break missingId;
      }

      id = R.id.boxMineScore;
      TextView boxMineScore = rootView.findViewById(id);
      if (boxMineScore == null) {
        break missingId;
      }

      id = R.id.boxNum;
      TextView boxNum = rootView.findViewById(id);
      if (boxNum == null) {
        break missingId;
      }

      id = R.id.boxPrize;
      ImageView boxPrize = rootView.findViewById(id);
      if (boxPrize == null) {
        break missingId;
      }

      // The root is reused here instead of looked up, so this step cannot fail with a missing id;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout boxRoot = (LinearLayout) rootView;

      id = R.id.boxRule;
      TextView boxRule = rootView.findViewById(id);
      if (boxRule == null) {
        break missingId;
      }

      id = R.id.boxScore;
      ImageView boxScore = rootView.findViewById(id);
      if (boxScore == null) {
        break missingId;
      }

      // The root goes in twice, as rootLayout and as boxRoot, so both fields refer to the same
      // object.
      return new ActivityLuckyBoxBinding((LinearLayout) rootView, box1Click, box1Img, box1Root,
          box2Click, box2Img, box2Root, box3Click, box3Img, box3Root, box4Click, box4Img, box4Root,
          box5Click, box5Img, box5Root, box6Click, box6Img, box6Root, box7Click, box7Img, box7Root,
          box8Click, box8Img, box8Root, box9Click, box9Img, box9Root, boxBack, boxBoxRoot, boxChance,
          boxChoose, boxEvery, boxGoodsRv, boxMineScore, boxNum, boxPrize, boxRoot, boxRule,
          boxScore);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name string, so the message names the missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this exception for a layout that does not match these fields; no partly filled
    // instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
