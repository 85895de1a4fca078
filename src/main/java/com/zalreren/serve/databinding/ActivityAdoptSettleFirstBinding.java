/*
 * Binds the views of the activity_adopt_settle_first layout to typed, non-null fields so callers
 * can reach them without their own lookups. A caller can pass an already inflated view to bind. Or
 * inflate can build the view tree from the layout resource and then hand its root to bind. bind
 * finds every child by its ID under that root and stops at the first one that is absent. Only then
 * does it call the private constructor, so any instance holds a complete set of views. The root
 * must be a LinearLayout, and getRoot returns it.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.pethelper.view.RollTextView;
import com.zalreren.serve.R;

/**
 * Holds one reference for each required view of the layout, plus the root. All fields are final
 * and assigned once in the constructor, so an instance stays tied to the view tree it was bound
 * from and does not follow later changes to that tree.
 */
public final class ActivityAdoptSettleFirstBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. This is
   * the view passed to bind, not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TitleBar adoptSettleBar;

  @NonNull
  public final TextView adoptSettleBirthday;

  @NonNull
  public final LinearLayout adoptSettleBirthdayRoot;

  @NonNull
  public final TextView adoptSettleBirthdayTitle;

  @NonNull
  public final TextView adoptSettleBreed;

  @NonNull
  public final LinearLayout adoptSettleBreedRoot;

  @NonNull
  public final TextView adoptSettleBreedTitle;

  @NonNull
  public final TextView adoptSettleClock;

  @NonNull
  public final LinearLayout adoptSettleClockDepositRoot;

  @NonNull
  public final ConstraintLayout adoptSettleClockRoot;

  @NonNull
  public final ImageView adoptSettleClockTip;

  @NonNull
  public final TextView adoptSettleClockTitle;

  /**
   * Nothing here attaches an adapter to this or any other RecyclerView field, so callers must set
   * one before any rows show.
   */
  @NonNull
  public final RecyclerView adoptSettleConditionRv;

  @NonNull
  public final TextView adoptSettleDeposit;

  @NonNull
  public final RecyclerView adoptSettleExpelInRv;

  @NonNull
  public final TextView adoptSettleExpelInTitle;

  @NonNull
  public final RecyclerView adoptSettleExpelOutRv;

  @NonNull
  public final TextView adoptSettleExpelOutTitle;

  @NonNull
  public final TextView adoptSettleFacilityTitle;

  @NonNull
  public final RecyclerView adoptSettleGenderRv;

  @NonNull
  public final TextView adoptSettleGenderTitle;

  @NonNull
  public final RecyclerView adoptSettleImmuneRv;

  @NonNull
  public final TextView adoptSettleImmuneTitle;

  @NonNull
  public final TextView adoptSettleName;

  @NonNull
  public final LinearLayout adoptSettleNameRoot;

  @NonNull
  public final TextView adoptSettleNameTitle;

  @NonNull
  public final TextView adoptSettleNext;

  @NonNull
  public final RecyclerView adoptSettleOriginRv;

  @NonNull
  public final TextView adoptSettleOriginTitle;

  @NonNull
  public final LinearLayout adoptSettleReason;

  @NonNull
  public final RollTextView adoptSettleReasonTv;

  /**
   * Despite its name, this is a child found by ID inside the root, not the root itself. As a
   * NestedScrollView it cannot be the LinearLayout that getRoot returns.
   */
  @NonNull
  public final NestedScrollView adoptSettleRoot;

  @NonNull
  public final RecyclerView adoptSettleSterilizationRv;

  @NonNull
  public final TextView adoptSettleSterilizationTitle;

  @NonNull
  public final LinearLayout adoptSettleTipRoot;

  @NonNull
  public final TextView adoptSettleTitle;

  /**
   * Private so that only bind can build an instance, and bind calls it only after every lookup
   * returned non-null. The parameter order matches the field order and the argument list in bind.
   * Adding a view therefore needs a field, a parameter, an assignment and a lookup, all added in
   * step.
   */
  private ActivityAdoptSettleFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar adoptSettleBar, @NonNull TextView adoptSettleBirthday,
      @NonNull LinearLayout adoptSettleBirthdayRoot, @NonNull TextView adoptSettleBirthdayTitle,
      @NonNull TextView adoptSettleBreed, @NonNull LinearLayout adoptSettleBreedRoot,
      @NonNull TextView adoptSettleBreedTitle, @NonNull TextView adoptSettleClock,
      @NonNull LinearLayout adoptSettleClockDepositRoot,
      @NonNull ConstraintLayout adoptSettleClockRoot, @NonNull ImageView adoptSettleClockTip,
      @NonNull TextView adoptSettleClockTitle, @NonNull RecyclerView adoptSettleConditionRv,
      @NonNull TextView adoptSettleDeposit, @NonNull RecyclerView adoptSettleExpelInRv,
      @NonNull TextView adoptSettleExpelInTitle, @NonNull RecyclerView adoptSettleExpelOutRv,
      @NonNull TextView adoptSettleExpelOutTitle, @NonNull TextView adoptSettleFacilityTitle,
      @NonNull RecyclerView adoptSettleGenderRv, @NonNull TextView adoptSettleGenderTitle,
      @NonNull RecyclerView adoptSettleImmuneRv, @NonNull TextView adoptSettleImmuneTitle,
      @NonNull TextView adoptSettleName, @NonNull LinearLayout adoptSettleNameRoot,
      @NonNull TextView adoptSettleNameTitle, @NonNull TextView adoptSettleNext,
      @NonNull RecyclerView adoptSettleOriginRv, @NonNull TextView adoptSettleOriginTitle,
      @NonNull LinearLayout adoptSettleReason, @NonNull RollTextView adoptSettleReasonTv,
      @NonNull NestedScrollView adoptSettleRoot,
      @NonNull RecyclerView adoptSettleSterilizationRv,
      @NonNull TextView adoptSettleSterilizationTitle, @NonNull LinearLayout adoptSettleTipRoot,
      @NonNull TextView adoptSettleTitle) {
    // The root parameter is stored under the name rootLayout. Every other parameter maps one to
    // one onto the public field of the same name.
    this.rootLayout = rootView;
    this.adoptSettleBar = adoptSettleBar;
    this.adoptSettleBirthday = adoptSettleBirthday;
    this.adoptSettleBirthdayRoot = adoptSettleBirthdayRoot;
    this.adoptSettleBirthdayTitle = adoptSettleBirthdayTitle;
    this.adoptSettleBreed = adoptSettleBreed;
    this.adoptSettleBreedRoot = adoptSettleBreedRoot;
    this.adoptSettleBreedTitle = adoptSettleBreedTitle;
    this.adoptSettleClock = adoptSettleClock;
    this.adoptSettleClockDepositRoot = adoptSettleClockDepositRoot;
    this.adoptSettleClockRoot = adoptSettleClockRoot;
    this.adoptSettleClockTip = adoptSettleClockTip;
    this.adoptSettleClockTitle = adoptSettleClockTitle;
    this.adoptSettleConditionRv = adoptSettleConditionRv;
    this.adoptSettleDeposit = adoptSettleDeposit;
    this.adoptSettleExpelInRv = adoptSettleExpelInRv;
    this.adoptSettleExpelInTitle = adoptSettleExpelInTitle;
    this.adoptSettleExpelOutRv = adoptSettleExpelOutRv;
    this.adoptSettleExpelOutTitle = adoptSettleExpelOutTitle;
    this.adoptSettleFacilityTitle = adoptSettleFacilityTitle;
    this.adoptSettleGenderRv = adoptSettleGenderRv;
    this.adoptSettleGenderTitle = adoptSettleGenderTitle;
    this.adoptSettleImmuneRv = adoptSettleImmuneRv;
    this.adoptSettleImmuneTitle = adoptSettleImmuneTitle;
    this.adoptSettleName = adoptSettleName;
    this.adoptSettleNameRoot = adoptSettleNameRoot;
    this.adoptSettleNameTitle = adoptSettleNameTitle;
    this.adoptSettleNext = adoptSettleNext;
    this.adoptSettleOriginRv = adoptSettleOriginRv;
    this.adoptSettleOriginTitle = adoptSettleOriginTitle;
    this.adoptSettleReason = adoptSettleReason;
    this.adoptSettleReasonTv = adoptSettleReasonTv;
    this.adoptSettleRoot = adoptSettleRoot;
    this.adoptSettleSterilizationRv = adoptSettleSterilizationRv;
    this.adoptSettleSterilizationTitle = adoptSettleSterilizationTitle;
    this.adoptSettleTipRoot = adoptSettleTipRoot;
    this.adoptSettleTitle = adoptSettleTitle;
  }

  /**
   * Returns the view bind received, already narrowed to LinearLayout by the cast in bind, so
   * callers can use LinearLayout methods without casting again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into layout
   * params.
   */
  @NonNull
  public static ActivityAdoptSettleFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced and must not be null. With a null parent,
   * the layout_ attributes on the root are not applied.
   */
  @NonNull
  public static ActivityAdoptSettleFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when attachToParent is true. A non-null
    // parent still supplies layout params, and the returned value stays the layout's own root
    // rather than the parent, which is what bind needs. Attaching happens through the addView call
    // below instead.
    View root = inflater.inflate(R.layout.activity_adopt_settle_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as views supplied from outside, so a layout that
    // lacks any required ID fails here with an exception.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required ID; findViewById searches rootView and its
   * descendants. For example, if adoptSettleBar and adoptSettleBirthday are found but
   * adoptSettleBirthdayRoot is not, id still holds R.id.adoptSettleBirthdayRoot when the block is
   * left. The exception then names that ID.
   */
  @NonNull
  public static ActivityAdoptSettleFirstBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    // A labeled block rather than a loop. Each lookup writes its ID into id before searching, so a
    // break leaves id set to the view that was not found. The code after the block runs only
    // through a break, because the block ends in a return.
    missingId: {
      // The order of these checks decides which ID the error names when several views are absent:
      // only the first one in this sequence is reported.
      id = R.id.adoptSettleBar;
      TitleBar adoptSettleBar = rootView.findViewById(id);
      if (adoptSettleBar == null) {
        break missingId;
      }

      id = R.id.adoptSettleBirthday;
      TextView adoptSettleBirthday = rootView.findViewById(id);
      if (adoptSettleBirthday == null) {
        break missingId;
      }

      id = R.id.adoptSettleBirthdayRoot;
      LinearLayout adoptSettleBirthdayRoot = rootView.findViewById(id);
      if (adoptSettleBirthdayRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettleBirthdayTitle;
      TextView adoptSettleBirthdayTitle = rootView.findViewById(id);
      if (adoptSettleBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleBreed;
      TextView adoptSettleBreed = rootView.findViewById(id);
      if (adoptSettleBreed == null) {
        break missingId;
      }

      id = R.id.adoptSettleBreedRoot;
      LinearLayout adoptSettleBreedRoot = rootView.findViewById(id);
      if (adoptSettleBreedRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettleBreedTitle;
      TextView adoptSettleBreedTitle = rootView.findViewById(id);
      if (adoptSettleBreedTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleClock;
      TextView adoptSettleClock = rootView.findViewById(id);
      if (adoptSettleClock == null) {
        break missingId;
      }

      id = R.id.adoptSettleClockDepositRoot;
      LinearLayout adoptSettleClockDepositRoot = rootView.findViewById(id);
      if (adoptSettleClockDepositRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettleClockRoot;
      ConstraintLayout adoptSettleClockRoot = rootView.findViewById(id);
      if (adoptSettleClockRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettleClockTip;
      ImageView adoptSettleClockTip = rootView.findViewById(id);
      if (adoptSettleClockTip == null) {
        break missingId;
      }

      id = R.id.adoptSettleClockTitle;
      TextView adoptSettleClockTitle = rootView.findViewById(id);
      if (adoptSettleClockTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleConditionRv;
      RecyclerView adoptSettleConditionRv = rootView.findViewById(id);
      if (adoptSettleConditionRv == null) {
        break missingId;
      }

      id = R.id.adoptSettleDeposit;
      TextView adoptSettleDeposit = rootView.findViewById(id);
      if (adoptSettleDeposit == null) {
        break missingId;
      }

      id = R.id.adoptSettleExpelInRv;
      RecyclerView adoptSettleExpelInRv = rootView.findViewById(id);
      if (adoptSettleExpelInRv == null) {
        break missingId;
      }

      id = R.id.adoptSettleExpelInTitle;
      TextView adoptSettleExpelInTitle = rootView.findViewById(id);
      if (adoptSettleExpelInTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleExpelOutRv;
      RecyclerView adoptSettleExpelOutRv = rootView.findViewById(id);
      if (adoptSettleExpelOutRv == null) {
        break missingId;
      }

      id = R.id.adoptSettleExpelOutTitle;
      TextView adoptSettleExpelOutTitle = rootView.findViewById(id);
      if (adoptSettleExpelOutTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleFacilityTitle;
      TextView adoptSettleFacilityTitle = rootView.findViewById(id);
      if (adoptSettleFacilityTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleGenderRv;
      RecyclerView adoptSettleGenderRv = rootView.findViewById(id);
      if (adoptSettleGenderRv == null) {
        break missingId;
      }

      id = R.id.adoptSettleGenderTitle;
      TextView adoptSettleGenderTitle = rootView.findViewById(id);
      if (adoptSettleGenderTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleImmuneRv;
      RecyclerView adoptSettleImmuneRv = rootView.findViewById(id);
      if (adoptSettleImmuneRv == null) {
        break missingId;
      }

      id = R.id.adoptSettleImmuneTitle;
      TextView adoptSettleImmuneTitle = rootView.findViewById(id);
      if (adoptSettleImmuneTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleName;
      TextView adoptSettleName = rootView.findViewById(id);
      if (adoptSettleName == null) {
        break missingId;
      }

      id = R.id.adoptSettleNameRoot;
      LinearLayout adoptSettleNameRoot = rootView.findViewById(id);
      if (adoptSettleNameRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettleNameTitle;
      TextView adoptSettleNameTitle = rootView.findViewById(id);
      if (adoptSettleNameTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleNext;
      TextView adoptSettleNext = rootView.findViewById(id);
      if (adoptSettleNext == null) {
        break missingId;
      }

      id = R.id.adoptSettleOriginRv;
      RecyclerView adoptSettleOriginRv = rootView.findViewById(id);
      if (adoptSettleOriginRv == null) {
        break missingId;
      }

      id = R.id.adoptSettleOriginTitle;
      TextView adoptSettleOriginTitle = rootView.findViewById(id);
      if (adoptSettleOriginTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleReason;
      LinearLayout adoptSettleReason = rootView.findViewById(id);
      if (adoptSettleReason == null) {
        break missingId;
      }

      id = R.id.adoptSettleReasonTv;
      // The declared type decides what the generic findViewById returns. If the layout gives this
      // ID to a view of another type, the assignment throws ClassCastException instead of breaking
      // out.
      RollTextView adoptSettleReasonTv = rootView.findViewById(id);
      if (adoptSettleReasonTv == null) {
        break missingId;
      }

      id = R.id.adoptSettleRoot;
      NestedScrollView adoptSettleRoot = rootView.findViewById(id);
      if (adoptSettleRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettleSterilizationRv;
      RecyclerView adoptSettleSterilizationRv = rootView.findViewById(id);
      if (adoptSettleSterilizationRv == null) {
        break missingId;
      }

      id = R.id.adoptSettleSterilizationTitle;
      TextView adoptSettleSterilizationTitle = rootView.findViewById(id);
      if (adoptSettleSterilizationTitle == null) {
        break missingId;
      }

      id = R.id.adoptSettleTipRoot;
      LinearLayout adoptSettleTipRoot = rootView.findViewById(id);
      if (adoptSettleTipRoot == null) {
        break missingId;
      }

      id = R.id.adoptSettleTitle;
      TextView adoptSettleTitle = rootView.findViewById(id);
      if (adoptSettleTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast narrows rootView to LinearLayout for
      // rootLayout and throws ClassCastException if the layout root has another type.
      return new ActivityAdoptSettleFirstBinding((LinearLayout) rootView, adoptSettleBar,
          adoptSettleBirthday, adoptSettleBirthdayRoot, adoptSettleBirthdayTitle, adoptSettleBreed,
          adoptSettleBreedRoot, adoptSettleBreedTitle, adoptSettleClock, adoptSettleClockDepositRoot,
          adoptSettleClockRoot, adoptSettleClockTip, adoptSettleClockTitle, adoptSettleConditionRv,
          adoptSettleDeposit, adoptSettleExpelInRv, adoptSettleExpelInTitle, adoptSettleExpelOutRv,
          adoptSettleExpelOutTitle, adoptSettleFacilityTitle, adoptSettleGenderRv,
          adoptSettleGenderTitle, adoptSettleImmuneRv, adoptSettleImmuneTitle, adoptSettleName,
          adoptSettleNameRoot, adoptSettleNameTitle, adoptSettleNext, adoptSettleOriginRv,
          adoptSettleOriginTitle, adoptSettleReason, adoptSettleReasonTv, adoptSettleRoot,
          adoptSettleSterilizationRv, adoptSettleSterilizationTitle, adoptSettleTipRoot,
          adoptSettleTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message. It throws Resources.NotFoundException instead if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, and its message names
    // the first absent view. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
