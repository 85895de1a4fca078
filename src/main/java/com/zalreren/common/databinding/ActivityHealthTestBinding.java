/*
 * Binds the activity_health_test layout, whose root is a LinearLayout, to twelve typed child
 * views. These are ImageViews, TextViews, a CircleImageView, a TitleBar, two ConstraintLayouts, a
 * RecyclerView, a ViewPager2 and a second LinearLayout. The inflate overloads create the tree and
 * delegate to bind, which checks every ID in field order. bind either builds the instance or
 * throws with the name of the first missing ID. Fields are final and assigned once in the private
 * constructor, so a binding always reflects the single tree it was built from.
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
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityHealthTestBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, as required by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView healthTestPetArrow;

  @NonNull
  public final CircleImageView healthTestPetAvatar;

  @NonNull
  public final TitleBar healthTestPetBar;

  @NonNull
  public final TextView healthTestPetName;

  @NonNull
  public final ConstraintLayout healthTestPetRoot;

  @NonNull
  public final TextView healthTestRecord;

  @NonNull
  public final ImageView healthTestRecordArrow;

  @NonNull
  public final TextView healthTestRecordName;

  @NonNull
  public final ConstraintLayout healthTestRecordRoot;

  @NonNull
  public final RecyclerView healthTestRv;

  @NonNull
  public final ViewPager2 healthTestVp;

  /**
   * Found by ID like the other children, so it is a view inside the tree rather than the root
   * LinearLayout unless the root itself carries this ID.
   */
  @NonNull
  public final LinearLayout healthTestWarmTip;

  /**
   * Only bind calls this, after confirming all twelve lookups returned non-null.
   */
  private ActivityHealthTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView healthTestPetArrow, @NonNull CircleImageView healthTestPetAvatar,
      @NonNull TitleBar healthTestPetBar, @NonNull TextView healthTestPetName,
      @NonNull ConstraintLayout healthTestPetRoot, @NonNull TextView healthTestRecord,
      @NonNull ImageView healthTestRecordArrow, @NonNull TextView healthTestRecordName,
      @NonNull ConstraintLayout healthTestRecordRoot, @NonNull RecyclerView healthTestRv,
      @NonNull ViewPager2 healthTestVp, @NonNull LinearLayout healthTestWarmTip) {
    this.rootView = rootView;
    this.healthTestPetArrow = healthTestPetArrow;
    this.healthTestPetAvatar = healthTestPetAvatar;
    this.healthTestPetBar = healthTestPetBar;
    this.healthTestPetName = healthTestPetName;
    this.healthTestPetRoot = healthTestPetRoot;
    this.healthTestRecord = healthTestRecord;
    this.healthTestRecordArrow = healthTestRecordArrow;
    this.healthTestRecordName = healthTestRecordName;
    this.healthTestRecordRoot = healthTestRecordRoot;
    this.healthTestRv = healthTestRv;
    this.healthTestVp = healthTestVp;
    this.healthTestWarmTip = healthTestWarmTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attachment: with no container, the inflater has nothing to
   * build layout parameters for the root from.
   */
  @NonNull
  public static ActivityHealthTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root gets matching layout parameters; attachment is
    // always done manually below.
    View root = inflater.inflate(R.layout.activity_health_test, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, but that cast happens only in the return, after all twelve
   * lookups have succeeded.
   */
  @NonNull
  public static ActivityHealthTestBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the error path knows which lookup failed.
    int id;
    // Any break jumps past the return to the error path; assigning id before each search keeps the
    // reported name accurate.
    missingId: {
      id = R.id.healthTestPetArrow;
      ImageView healthTestPetArrow = rootView.findViewById(id);
      if (healthTestPetArrow == null) {
        break missingId;
      }

      id = R.id.healthTestPetAvatar;
      // findViewById is generic, so a view with this ID of some other class throws
      // ClassCastException at this assignment instead of taking the missing-ID path.
      CircleImageView healthTestPetAvatar = rootView.findViewById(id);
      if (healthTestPetAvatar == null) {
        break missingId;
      }

      id = R.id.healthTestPetBar;
      TitleBar healthTestPetBar = rootView.findViewById(id);
      if (healthTestPetBar == null) {
        break missingId;
      }

      id = R.id.healthTestPetName;
      TextView healthTestPetName = rootView.findViewById(id);
      if (healthTestPetName == null) {
        break missingId;
      }

      id = R.id.healthTestPetRoot;
      ConstraintLayout healthTestPetRoot = rootView.findViewById(id);
      if (healthTestPetRoot == null) {
        break missingId;
      }

      id = R.id.healthTestRecord;
      TextView healthTestRecord = rootView.findViewById(id);
      if (healthTestRecord == null) {
        break missingId;
      }

      id = R.id.healthTestRecordArrow;
      ImageView healthTestRecordArrow = rootView.findViewById(id);
      if (healthTestRecordArrow == null) {
        break missingId;
      }

      id = R.id.healthTestRecordName;
      TextView healthTestRecordName = rootView.findViewById(id);
      if (healthTestRecordName == null) {
        break missingId;
      }

      id = R.id.healthTestRecordRoot;
      ConstraintLayout healthTestRecordRoot = rootView.findViewById(id);
      if (healthTestRecordRoot == null) {
        break missingId;
      }

      id = R.id.healthTestRv;
      RecyclerView healthTestRv = rootView.findViewById(id);
      if (healthTestRv == null) {
        break missingId;
      }

      id = R.id.healthTestVp;
      ViewPager2 healthTestVp = rootView.findViewById(id);
      if (healthTestVp == null) {
        break missingId;
      }

      id = R.id.healthTestWarmTip;
      LinearLayout healthTestWarmTip = rootView.findViewById(id);
      if (healthTestWarmTip == null) {
        break missingId;
      }

      return new ActivityHealthTestBinding((LinearLayout) rootView, healthTestPetArrow,
          healthTestPetAvatar, healthTestPetBar, healthTestPetName, healthTestPetRoot,
          healthTestRecord, healthTestRecordArrow, healthTestRecordName, healthTestRecordRoot,
          healthTestRv, healthTestVp, healthTestWarmTip);
    }
    // For example, if the tree lacks both healthTestRv and healthTestWarmTip, the block is left at
    // healthTestRv. Only that name, in the form package:id/healthTestRv, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
