/*
 * Binds fragment_account_kind, a LinearLayout root holding one RecyclerView, accountKindRv; bind
 * checks that single view and throws with its resource name when it is absent, so a returned
 * binding always has a non-null list.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.information.R;

public final class FragmentAccountKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountKindRv;

  private FragmentAccountKindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountKindRv) {
    this.rootView = rootView;
    this.accountKindRv = accountKindRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountKindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the fragment's container attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params but attachToRoot is false; attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountKindBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.accountKindRv;
      RecyclerView accountKindRv = rootView.findViewById(id);
      if (accountKindRv == null) {
        break missingId;
      }

      // Cast requires the layout's top element to be a LinearLayout.
      return new FragmentAccountKindBinding((LinearLayout) rootView, accountKindRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
