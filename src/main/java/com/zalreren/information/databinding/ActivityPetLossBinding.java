/*
 * Wraps the inflated pet-loss layout and keeps typed references to its LinearLayout root and six
 * required children, including a SmartRefreshLayout and a RecyclerView. Inflation and direct
 * binding both go through bind. bind resolves each child by id and either builds the object or
 * throws a NullPointerException naming the first missing id.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPetLossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  /**
   * Although its id is petLossRecordRoot, the view is a TextView, and it is stored here as
   * recordText.
   */
  @NonNull
  public final TextView recordText;

  /**
   * A SmartRefreshLayout from the scwang library. This binding only holds it and attaches no
   * refresh listeners.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recycler;

  private ActivityPetLossBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView petLossAvatar, @NonNull TextView petLossInfo,
      @NonNull TextView petLossName, @NonNull TextView petLossRecordRoot,
      @NonNull SmartRefreshLayout petLossRefresh, @NonNull RecyclerView petLossRv) {
    this.rootView = rootView;
    this.avatar = petLossAvatar;
    this.infoText = petLossInfo;
    this.nameText = petLossName;
    this.recordText = petLossRecordRoot;
    this.refreshLayout = petLossRefresh;
    this.recycler = petLossRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetLossBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root. The next step attaches it
    // when asked and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_pet_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetLossBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks six ids in alphabetical order. The first null result breaks out with that id still
    // held in id.
    missingId: {
      id = R.id.petLossAvatar;
      CircleImageView petLossAvatar = rootView.findViewById(id);
      if (petLossAvatar == null) {
        break missingId;
      }

      id = R.id.petLossInfo;
      TextView petLossInfo = rootView.findViewById(id);
      if (petLossInfo == null) {
        break missingId;
      }

      id = R.id.petLossName;
      TextView petLossName = rootView.findViewById(id);
      if (petLossName == null) {
        break missingId;
      }

      id = R.id.petLossRecordRoot;
      TextView petLossRecordRoot = rootView.findViewById(id);
      if (petLossRecordRoot == null) {
        break missingId;
      }

      id = R.id.petLossRefresh;
      SmartRefreshLayout petLossRefresh = rootView.findViewById(id);
      if (petLossRefresh == null) {
        break missingId;
      }

      id = R.id.petLossRv;
      RecyclerView petLossRv = rootView.findViewById(id);
      if (petLossRv == null) {
        break missingId;
      }

      // Reached only when all six views are found. Casting throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityPetLossBinding((LinearLayout) rootView, petLossAvatar, petLossInfo,
          petLossName, petLossRecordRoot, petLossRefresh, petLossRv);
    }
    // Builds the error message from the resource name of the failed id, for example id/petLossRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
