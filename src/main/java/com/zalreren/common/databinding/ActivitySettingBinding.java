/*
 * Holds typed references to the views of the settings screen so callers reach them without
 * repeated lookups. Callers get an instance from one of the static inflate methods, which build
 * the view tree from R.layout.activity_setting, or from bind, which works on a tree that already
 * exists. Both paths end in bind, which finds each required view by id, checks it for null and
 * passes them all to the private constructor. The resulting object does not change: every field is
 * final and set once, and getRoot returns the top-level LinearLayout so the caller can display or
 * attach it.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

/**
 * The ViewBinding contract asks only for getRoot. Each public field is the handle for one id that
 * bind checks, 24 in all.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the top of the tree, kept private and reached only through getRoot. bind casts it to
   * LinearLayout, so the layout's root element must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout noticeRl;

  @NonNull
  public final ConstraintLayout privacyRl;

  @NonNull
  public final ConstraintLayout settingAboutUs;

  @NonNull
  public final ImageView settingAboutUsArrow;

  @NonNull
  public final TextView settingAboutUsVersion;

  @NonNull
  public final ConstraintLayout settingAddr;

  @NonNull
  public final ImageView settingAddrIv;

  @NonNull
  public final ImageView settingAddrLine;

  /**
   * This is a view from the external TitleBar library. Like every other field it is found by id in
   * bind and is never null once construction succeeds.
   */
  @NonNull
  public final TitleBar settingBar;

  @NonNull
  public final ConstraintLayout settingCache;

  @NonNull
  public final ImageView settingCacheIv;

  @NonNull
  public final TextView settingCacheSize;

  @NonNull
  public final ConstraintLayout settingConnectRl;

  @NonNull
  public final ConstraintLayout settingEvaluate;

  @NonNull
  public final ConstraintLayout settingFeedback;

  @NonNull
  public final ImageView settingFeedbackLine;

  @NonNull
  public final ConstraintLayout settingHelpCenter;

  @NonNull
  public final ConstraintLayout settingLab;

  @NonNull
  public final TextView settingQuit;

  @NonNull
  public final ConstraintLayout settingRecommend;

  @NonNull
  public final ConstraintLayout settingSafe;

  @NonNull
  public final LinearLayout settingSafeLl;

  @NonNull
  public final ImageView surveyLine;

  @NonNull
  public final ConstraintLayout surveyRl;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument against null. It stores the references and does nothing else.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout noticeRl,
      @NonNull ConstraintLayout privacyRl, @NonNull ConstraintLayout settingAboutUs,
      @NonNull ImageView settingAboutUsArrow, @NonNull TextView settingAboutUsVersion,
      @NonNull ConstraintLayout settingAddr, @NonNull ImageView settingAddrIv,
      @NonNull ImageView settingAddrLine, @NonNull TitleBar settingBar,
      @NonNull ConstraintLayout settingCache, @NonNull ImageView settingCacheIv,
      @NonNull TextView settingCacheSize, @NonNull ConstraintLayout settingConnectRl,
      @NonNull ConstraintLayout settingEvaluate, @NonNull ConstraintLayout settingFeedback,
      @NonNull ImageView settingFeedbackLine, @NonNull ConstraintLayout settingHelpCenter,
      @NonNull ConstraintLayout settingLab, @NonNull TextView settingQuit,
      @NonNull ConstraintLayout settingRecommend, @NonNull ConstraintLayout settingSafe,
      @NonNull LinearLayout settingSafeLl, @NonNull ImageView surveyLine,
      @NonNull ConstraintLayout surveyRl) {
    this.rootView = rootView;
    this.noticeRl = noticeRl;
    this.privacyRl = privacyRl;
    this.settingAboutUs = settingAboutUs;
    this.settingAboutUsArrow = settingAboutUsArrow;
    this.settingAboutUsVersion = settingAboutUsVersion;
    this.settingAddr = settingAddr;
    this.settingAddrIv = settingAddrIv;
    this.settingAddrLine = settingAddrLine;
    this.settingBar = settingBar;
    this.settingCache = settingCache;
    this.settingCacheIv = settingCacheIv;
    this.settingCacheSize = settingCacheSize;
    this.settingConnectRl = settingConnectRl;
    this.settingEvaluate = settingEvaluate;
    this.settingFeedback = settingFeedback;
    this.settingFeedbackLine = settingFeedbackLine;
    this.settingHelpCenter = settingHelpCenter;
    this.settingLab = settingLab;
    this.settingQuit = settingQuit;
    this.settingRecommend = settingRecommend;
    this.settingSafe = settingSafe;
    this.settingSafeLl = settingSafeLl;
    this.surveyLine = surveyLine;
    this.surveyRl = surveyRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout attributes into layout params,
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root. Attaching happens in the next step instead, so bind always receives the layout's own
    // root rather than the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    // A required id missing from the new tree surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed. For example, if settingBar is absent, the eight
    // lookups before it succeed, id is R.id.settingBar at the break, and the message names that
    // resource.
    missingId: {
      id = R.id.noticeRl;
      // findViewById is generic, so this assignment casts the found view to ConstraintLayout. A
      // view of another class under this id throws ClassCastException rather than counting as
      // missing.
      ConstraintLayout noticeRl = rootView.findViewById(id);
      if (noticeRl == null) {
        break missingId;
      }

      id = R.id.privacyRl;
      ConstraintLayout privacyRl = rootView.findViewById(id);
      if (privacyRl == null) {
        break missingId;
      }

      id = R.id.settingAboutUs;
      ConstraintLayout settingAboutUs = rootView.findViewById(id);
      if (settingAboutUs == null) {
        break missingId;
      }

      id = R.id.settingAboutUsArrow;
      ImageView settingAboutUsArrow = rootView.findViewById(id);
      if (settingAboutUsArrow == null) {
        break missingId;
      }

      id = R.id.settingAboutUsVersion;
      TextView settingAboutUsVersion = rootView.findViewById(id);
      if (settingAboutUsVersion == null) {
        break missingId;
      }

      id = R.id.settingAddr;
      ConstraintLayout settingAddr = rootView.findViewById(id);
      if (settingAddr == null) {
        break missingId;
      }

      id = R.id.settingAddrIv;
      ImageView settingAddrIv = rootView.findViewById(id);
      if (settingAddrIv == null) {
        break missingId;
      }

      id = R.id.settingAddrLine;
      ImageView settingAddrLine = rootView.findViewById(id);
      if (settingAddrLine == null) {
        break missingId;
      }

      id = R.id.settingBar;
      TitleBar settingBar = rootView.findViewById(id);
      if (settingBar == null) {
        break missingId;
      }

      id = R.id.settingCache;
      ConstraintLayout settingCache = rootView.findViewById(id);
      if (settingCache == null) {
        break missingId;
      }

      id = R.id.settingCacheIv;
      ImageView settingCacheIv = rootView.findViewById(id);
      if (settingCacheIv == null) {
        break missingId;
      }

      id = R.id.settingCacheSize;
      TextView settingCacheSize = rootView.findViewById(id);
      if (settingCacheSize == null) {
        break missingId;
      }

      id = R.id.settingConnectRl;
      ConstraintLayout settingConnectRl = rootView.findViewById(id);
      if (settingConnectRl == null) {
        break missingId;
      }

      id = R.id.settingEvaluate;
      ConstraintLayout settingEvaluate = rootView.findViewById(id);
      if (settingEvaluate == null) {
        break missingId;
      }

      id = R.id.settingFeedback;
      ConstraintLayout settingFeedback = rootView.findViewById(id);
      if (settingFeedback == null) {
        break missingId;
      }

      id = R.id.settingFeedbackLine;
      ImageView settingFeedbackLine = rootView.findViewById(id);
      if (settingFeedbackLine == null) {
        break missingId;
      }

      id = R.id.settingHelpCenter;
      ConstraintLayout settingHelpCenter = rootView.findViewById(id);
      if (settingHelpCenter == null) {
        break missingId;
      }

      id = R.id.settingLab;
      ConstraintLayout settingLab = rootView.findViewById(id);
      if (settingLab == null) {
        break missingId;
      }

      id = R.id.settingQuit;
      TextView settingQuit = rootView.findViewById(id);
      if (settingQuit == null) {
        break missingId;
      }

      id = R.id.settingRecommend;
      ConstraintLayout settingRecommend = rootView.findViewById(id);
      if (settingRecommend == null) {
        break missingId;
      }

      id = R.id.settingSafe;
      ConstraintLayout settingSafe = rootView.findViewById(id);
      if (settingSafe == null) {
        break missingId;
      }

      id = R.id.settingSafeLl;
      LinearLayout settingSafeLl = rootView.findViewById(id);
      if (settingSafeLl == null) {
        break missingId;
      }

      id = R.id.surveyLine;
      ImageView surveyLine = rootView.findViewById(id);
      if (surveyLine == null) {
        break missingId;
      }

      id = R.id.surveyRl;
      ConstraintLayout surveyRl = rootView.findViewById(id);
      if (surveyRl == null) {
        break missingId;
      }

      // Reached only when all 24 lookups have succeeded. The cast means a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, noticeRl, privacyRl,
          settingAboutUs, settingAboutUsArrow, settingAboutUsVersion, settingAddr, settingAddrIv,
          settingAddrLine, settingBar, settingCache, settingCacheIv, settingCacheSize,
          settingConnectRl, settingEvaluate, settingFeedback, settingFeedbackLine, settingHelpCenter,
          settingLab, settingQuit, settingRecommend, settingSafe, settingSafeLl, surveyLine,
          surveyRl);
    }
    // Only a break reaches this line, so id is the first missing one. getResourceName turns it
    // into the package:type/entry form, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are also absent, because the
    // lookups after the break never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
