/*
 * Binds the activity_health_report_poster layout, whose root is a NestedScrollView, to typed
 * fields for its image, text, list and container children. inflate builds the tree and hands it to
 * bind. bind looks up each required ID in a fixed order, then returns a complete instance or
 * throws naming the first missing ID. The scroll view field is not looked up: bind reuses the root
 * itself, so healthReportPosterNsv and getRoot return the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityHealthReportPosterBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView healthPetAvatar;

  @NonNull
  public final TextView healthPetInfo;

  @NonNull
  public final TextView healthPetName;

  @NonNull
  public final LinearLayout healthReportPosteLl;

  /**
   * Same object as rootView, so any change made through this field shows up through getRoot too.
   */
  @NonNull
  public final NestedScrollView healthReportPosterNsv;

  @NonNull
  public final TextView healthReportResult;

  @NonNull
  public final RecyclerView healthReportRv1;

  @NonNull
  public final RecyclerView healthReportRv2;

  @NonNull
  public final TextView healthReportTime;

  @NonNull
  public final TextView healthReportTitle1;

  @NonNull
  public final TextView healthReportTitle2;

  @NonNull
  public final ImageView healthShareQr;

  /**
   * Private, so bind is the only way to build an instance, and it does so only once every
   * looked-up view is non-null.
   */
  private ActivityHealthReportPosterBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView healthPetAvatar, @NonNull TextView healthPetInfo,
      @NonNull TextView healthPetName, @NonNull LinearLayout healthReportPosteLl,
      @NonNull NestedScrollView healthReportPosterNsv, @NonNull TextView healthReportResult,
      @NonNull RecyclerView healthReportRv1, @NonNull RecyclerView healthReportRv2,
      @NonNull TextView healthReportTime, @NonNull TextView healthReportTitle1,
      @NonNull TextView healthReportTitle2, @NonNull ImageView healthShareQr) {
    this.rootView = rootView;
    this.healthPetAvatar = healthPetAvatar;
    this.healthPetInfo = healthPetInfo;
    this.healthPetName = healthPetName;
    this.healthReportPosteLl = healthReportPosteLl;
    this.healthReportPosterNsv = healthReportPosterNsv;
    this.healthReportResult = healthReportResult;
    this.healthReportRv1 = healthReportRv1;
    this.healthReportRv2 = healthReportRv2;
    this.healthReportTime = healthReportTime;
    this.healthReportTitle1 = healthReportTitle1;
    this.healthReportTitle2 = healthReportTitle2;
    this.healthShareQr = healthShareQr;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthReportPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for the root's layout parameters; the inflater never
   * attaches it.
   */
  @NonNull
  public static ActivityHealthReportPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_report_poster, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers attaching
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a NestedScrollView. With another root type, the first four lookups run
   * and then the cast for healthReportPosterNsv throws ClassCastException.
   */
  @NonNull
  public static ActivityHealthReportPosterBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read the ID whose lookup failed.
    int id;
    // A break here skips the return; because id is set before every search, it always names the
    // view that was not found.
    missingId: {
      id = R.id.healthPetAvatar;
      CircleImageView healthPetAvatar = rootView.findViewById(id);
      if (healthPetAvatar == null) {
        break missingId;
      }

      id = R.id.healthPetInfo;
      TextView healthPetInfo = rootView.findViewById(id);
      if (healthPetInfo == null) {
        break missingId;
      }

      id = R.id.healthPetName;
      TextView healthPetName = rootView.findViewById(id);
      if (healthPetName == null) {
        break missingId;
      }

      id = R.id.healthReportPosteLl;
      LinearLayout healthReportPosteLl = rootView.findViewById(id);
      if (healthReportPosteLl == null) {
        break missingId;
      }

      // Taken straight from rootView rather than searched for, so no missing-ID check applies; id
      // still holds R.id.healthReportPosteLl at this point.
      NestedScrollView healthReportPosterNsv = (NestedScrollView) rootView;

      id = R.id.healthReportResult;
      TextView healthReportResult = rootView.findViewById(id);
      if (healthReportResult == null) {
        break missingId;
      }

      id = R.id.healthReportRv1;
      RecyclerView healthReportRv1 = rootView.findViewById(id);
      if (healthReportRv1 == null) {
        break missingId;
      }

      id = R.id.healthReportRv2;
      RecyclerView healthReportRv2 = rootView.findViewById(id);
      if (healthReportRv2 == null) {
        break missingId;
      }

      id = R.id.healthReportTime;
      TextView healthReportTime = rootView.findViewById(id);
      if (healthReportTime == null) {
        break missingId;
      }

      id = R.id.healthReportTitle1;
      TextView healthReportTitle1 = rootView.findViewById(id);
      if (healthReportTitle1 == null) {
        break missingId;
      }

      id = R.id.healthReportTitle2;
      TextView healthReportTitle2 = rootView.findViewById(id);
      if (healthReportTitle2 == null) {
        break missingId;
      }

      id = R.id.healthShareQr;
      ImageView healthShareQr = rootView.findViewById(id);
      if (healthShareQr == null) {
        break missingId;
      }

      return new ActivityHealthReportPosterBinding((NestedScrollView) rootView, healthPetAvatar,
          healthPetInfo, healthPetName, healthReportPosteLl, healthReportPosterNsv,
          healthReportResult, healthReportRv1, healthReportRv2, healthReportTime, healthReportTitle1,
          healthReportTitle2, healthShareQr);
    }
    // For example, if healthShareQr is the only absent view, all ten earlier lookups pass, id
    // equals R.id.healthShareQr, and the message ends with id/healthShareQr. With several views
    // absent, only the earliest in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
