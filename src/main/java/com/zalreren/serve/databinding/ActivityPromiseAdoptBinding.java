/*
 * Binds the views of the activity_promise_adopt layout to typed, non-null fields, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. Bind finds all twenty-one child views by id and stops at the first one
 * that is absent. Otherwise it passes them, with the root, to the private constructor. The
 * resulting object only holds these references and changes nothing after it is built.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.serve.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of one
 * instance points into the same inflated tree.
 */
public final class ActivityPromiseAdoptBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable through getRoot. Its type is LinearLayout because bind
   * casts the tree root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView ageArrow;

  @NonNull
  public final LinearLayout ageRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final ImageView genderArrow;

  @NonNull
  public final LinearLayout genderRoot;

  @NonNull
  public final RecyclerView incomeRecycler;

  @NonNull
  public final TextView isFreeText;

  @NonNull
  public final RecyclerView liveRecycler;

  @NonNull
  public final RecyclerView marriageRecycler;

  @NonNull
  public final ImageView petAvatar;

  @NonNull
  public final TextView petInfoText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout phoneRoot;

  /**
   * The layout element with this id must be an ExpandableTextView, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ExpandableTextView remarkText;

  @NonNull
  public final LinearLayout remarkRoot;

  @NonNull
  public final RecyclerView societyRecycler;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleRoot;

  /**
   * Only stores references; bind has already rejected every null, so no check is repeated here.
   */
  private ActivityPromiseAdoptBinding(@NonNull LinearLayout rootView, @NonNull TextView ageText,
      @NonNull ImageView ageArrow, @NonNull LinearLayout ageRoot, @NonNull TitleBar titleBar,
      @NonNull TextView genderText, @NonNull ImageView genderArrow,
      @NonNull LinearLayout genderRoot, @NonNull RecyclerView incomeRecycler,
      @NonNull TextView isFreeText, @NonNull RecyclerView liveRecycler,
      @NonNull RecyclerView marriageRecycler, @NonNull ImageView petAvatar,
      @NonNull TextView petInfoText, @NonNull EditText phoneInput, @NonNull LinearLayout phoneRoot,
      @NonNull ExpandableTextView remarkText, @NonNull LinearLayout remarkRoot,
      @NonNull RecyclerView societyRecycler, @NonNull TextView tipsText,
      @NonNull TextView titleText, @NonNull LinearLayout titleRoot) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.ageArrow = ageArrow;
    this.ageRoot = ageRoot;
    this.titleBar = titleBar;
    this.genderText = genderText;
    this.genderArrow = genderArrow;
    this.genderRoot = genderRoot;
    this.incomeRecycler = incomeRecycler;
    this.isFreeText = isFreeText;
    this.liveRecycler = liveRecycler;
    this.marriageRecycler = marriageRecycler;
    this.petAvatar = petAvatar;
    this.petInfoText = petInfoText;
    this.phoneInput = phoneInput;
    this.phoneRoot = phoneRoot;
    this.remarkText = remarkText;
    this.remarkRoot = remarkRoot;
    this.societyRecycler = societyRecycler;
    this.tipsText = tipsText;
    this.titleText = titleText;
    this.titleRoot = titleRoot;
  }

  /**
   * Narrows the View result of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are not turned into layout params, and the
   * tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPromiseAdoptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromiseAdoptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches on its own. The parent, when given, is
    // used only to build the root's layout params, and the root returned is the inflated view
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_promise_adopt, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that holds every listed id somewhere below
   * it, since findViewById searches the whole subtree and not only direct children.
   */
  @NonNull
  public static ActivityPromiseAdoptBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the constructor call and leaves id at the failing lookup. For example, if
    // promiseAdoptAge resolves but promiseAdoptAgeArrow does not, id ends as
    // R.id.promiseAdoptAgeArrow. Only that first missing id is reported, even when several later
    // ones are missing too.
    missingId: {
      id = R.id.promiseAdoptAge;
      // Each cast checks the runtime class, so a view with this id that is not a TextView throws
      // ClassCastException here instead of the missing-view error.
      TextView ageText = (TextView) rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptAgeArrow;
      ImageView ageArrow = (ImageView) rootView.findViewById(id);
      if (ageArrow == null) {
        break missingId;
      }

      id = R.id.promiseAdoptAgeRoot;
      LinearLayout ageRoot = (LinearLayout) rootView.findViewById(id);
      if (ageRoot == null) {
        break missingId;
      }

      id = R.id.promiseAdoptBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.promiseAdoptGender;
      TextView genderText = (TextView) rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptGenderArrow;
      ImageView genderArrow = (ImageView) rootView.findViewById(id);
      if (genderArrow == null) {
        break missingId;
      }

      id = R.id.promiseAdoptGenderRoot;
      LinearLayout genderRoot = (LinearLayout) rootView.findViewById(id);
      if (genderRoot == null) {
        break missingId;
      }

      id = R.id.promiseAdoptIncomeRv;
      RecyclerView incomeRecycler = (RecyclerView) rootView.findViewById(id);
      if (incomeRecycler == null) {
        break missingId;
      }

      id = R.id.promiseAdoptIsFree;
      TextView isFreeText = (TextView) rootView.findViewById(id);
      if (isFreeText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptLiveRv;
      RecyclerView liveRecycler = (RecyclerView) rootView.findViewById(id);
      if (liveRecycler == null) {
        break missingId;
      }

      id = R.id.promiseAdoptMarriageRv;
      RecyclerView marriageRecycler = (RecyclerView) rootView.findViewById(id);
      if (marriageRecycler == null) {
        break missingId;
      }

      id = R.id.promiseAdoptPetAvatar;
      ImageView petAvatar = (ImageView) rootView.findViewById(id);
      if (petAvatar == null) {
        break missingId;
      }

      id = R.id.promiseAdoptPetInfo;
      TextView petInfoText = (TextView) rootView.findViewById(id);
      if (petInfoText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptPhone;
      EditText phoneInput = (EditText) rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.promiseAdoptPhoneRoot;
      LinearLayout phoneRoot = (LinearLayout) rootView.findViewById(id);
      if (phoneRoot == null) {
        break missingId;
      }

      id = R.id.promiseAdoptRemark;
      ExpandableTextView remarkText = (ExpandableTextView) rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptRemarkRoot;
      LinearLayout remarkRoot = (LinearLayout) rootView.findViewById(id);
      if (remarkRoot == null) {
        break missingId;
      }

      id = R.id.promiseAdoptSocietyRv;
      RecyclerView societyRecycler = (RecyclerView) rootView.findViewById(id);
      if (societyRecycler == null) {
        break missingId;
      }

      id = R.id.promiseAdoptTips;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.promiseAdoptTitleRoot;
      LinearLayout titleRoot = (LinearLayout) rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityPromiseAdoptBinding((LinearLayout) rootView, ageText, ageArrow, ageRoot,
          titleBar, genderText, genderArrow, genderRoot, incomeRecycler, isFreeText, liveRecycler,
          marriageRecycler, petAvatar, petInfoText, phoneInput, phoneRoot, remarkText, remarkRoot,
          societyRecycler, tipsText, titleText, titleRoot);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports a broken layout at binding time, rather than leaving a null field to
    // fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
