/*
 * Holds typed references to the views of activity_foster_settle_second under a LinearLayout root,
 * including two EditTexts and an ExpandableTextView from the pethelper view package. inflate
 * returns the layout root and passes it to bind, which looks up all 15 child ids in field order.
 * bind builds the binding only if each view is found; otherwise it throws NullPointerException
 * naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.serve.R;

/**
 * Binding for activity_foster_settle_second.
 */
public final class ActivityFosterSettleSecondBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom ExpandableTextView, so the assignment in bind requires the layout to use
   * that class under this id.
   */
  @NonNull
  public final ExpandableTextView fosterSettleExplain;

  @NonNull
  public final LinearLayout fosterSettleExplainLayout;

  @NonNull
  public final TextView fosterSettleExplainTitle;

  @NonNull
  public final RecyclerView fosterSettleFacilityRv;

  @NonNull
  public final RecyclerView fosterSettleImgRv;

  @NonNull
  public final TextView fosterSettleImgTitle;

  @NonNull
  public final RecyclerView fosterSettleOtherRv;

  /**
   * The two EditText fields, pet time and phone, give the holder direct access to typed input; the
   * binding neither reads nor checks any of it.
   */
  @NonNull
  public final EditText fosterSettlePetTime;

  @NonNull
  public final TextView fosterSettlePetTimeTitle;

  @NonNull
  public final EditText fosterSettlePhone;

  @NonNull
  public final TextView fosterSettleProtocol;

  @NonNull
  public final ImageView fosterSettleProtocolIcon;

  @NonNull
  public final TextView fosterSettleProtocolText;

  @NonNull
  public final TextView fosterSettleSubmit;

  @NonNull
  public final TextView fosterSettleTime;

  /**
   * Private, so a binding exists only through bind, after all lookups have passed. Keep the
   * parameter order equal to the call in bind, because adjacent parameters of one type would swap
   * silently.
   */
  private ActivityFosterSettleSecondBinding(@NonNull LinearLayout rootView, @NonNull ExpandableTextView fosterSettleExplain, @NonNull LinearLayout fosterSettleExplainLayout, @NonNull TextView fosterSettleExplainTitle, @NonNull RecyclerView fosterSettleFacilityRv, @NonNull RecyclerView fosterSettleImgRv, @NonNull TextView fosterSettleImgTitle, @NonNull RecyclerView fosterSettleOtherRv, @NonNull EditText fosterSettlePetTime, @NonNull TextView fosterSettlePetTimeTitle, @NonNull EditText fosterSettlePhone, @NonNull TextView fosterSettleProtocol, @NonNull ImageView fosterSettleProtocolIcon, @NonNull TextView fosterSettleProtocolText, @NonNull TextView fosterSettleSubmit, @NonNull TextView fosterSettleTime) {
    this.rootView = rootView;
    this.fosterSettleExplain = fosterSettleExplain;
    this.fosterSettleExplainLayout = fosterSettleExplainLayout;
    this.fosterSettleExplainTitle = fosterSettleExplainTitle;
    this.fosterSettleFacilityRv = fosterSettleFacilityRv;
    this.fosterSettleImgRv = fosterSettleImgRv;
    this.fosterSettleImgTitle = fosterSettleImgTitle;
    this.fosterSettleOtherRv = fosterSettleOtherRv;
    this.fosterSettlePetTime = fosterSettlePetTime;
    this.fosterSettlePetTimeTitle = fosterSettlePetTimeTitle;
    this.fosterSettlePhone = fosterSettlePhone;
    this.fosterSettleProtocol = fosterSettleProtocol;
    this.fosterSettleProtocolIcon = fosterSettleProtocolIcon;
    this.fosterSettleProtocolText = fosterSettleProtocolText;
    this.fosterSettleSubmit = fosterSettleSubmit;
    this.fosterSettleTime = fosterSettleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFosterSettleSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached, and the root's layout_ attributes have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFosterSettleSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind casts; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_foster_settle_second, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFosterSettleSecondBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // A failed lookup breaks out of this block with id set to the failing resource. For example,
    // if fosterSettlePhone is missing, the nine lookups before it pass, id stays
    // R.id.fosterSettlePhone, and the message names it.
    missingId: {
      id = R.id.fosterSettleExplain;
      // Assigning to ExpandableTextView casts the found view, so a plain TextView under this id
      // throws ClassCastException instead of the missing-id error.
      ExpandableTextView fosterSettleExplain = rootView.findViewById(id);
      if (fosterSettleExplain == null) {
        break missingId;
      }

      id = R.id.fosterSettleExplainLayout;
      LinearLayout fosterSettleExplainLayout = rootView.findViewById(id);
      if (fosterSettleExplainLayout == null) {
        break missingId;
      }

      id = R.id.fosterSettleExplainTitle;
      TextView fosterSettleExplainTitle = rootView.findViewById(id);
      if (fosterSettleExplainTitle == null) {
        break missingId;
      }

      id = R.id.fosterSettleFacilityRv;
      RecyclerView fosterSettleFacilityRv = rootView.findViewById(id);
      if (fosterSettleFacilityRv == null) {
        break missingId;
      }

      id = R.id.fosterSettleImgRv;
      RecyclerView fosterSettleImgRv = rootView.findViewById(id);
      if (fosterSettleImgRv == null) {
        break missingId;
      }

      id = R.id.fosterSettleImgTitle;
      TextView fosterSettleImgTitle = rootView.findViewById(id);
      if (fosterSettleImgTitle == null) {
        break missingId;
      }

      id = R.id.fosterSettleOtherRv;
      RecyclerView fosterSettleOtherRv = rootView.findViewById(id);
      if (fosterSettleOtherRv == null) {
        break missingId;
      }

      id = R.id.fosterSettlePetTime;
      // An EditText lookup; a TextView under this id would fail the cast, not the null check.
      EditText fosterSettlePetTime = rootView.findViewById(id);
      if (fosterSettlePetTime == null) {
        break missingId;
      }

      id = R.id.fosterSettlePetTimeTitle;
      TextView fosterSettlePetTimeTitle = rootView.findViewById(id);
      if (fosterSettlePetTimeTitle == null) {
        break missingId;
      }

      id = R.id.fosterSettlePhone;
      EditText fosterSettlePhone = rootView.findViewById(id);
      if (fosterSettlePhone == null) {
        break missingId;
      }

      id = R.id.fosterSettleProtocol;
      TextView fosterSettleProtocol = rootView.findViewById(id);
      if (fosterSettleProtocol == null) {
        break missingId;
      }

      id = R.id.fosterSettleProtocolIcon;
      ImageView fosterSettleProtocolIcon = rootView.findViewById(id);
      if (fosterSettleProtocolIcon == null) {
        break missingId;
      }

      id = R.id.fosterSettleProtocolText;
      TextView fosterSettleProtocolText = rootView.findViewById(id);
      if (fosterSettleProtocolText == null) {
        break missingId;
      }

      id = R.id.fosterSettleSubmit;
      TextView fosterSettleSubmit = rootView.findViewById(id);
      if (fosterSettleSubmit == null) {
        break missingId;
      }

      // This is the last check; once it passes, every field is known to be non-null.
      id = R.id.fosterSettleTime;
      TextView fosterSettleTime = rootView.findViewById(id);
      if (fosterSettleTime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout root is
      // another type.
      return new ActivityFosterSettleSecondBinding((LinearLayout) rootView, fosterSettleExplain, fosterSettleExplainLayout, fosterSettleExplainTitle, fosterSettleFacilityRv, fosterSettleImgRv, fosterSettleImgTitle, fosterSettleOtherRv, fosterSettlePetTime, fosterSettlePetTimeTitle, fosterSettlePhone, fosterSettleProtocol, fosterSettleProtocolIcon, fosterSettleProtocolText, fosterSettleSubmit, fosterSettleTime);
    }
    // Converts the numeric id to its package:id/name resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so callers see a missing view as that type rather
    // than as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
