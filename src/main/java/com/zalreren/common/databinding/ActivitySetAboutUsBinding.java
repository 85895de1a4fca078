/*
 * Holds typed references to the rows, icons, version texts and divider of the
 * activity_set_about_us layout, whose root is a LinearLayout. Each inflate overload inflates the
 * layout and hands the root to bind. bind looks up all sixteen ids one after another, stopping at
 * the first missing one. The divider is an included layout, so it is stored as a nested
 * ViewDividerLineBinding. Only when every lookup succeeds is the holder built, with fields that
 * stay fixed and point into the tree that getRoot returns.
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

import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.common.R;

public final class ActivitySetAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout UserAgreementCSL;

  @NonNull
  public final ConstraintLayout communityNormsCSL;

  @NonNull
  public final ConstraintLayout officialWebsiteCSL;

  @NonNull
  public final ImageView officialWebsiteIv;

  /**
   * Nested binding for the included divider; its child views are reached through this object.
   */
  @NonNull
  public final ViewDividerLineBinding officialWebsiteLine;

  @NonNull
  public final ConstraintLayout privacyPolicyCSL;

  @NonNull
  public final ConstraintLayout publicNoCSL;

  @NonNull
  public final ImageView publicNoIv;

  @NonNull
  public final ImageView versionArrow;

  @NonNull
  public final TextView versionNew;

  @NonNull
  public final TextView versionOld;

  /**
   * Found by id like the other views, so it is a view inside the tree and not the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout versionRoot;

  @NonNull
  public final ConstraintLayout wbCSL;

  @NonNull
  public final ImageView wbIv;

  @NonNull
  public final ConstraintLayout wxCSL;

  @NonNull
  public final ImageView wxIv;

  private ActivitySetAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout UserAgreementCSL, @NonNull ConstraintLayout communityNormsCSL,
      @NonNull ConstraintLayout officialWebsiteCSL, @NonNull ImageView officialWebsiteIv,
      @NonNull ViewDividerLineBinding officialWebsiteLine,
      @NonNull ConstraintLayout privacyPolicyCSL, @NonNull ConstraintLayout publicNoCSL,
      @NonNull ImageView publicNoIv, @NonNull ImageView versionArrow, @NonNull TextView versionNew,
      @NonNull TextView versionOld, @NonNull ConstraintLayout versionRoot,
      @NonNull ConstraintLayout wbCSL, @NonNull ImageView wbIv, @NonNull ConstraintLayout wxCSL,
      @NonNull ImageView wxIv) {
    this.rootView = rootView;
    this.UserAgreementCSL = UserAgreementCSL;
    this.communityNormsCSL = communityNormsCSL;
    this.officialWebsiteCSL = officialWebsiteCSL;
    this.officialWebsiteIv = officialWebsiteIv;
    this.officialWebsiteLine = officialWebsiteLine;
    this.privacyPolicyCSL = privacyPolicyCSL;
    this.publicNoCSL = publicNoCSL;
    this.publicNoIv = publicNoIv;
    this.versionArrow = versionArrow;
    this.versionNew = versionNew;
    this.versionOld = versionOld;
    this.versionRoot = versionRoot;
    this.wbCSL = wbCSL;
    this.wbIv = wbIv;
    this.wxCSL = wxCSL;
    this.wxIv = wxIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and then attaching by hand keeps both cases on one path.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_set_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAboutUsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its resource name.
    int id;
    // The block is left at the first null, with id still set to that view, so the error reports
    // exactly one id: the earliest missing one in this order. Example: if officialWebsiteIv is
    // absent, the error names officialWebsiteIv, and privacyPolicyCSL and the views after it are
    // never searched.
    missingId: {
      id = R.id.UserAgreementCSL;
      ConstraintLayout UserAgreementCSL = rootView.findViewById(id);
      if (UserAgreementCSL == null) {
        break missingId;
      }

      id = R.id.communityNormsCSL;
      ConstraintLayout communityNormsCSL = rootView.findViewById(id);
      if (communityNormsCSL == null) {
        break missingId;
      }

      id = R.id.officialWebsiteCSL;
      ConstraintLayout officialWebsiteCSL = rootView.findViewById(id);
      if (officialWebsiteCSL == null) {
        break missingId;
      }

      id = R.id.officialWebsiteIv;
      ImageView officialWebsiteIv = rootView.findViewById(id);
      if (officialWebsiteIv == null) {
        break missingId;
      }

      id = R.id.officialWebsiteLine;
      // Kept as a plain View because it is the root of the included divider layout, which the
      // nested binding resolves on its own.
      View officialWebsiteLine = rootView.findViewById(id);
      if (officialWebsiteLine == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught here, so an error from the divider layout
      // passes straight to the caller rather than being reported through this method's id.
      ViewDividerLineBinding binding_officialWebsiteLine = ViewDividerLineBinding.bind(officialWebsiteLine);

      id = R.id.privacyPolicyCSL;
      ConstraintLayout privacyPolicyCSL = rootView.findViewById(id);
      if (privacyPolicyCSL == null) {
        break missingId;
      }

      id = R.id.publicNoCSL;
      ConstraintLayout publicNoCSL = rootView.findViewById(id);
      if (publicNoCSL == null) {
        break missingId;
      }

      id = R.id.publicNoIv;
      ImageView publicNoIv = rootView.findViewById(id);
      if (publicNoIv == null) {
        break missingId;
      }

      id = R.id.versionArrow;
      ImageView versionArrow = rootView.findViewById(id);
      if (versionArrow == null) {
        break missingId;
      }

      id = R.id.versionNew;
      TextView versionNew = rootView.findViewById(id);
      if (versionNew == null) {
        break missingId;
      }

      id = R.id.versionOld;
      TextView versionOld = rootView.findViewById(id);
      if (versionOld == null) {
        break missingId;
      }

      // This lookup is distinct from the root, so a layout that drops the inner version container
      // fails here even though getRoot would still be valid.
      id = R.id.versionRoot;
      ConstraintLayout versionRoot = rootView.findViewById(id);
      if (versionRoot == null) {
        break missingId;
      }

      id = R.id.wbCSL;
      ConstraintLayout wbCSL = rootView.findViewById(id);
      if (wbCSL == null) {
        break missingId;
      }

      id = R.id.wbIv;
      ImageView wbIv = rootView.findViewById(id);
      if (wbIv == null) {
        break missingId;
      }

      id = R.id.wxCSL;
      ConstraintLayout wxCSL = rootView.findViewById(id);
      if (wxCSL == null) {
        break missingId;
      }

      id = R.id.wxIv;
      ImageView wxIv = rootView.findViewById(id);
      if (wxIv == null) {
        break missingId;
      }

      // Reached after all sixteen lookups pass. The cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivitySetAboutUsBinding((LinearLayout) rootView, UserAgreementCSL,
          communityNormsCSL, officialWebsiteCSL, officialWebsiteIv, binding_officialWebsiteLine,
          privacyPolicyCSL, publicNoCSL, publicNoIv, versionArrow, versionNew, versionOld,
          versionRoot, wbCSL, wbIv, wxCSL, wxIv);
    }
    // Resolves the id that was left at the failing lookup to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
