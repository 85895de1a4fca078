/*
 * Binds fragment_operate_pet_history_plan, a LinearLayout root holding three ImageViews and four
 * TextViews, to seven public final fields. inflate builds the tree and passes its root to bind.
 * bind resolves every view by ID and constructs the holder only after all seven are found. The
 * fields cannot be reassigned, so one binding always refers to the single tree it was built from;
 * another view needs a new bind call.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class FragmentOperatePetHistoryPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirmPetRecordLine;

  @NonNull
  public final TextView confirmPetRecordTv;

  @NonNull
  public final ImageView delPetRecordLine;

  @NonNull
  public final TextView delPetRecordTv;

  @NonNull
  public final TextView dismissTv;

  @NonNull
  public final ImageView modifyPetDateRecordLine;

  @NonNull
  public final TextView modifyPetDateRecordTv;

  /**
   * Takes views that bind has already found to be non-null. The constructor is private, so
   * instances come only from bind or from inflate.
   */
  private FragmentOperatePetHistoryPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView confirmPetRecordLine, @NonNull TextView confirmPetRecordTv,
      @NonNull ImageView delPetRecordLine, @NonNull TextView delPetRecordTv,
      @NonNull TextView dismissTv, @NonNull ImageView modifyPetDateRecordLine,
      @NonNull TextView modifyPetDateRecordTv) {
    this.rootView = rootView;
    this.confirmPetRecordLine = confirmPetRecordLine;
    this.confirmPetRecordTv = confirmPetRecordTv;
    this.delPetRecordLine = delPetRecordLine;
    this.delPetRecordTv = delPetRecordTv;
    this.dismissTv = dismissTv;
    this.modifyPetDateRecordLine = modifyPetDateRecordLine;
    this.modifyPetDateRecordTv = modifyPetDateRecordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperatePetHistoryPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperatePetHistoryPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets its layout params. Attaching happens through
    // addView, so bind sees the inflated root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_operate_pet_history_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperatePetHistoryPlanBinding bind(@NonNull View rootView) {
    // Lookups run in field order and id tracks the current one, so the exception names the first
    // missing view. For example, if only dismissTv is absent, the four earlier lookups succeed and
    // the message reports dismissTv.
    int id;
    missingId: {
      id = R.id.confirmPetRecordLine;
      ImageView confirmPetRecordLine = rootView.findViewById(id);
      if (confirmPetRecordLine == null) {
        break missingId;
      }

      id = R.id.confirmPetRecordTv;
      TextView confirmPetRecordTv = rootView.findViewById(id);
      if (confirmPetRecordTv == null) {
        break missingId;
      }

      id = R.id.delPetRecordLine;
      ImageView delPetRecordLine = rootView.findViewById(id);
      if (delPetRecordLine == null) {
        break missingId;
      }

      id = R.id.delPetRecordTv;
      TextView delPetRecordTv = rootView.findViewById(id);
      if (delPetRecordTv == null) {
        break missingId;
      }

      id = R.id.dismissTv;
      TextView dismissTv = rootView.findViewById(id);
      if (dismissTv == null) {
        break missingId;
      }

      id = R.id.modifyPetDateRecordLine;
      ImageView modifyPetDateRecordLine = rootView.findViewById(id);
      if (modifyPetDateRecordLine == null) {
        break missingId;
      }

      id = R.id.modifyPetDateRecordTv;
      TextView modifyPetDateRecordTv = rootView.findViewById(id);
      if (modifyPetDateRecordTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentOperatePetHistoryPlanBinding((LinearLayout) rootView,
          confirmPetRecordLine, confirmPetRecordTv, delPetRecordLine, delPetRecordTv, dismissTv,
          modifyPetDateRecordLine, modifyPetDateRecordTv);
    }
    // getResourceName maps the stored ID back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
