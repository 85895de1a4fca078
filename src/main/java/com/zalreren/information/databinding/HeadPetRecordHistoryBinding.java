/*
 * Binds head_pet_record_history, a LinearLayout root with a CircleImageView and a TextView found
 * by id. The inflate overloads create the tree and call bind, which checks the two ids in order
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeadPetRecordHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView petRecordHistoryAvatar;

  @NonNull
  public final TextView petRecordHistoryName;

  /**
   * Stores the views as given; callers can obtain an instance only through bind, which has already
   * checked them.
   */
  private HeadPetRecordHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView petRecordHistoryAvatar, @NonNull TextView petRecordHistoryName) {
    this.rootLayout = rootView;
    this.petRecordHistoryAvatar = petRecordHistoryAvatar;
    this.petRecordHistoryName = petRecordHistoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeadPetRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadPetRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.head_pet_record_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadPetRecordHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.petRecordHistoryAvatar;
      CircleImageView petRecordHistoryAvatar = rootView.findViewById(id);
      if (petRecordHistoryAvatar == null) {
        break missingId;
      }

      // This lookup is reached only if the avatar was found, so a message naming
      // petRecordHistoryName means the avatar exists.
      id = R.id.petRecordHistoryName;
      TextView petRecordHistoryName = rootView.findViewById(id);
      if (petRecordHistoryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HeadPetRecordHistoryBinding((LinearLayout) rootView, petRecordHistoryAvatar,
          petRecordHistoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
