/*
 * Holds typed references to the views of activity_foster_settle_first under a LinearLayout root.
 * The inflate methods produce the root view and hand it to bind, which looks up every child id in
 * a fixed order. Only when all are found does bind call the private constructor, so a returned
 * binding never has a null field. On the first id not found, bind throws NullPointerException
 * naming that resource. A view of the wrong class fails at its typed assignment instead.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.zalreren.serve.R;

/**
 * Binding for activity_foster_settle_first.
 */
public final class ActivityFosterSettleFirstBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the cast in bind means the layout's root element must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a successful lookup, so
   * holders can use them without null checks.
   */
  @NonNull
  public final TextView fosterSettleAddress;

  @NonNull
  public final LinearLayout fosterSettleAddressRoot;

  /**
   * This RecyclerView and the balcony, heating and window ones are only located here; the binding
   * sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView fosterSettleAirRv;

  @NonNull
  public final TextView fosterSettleArea;

  @NonNull
  public final LinearLayout fosterSettleAreaRoot;

  @NonNull
  public final RecyclerView fosterSettleBalconyRv;

  @NonNull
  public final TextView fosterSettleFacilityTitle;

  @NonNull
  public final TextView fosterSettleFloor;

  @NonNull
  public final LinearLayout fosterSettleFloorRoot;

  @NonNull
  public final RecyclerView fosterSettleHeatingRv;

  @NonNull
  public final TextView fosterSettleHouseTitle;

  @NonNull
  public final TextView fosterSettleName;

  @NonNull
  public final LinearLayout fosterSettleNameRoot;

  @NonNull
  public final TextView fosterSettleNameTitle;

  /**
   * A plain TextView; the binding attaches no listener to it.
   */
  @NonNull
  public final TextView fosterSettleNext;

  @NonNull
  public final TextView fosterSettleReason;

  @NonNull
  public final TextView fosterSettleRoom;

  @NonNull
  public final LinearLayout fosterSettleRoomRoot;

  @NonNull
  public final LinearLayout fosterSettleRoot;

  @NonNull
  public final LinearLayout fosterSettleTipRoot;

  @NonNull
  public final TextView fosterSettleTitle;

  @NonNull
  public final RecyclerView fosterSettleWindowRv;

  /**
   * Only bind calls this, after every lookup has returned non-null. Its parameters and the call in
   * bind must stay in the same order, because many share a type and a swapped pair would still
   * compile.
   */
  private ActivityFosterSettleFirstBinding(@NonNull LinearLayout rootView, @NonNull TextView fosterSettleAddress, @NonNull LinearLayout fosterSettleAddressRoot, @NonNull RecyclerView fosterSettleAirRv, @NonNull TextView fosterSettleArea, @NonNull LinearLayout fosterSettleAreaRoot, @NonNull RecyclerView fosterSettleBalconyRv, @NonNull TextView fosterSettleFacilityTitle, @NonNull TextView fosterSettleFloor, @NonNull LinearLayout fosterSettleFloorRoot, @NonNull RecyclerView fosterSettleHeatingRv, @NonNull TextView fosterSettleHouseTitle, @NonNull TextView fosterSettleName, @NonNull LinearLayout fosterSettleNameRoot, @NonNull TextView fosterSettleNameTitle, @NonNull TextView fosterSettleNext, @NonNull TextView fosterSettleReason, @NonNull TextView fosterSettleRoom, @NonNull LinearLayout fosterSettleRoomRoot, @NonNull LinearLayout fosterSettleRoot, @NonNull LinearLayout fosterSettleTipRoot, @NonNull TextView fosterSettleTitle, @NonNull RecyclerView fosterSettleWindowRv) {
    this.rootView = rootView;
    this.fosterSettleAddress = fosterSettleAddress;
    this.fosterSettleAddressRoot = fosterSettleAddressRoot;
    this.fosterSettleAirRv = fosterSettleAirRv;
    this.fosterSettleArea = fosterSettleArea;
    this.fosterSettleAreaRoot = fosterSettleAreaRoot;
    this.fosterSettleBalconyRv = fosterSettleBalconyRv;
    this.fosterSettleFacilityTitle = fosterSettleFacilityTitle;
    this.fosterSettleFloor = fosterSettleFloor;
    this.fosterSettleFloorRoot = fosterSettleFloorRoot;
    this.fosterSettleHeatingRv = fosterSettleHeatingRv;
    this.fosterSettleHouseTitle = fosterSettleHouseTitle;
    this.fosterSettleName = fosterSettleName;
    this.fosterSettleNameRoot = fosterSettleNameRoot;
    this.fosterSettleNameTitle = fosterSettleNameTitle;
    this.fosterSettleNext = fosterSettleNext;
    this.fosterSettleReason = fosterSettleReason;
    this.fosterSettleRoom = fosterSettleRoom;
    this.fosterSettleRoomRoot = fosterSettleRoomRoot;
    this.fosterSettleRoot = fosterSettleRoot;
    this.fosterSettleTipRoot = fosterSettleTipRoot;
    this.fosterSettleTitle = fosterSettleTitle;
    this.fosterSettleWindowRv = fosterSettleWindowRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFosterSettleFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to apply to, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFosterSettleFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root rather than the parent, which
    // is what bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_foster_settle_first, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFosterSettleFirstBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block to the error code below, with id still
    // holding the failing resource. For example, if the address and its root are found but
    // fosterSettleAirRv is not, id stays R.id.fosterSettleAirRv and that name is reported.
    missingId: {
      // Lookups follow field order, so when several views are missing, only the earliest in this
      // order is reported.
      id = R.id.fosterSettleAddress;
      // findViewById searches the root and all its descendants. Assigning the result to TextView
      // casts it, so a view with this id but another class throws ClassCastException instead of
      // reaching the missing-id path.
      TextView fosterSettleAddress = rootView.findViewById(id);
      if (fosterSettleAddress == null) {
        break missingId;
      }

      id = R.id.fosterSettleAddressRoot;
      LinearLayout fosterSettleAddressRoot = rootView.findViewById(id);
      if (fosterSettleAddressRoot == null) {
        break missingId;
      }

      id = R.id.fosterSettleAirRv;
      RecyclerView fosterSettleAirRv = rootView.findViewById(id);
      if (fosterSettleAirRv == null) {
        break missingId;
      }

      id = R.id.fosterSettleArea;
      TextView fosterSettleArea = rootView.findViewById(id);
      if (fosterSettleArea == null) {
        break missingId;
      }

      id = R.id.fosterSettleAreaRoot;
      LinearLayout fosterSettleAreaRoot = rootView.findViewById(id);
      if (fosterSettleAreaRoot == null) {
        break missingId;
      }

      id = R.id.fosterSettleBalconyRv;
      RecyclerView fosterSettleBalconyRv = rootView.findViewById(id);
      if (fosterSettleBalconyRv == null) {
        break missingId;
      }

      id = R.id.fosterSettleFacilityTitle;
      TextView fosterSettleFacilityTitle = rootView.findViewById(id);
      if (fosterSettleFacilityTitle == null) {
        break missingId;
      }

      id = R.id.fosterSettleFloor;
      TextView fosterSettleFloor = rootView.findViewById(id);
      if (fosterSettleFloor == null) {
        break missingId;
      }

      id = R.id.fosterSettleFloorRoot;
      LinearLayout fosterSettleFloorRoot = rootView.findViewById(id);
      if (fosterSettleFloorRoot == null) {
        break missingId;
      }

      id = R.id.fosterSettleHeatingRv;
      RecyclerView fosterSettleHeatingRv = rootView.findViewById(id);
      if (fosterSettleHeatingRv == null) {
        break missingId;
      }

      id = R.id.fosterSettleHouseTitle;
      TextView fosterSettleHouseTitle = rootView.findViewById(id);
      if (fosterSettleHouseTitle == null) {
        break missingId;
      }

      id = R.id.fosterSettleName;
      TextView fosterSettleName = rootView.findViewById(id);
      if (fosterSettleName == null) {
        break missingId;
      }

      id = R.id.fosterSettleNameRoot;
      LinearLayout fosterSettleNameRoot = rootView.findViewById(id);
      if (fosterSettleNameRoot == null) {
        break missingId;
      }

      id = R.id.fosterSettleNameTitle;
      TextView fosterSettleNameTitle = rootView.findViewById(id);
      if (fosterSettleNameTitle == null) {
        break missingId;
      }

      id = R.id.fosterSettleNext;
      TextView fosterSettleNext = rootView.findViewById(id);
      if (fosterSettleNext == null) {
        break missingId;
      }

      id = R.id.fosterSettleReason;
      TextView fosterSettleReason = rootView.findViewById(id);
      if (fosterSettleReason == null) {
        break missingId;
      }

      id = R.id.fosterSettleRoom;
      TextView fosterSettleRoom = rootView.findViewById(id);
      if (fosterSettleRoom == null) {
        break missingId;
      }

      id = R.id.fosterSettleRoomRoot;
      LinearLayout fosterSettleRoomRoot = rootView.findViewById(id);
      if (fosterSettleRoomRoot == null) {
        break missingId;
      }

      id = R.id.fosterSettleRoot;
      LinearLayout fosterSettleRoot = rootView.findViewById(id);
      if (fosterSettleRoot == null) {
        break missingId;
      }

      id = R.id.fosterSettleTipRoot;
      LinearLayout fosterSettleTipRoot = rootView.findViewById(id);
      if (fosterSettleTipRoot == null) {
        break missingId;
      }

      id = R.id.fosterSettleTitle;
      TextView fosterSettleTitle = rootView.findViewById(id);
      if (fosterSettleTitle == null) {
        break missingId;
      }

      // This is the last lookup, and a failure here still reports this id, because id was
      // reassigned just above.
      id = R.id.fosterSettleWindowRv;
      RecyclerView fosterSettleWindowRv = rootView.findViewById(id);
      if (fosterSettleWindowRv == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; casting the root throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityFosterSettleFirstBinding((LinearLayout) rootView, fosterSettleAddress, fosterSettleAddressRoot, fosterSettleAirRv, fosterSettleArea, fosterSettleAreaRoot, fosterSettleBalconyRv, fosterSettleFacilityTitle, fosterSettleFloor, fosterSettleFloorRoot, fosterSettleHeatingRv, fosterSettleHouseTitle, fosterSettleName, fosterSettleNameRoot, fosterSettleNameTitle, fosterSettleNext, fosterSettleReason, fosterSettleRoom, fosterSettleRoomRoot, fosterSettleRoot, fosterSettleTipRoot, fosterSettleTitle, fosterSettleWindowRv);
    }
    // getResourceName turns the integer id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing entry, for example id/fosterSettleAirRv, which names the
    // view to check in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
