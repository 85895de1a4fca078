/*
 * Holds references to the four child views of the activity_pet_profile_edit layout plus its
 * LinearLayout root, so callers can reach them without repeated lookups. inflate builds the tree
 * from the layout and hands it to bind, which finds each child by id. It then either builds the
 * instance or throws naming the first missing one, so a returned instance never has a null field.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.information.R;

public final class ActivityPetProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar profileBar;

  @NonNull
  public final EditText profileEdit;

  @NonNull
  public final TextView profileEditNum;

  @NonNull
  public final LinearLayout profileEditRandom;

  private ActivityPetProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar profileBar, @NonNull EditText profileEdit,
      @NonNull TextView profileEditNum, @NonNull LinearLayout profileEditRandom) {
    this.root = rootView;
    this.profileBar = profileBar;
    this.profileEdit = profileEdit;
    this.profileEditNum = profileEditNum;
    this.profileEditRandom = profileEditRandom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPetProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; when attachToParent is true,
    // parent must be non-null, since it is added to by hand.
    View root = inflater.inflate(R.layout.activity_pet_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetProfileEditBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Leaving this block by break keeps id at the failed lookup; a successful path returns from
    // inside, so the lines after it run only on a missing view.
    missingId: {
      id = R.id.profileBar;
      TitleBar profileBar = rootView.findViewById(id);
      if (profileBar == null) {
        break missingId;
      }

      id = R.id.profileEdit;
      EditText profileEdit = rootView.findViewById(id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.profileEditNum;
      TextView profileEditNum = rootView.findViewById(id);
      if (profileEditNum == null) {
        break missingId;
      }

      id = R.id.profileEditRandom;
      LinearLayout profileEditRandom = rootView.findViewById(id);
      if (profileEditRandom == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPetProfileEditBinding((LinearLayout) rootView, profileBar, profileEdit,
          profileEditNum, profileEditRandom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
