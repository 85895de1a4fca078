/*
 * Gives typed access to the views of the activity_pair_order_comment layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout without letting the inflater attach it
 * and pass the root to bind. bind finds each required view by id in order, stops at the first
 * missing one, and throws a NullPointerException naming it. Only bind calls the private
 * constructor, so every public field holds a view that was found.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.serve.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class ActivityPairOrderCommentBinding implements ViewBinding {
  /**
   * The layout's root, captured in bind by casting the view passed in. getRoot hands it back as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final LinearLayout checkLl;

  @NonNull
  public final EditText commentEdit;

  /**
   * Comes from a rating-bar library. The lookup in bind casts to MaterialRatingBar, so the layout
   * must declare this id on that class or a subclass.
   */
  @NonNull
  public final MaterialRatingBar commentScoreRating;

  @NonNull
  public final TextView commentScoreTv;

  @NonNull
  public final TextView contentEditNum;

  @NonNull
  public final TitleBar orderCommentTitleBar;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final LinearLayout pairBusLetter;

  @NonNull
  public final TextView pairDesTv;

  @NonNull
  public final ImageView pairIv;

  @NonNull
  public final TextView pairNameTv;

  @NonNull
  public final TextView petDesTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView yyDateTv;

  /**
   * Private, so only bind creates instances. The argument order must match the field list one for
   * one, since most parameters are TextViews and a swap would still compile.
   */
  private ActivityPairOrderCommentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull LinearLayout checkLl, @NonNull EditText commentEdit,
      @NonNull MaterialRatingBar commentScoreRating, @NonNull TextView commentScoreTv,
      @NonNull TextView contentEditNum, @NonNull TitleBar orderCommentTitleBar,
      @NonNull TextView orderStatusTv, @NonNull LinearLayout pairBusLetter,
      @NonNull TextView pairDesTv, @NonNull ImageView pairIv, @NonNull TextView pairNameTv,
      @NonNull TextView petDesTv, @NonNull TextView remarkTv, @NonNull NestedScrollView scrollView,
      @NonNull TextView yyDateTv) {
    this.rootView = rootView;
    this.check = check;
    this.checkLl = checkLl;
    this.commentEdit = commentEdit;
    this.commentScoreRating = commentScoreRating;
    this.commentScoreTv = commentScoreTv;
    this.contentEditNum = contentEditNum;
    this.orderCommentTitleBar = orderCommentTitleBar;
    this.orderStatusTv = orderStatusTv;
    this.pairBusLetter = pairBusLetter;
    this.pairDesTv = pairDesTv;
    this.pairIv = pairIv;
    this.pairNameTv = pairNameTv;
    this.petDesTv = petDesTv;
    this.remarkTv = remarkTv;
    this.scrollView = scrollView;
    this.yyDateTv = yyDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Attaching happens
    // next, and only when the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pair_order_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view, but the root must be a LinearLayout. The cast in the return
   * statement throws ClassCastException otherwise, and that cast runs only after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityPairOrderCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Leaving this block by break skips the return, so the code after it runs only for a missing
    // view, with id set to that view's id. Example: if remarkTv is missing, the first thirteen
    // lookups pass and the message names remarkTv's id.
    missingId: {
      id = R.id.check;
      // findViewById also checks the root itself and casts its result to CheckBox. A view of
      // another type carrying this id fails with ClassCastException rather than at the null check.
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkLl;
      LinearLayout checkLl = rootView.findViewById(id);
      if (checkLl == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      EditText commentEdit = rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.commentScoreRating;
      MaterialRatingBar commentScoreRating = rootView.findViewById(id);
      if (commentScoreRating == null) {
        break missingId;
      }

      id = R.id.commentScoreTv;
      TextView commentScoreTv = rootView.findViewById(id);
      if (commentScoreTv == null) {
        break missingId;
      }

      id = R.id.contentEditNum;
      TextView contentEditNum = rootView.findViewById(id);
      if (contentEditNum == null) {
        break missingId;
      }

      id = R.id.orderCommentTitleBar;
      TitleBar orderCommentTitleBar = rootView.findViewById(id);
      if (orderCommentTitleBar == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = rootView.findViewById(id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.pairBusLetter;
      LinearLayout pairBusLetter = rootView.findViewById(id);
      if (pairBusLetter == null) {
        break missingId;
      }

      id = R.id.pairDesTv;
      TextView pairDesTv = rootView.findViewById(id);
      if (pairDesTv == null) {
        break missingId;
      }

      id = R.id.pairIv;
      ImageView pairIv = rootView.findViewById(id);
      if (pairIv == null) {
        break missingId;
      }

      id = R.id.pairNameTv;
      TextView pairNameTv = rootView.findViewById(id);
      if (pairNameTv == null) {
        break missingId;
      }

      id = R.id.petDesTv;
      TextView petDesTv = rootView.findViewById(id);
      if (petDesTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.yyDateTv;
      TextView yyDateTv = rootView.findViewById(id);
      if (yyDateTv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast to LinearLayout here, so a
      // root of another type fails at this point.
      return new ActivityPairOrderCommentBinding((LinearLayout) rootView, check, checkLl,
          commentEdit, commentScoreRating, commentScoreTv, contentEditNum, orderCommentTitleBar,
          orderStatusTv, pairBusLetter, pairDesTv, pairIv, pairNameTv, petDesTv, remarkTv,
          scrollView, yyDateTv);
    }
    // Resolves the recorded id to a package:type/entry name for the message. An id with no
    // resource entry would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
