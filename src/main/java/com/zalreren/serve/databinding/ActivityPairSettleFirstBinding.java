/*
 * Holds typed references to the seventeen child views of the activity_pair_settle_first layout,
 * among them three RecyclerViews and several LinearLayout containers, plus the LinearLayout root.
 * A caller either inflates the layout through one of the inflate overloads or passes an existing
 * tree to bind; both paths end in bind. bind resolves each child by id, and the private
 * constructor runs only once all of them exist. The resulting fields are final and never null, so
 * code using this object needs no null checks or further findViewById calls.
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
 * Binding for activity_pair_settle_first.
 */
public final class ActivityPairSettleFirstBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the incoming root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pairSettleAddPet;

  @NonNull
  public final TextView pairSettleExplain;

  @NonNull
  public final LinearLayout pairSettleExplainRoot;

  @NonNull
  public final TextView pairSettleExplainTitle;

  @NonNull
  public final RecyclerView pairSettleImgRv;

  @NonNull
  public final TextView pairSettleImgTitle;

  @NonNull
  public final TextView pairSettleName;

  @NonNull
  public final LinearLayout pairSettleNameRoot;

  @NonNull
  public final TextView pairSettleNameTitle;

  @NonNull
  public final TextView pairSettleNext;

  @NonNull
  public final RecyclerView pairSettlePaidRv;

  @NonNull
  public final RecyclerView pairSettlePetRv;

  @NonNull
  public final TextView pairSettlePetTitle;

  @NonNull
  public final TextView pairSettleReason;

  @NonNull
  public final LinearLayout pairSettleRoot;

  @NonNull
  public final LinearLayout pairSettleTipRoot;

  @NonNull
  public final TextView pairSettleTitle;

  /**
   * Only bind calls this constructor, after confirming every argument is non-null; the arguments
   * are sorted by id name and must match the call in bind one for one, since many share the
   * TextView type and a swap would still compile.
   */
  private ActivityPairSettleFirstBinding(@NonNull LinearLayout rootView, @NonNull TextView pairSettleAddPet, @NonNull TextView pairSettleExplain, @NonNull LinearLayout pairSettleExplainRoot, @NonNull TextView pairSettleExplainTitle, @NonNull RecyclerView pairSettleImgRv, @NonNull TextView pairSettleImgTitle, @NonNull TextView pairSettleName, @NonNull LinearLayout pairSettleNameRoot, @NonNull TextView pairSettleNameTitle, @NonNull TextView pairSettleNext, @NonNull RecyclerView pairSettlePaidRv, @NonNull RecyclerView pairSettlePetRv, @NonNull TextView pairSettlePetTitle, @NonNull TextView pairSettleReason, @NonNull LinearLayout pairSettleRoot, @NonNull LinearLayout pairSettleTipRoot, @NonNull TextView pairSettleTitle) {
    this.rootView = rootView;
    this.pairSettleAddPet = pairSettleAddPet;
    this.pairSettleExplain = pairSettleExplain;
    this.pairSettleExplainRoot = pairSettleExplainRoot;
    this.pairSettleExplainTitle = pairSettleExplainTitle;
    this.pairSettleImgRv = pairSettleImgRv;
    this.pairSettleImgTitle = pairSettleImgTitle;
    this.pairSettleName = pairSettleName;
    this.pairSettleNameRoot = pairSettleNameRoot;
    this.pairSettleNameTitle = pairSettleNameTitle;
    this.pairSettleNext = pairSettleNext;
    this.pairSettlePaidRv = pairSettlePaidRv;
    this.pairSettlePetRv = pairSettlePetRv;
    this.pairSettlePetTitle = pairSettlePetTitle;
    this.pairSettleReason = pairSettleReason;
    this.pairSettleRoot = pairSettleRoot;
    this.pairSettleTipRoot = pairSettleTipRoot;
    this.pairSettleTitle = pairSettleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairSettleFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the layout file's root are not resolved against any
    // container, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairSettleFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the manual addView below runs before binding,
    // so with attachToParent true the root is already in the parent when the lookups happen.
    View root = inflater.inflate(R.layout.activity_pair_settle_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairSettleFirstBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Lookups run in field order, from pairSettleAddPet to pairSettleTitle. For example, if
    // pairSettleName, the seventh, is absent, the first six succeed, id is left at
    // R.id.pairSettleName, and the break skips the constructor.
    missingId: {
      id = R.id.pairSettleAddPet;
      // findViewById is generic, so its result is cast to TextView at this assignment; a view of
      // another class under this id throws ClassCastException rather than reaching the break.
      TextView pairSettleAddPet = rootView.findViewById(id);
      if (pairSettleAddPet == null) {
        break missingId;
      }

      id = R.id.pairSettleExplain;
      TextView pairSettleExplain = rootView.findViewById(id);
      if (pairSettleExplain == null) {
        break missingId;
      }

      id = R.id.pairSettleExplainRoot;
      LinearLayout pairSettleExplainRoot = rootView.findViewById(id);
      if (pairSettleExplainRoot == null) {
        break missingId;
      }

      id = R.id.pairSettleExplainTitle;
      TextView pairSettleExplainTitle = rootView.findViewById(id);
      if (pairSettleExplainTitle == null) {
        break missingId;
      }

      id = R.id.pairSettleImgRv;
      // The RecyclerView fields are located like the others; nothing in this class sets an adapter
      // or layout manager on them.
      RecyclerView pairSettleImgRv = rootView.findViewById(id);
      if (pairSettleImgRv == null) {
        break missingId;
      }

      id = R.id.pairSettleImgTitle;
      TextView pairSettleImgTitle = rootView.findViewById(id);
      if (pairSettleImgTitle == null) {
        break missingId;
      }

      id = R.id.pairSettleName;
      TextView pairSettleName = rootView.findViewById(id);
      if (pairSettleName == null) {
        break missingId;
      }

      id = R.id.pairSettleNameRoot;
      LinearLayout pairSettleNameRoot = rootView.findViewById(id);
      if (pairSettleNameRoot == null) {
        break missingId;
      }

      id = R.id.pairSettleNameTitle;
      TextView pairSettleNameTitle = rootView.findViewById(id);
      if (pairSettleNameTitle == null) {
        break missingId;
      }

      id = R.id.pairSettleNext;
      TextView pairSettleNext = rootView.findViewById(id);
      if (pairSettleNext == null) {
        break missingId;
      }

      id = R.id.pairSettlePaidRv;
      RecyclerView pairSettlePaidRv = rootView.findViewById(id);
      if (pairSettlePaidRv == null) {
        break missingId;
      }

      id = R.id.pairSettlePetRv;
      RecyclerView pairSettlePetRv = rootView.findViewById(id);
      if (pairSettlePetRv == null) {
        break missingId;
      }

      id = R.id.pairSettlePetTitle;
      TextView pairSettlePetTitle = rootView.findViewById(id);
      if (pairSettlePetTitle == null) {
        break missingId;
      }

      id = R.id.pairSettleReason;
      TextView pairSettleReason = rootView.findViewById(id);
      if (pairSettleReason == null) {
        break missingId;
      }

      id = R.id.pairSettleRoot;
      LinearLayout pairSettleRoot = rootView.findViewById(id);
      if (pairSettleRoot == null) {
        break missingId;
      }

      id = R.id.pairSettleTipRoot;
      LinearLayout pairSettleTipRoot = rootView.findViewById(id);
      if (pairSettleTipRoot == null) {
        break missingId;
      }

      id = R.id.pairSettleTitle;
      TextView pairSettleTitle = rootView.findViewById(id);
      if (pairSettleTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so bind accepts only trees whose top view is a
      // LinearLayout.
      return new ActivityPairSettleFirstBinding((LinearLayout) rootView, pairSettleAddPet, pairSettleExplain, pairSettleExplainRoot, pairSettleExplainTitle, pairSettleImgRv, pairSettleImgTitle, pairSettleName, pairSettleNameRoot, pairSettleNameTitle, pairSettleNext, pairSettlePaidRv, pairSettlePetRv, pairSettlePetTitle, pairSettleReason, pairSettleRoot, pairSettleTipRoot, pairSettleTitle);
    }
    // getResourceName resolves the numeric id to its full resource name for the message, and
    // itself throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name; in the example above it ends with
    // id/pairSettleName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
