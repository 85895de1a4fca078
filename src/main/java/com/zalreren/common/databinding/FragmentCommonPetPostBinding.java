/*
 * Gives typed access to the single RecyclerView of the fragment_common_pet_post layout, whose root
 * is a ConsecutiveScrollerLayout. The inflate overloads create the tree and pass it to bind, and
 * bind is also the entry point for a root inflated elsewhere. Only one child is checked, so the
 * only lookup failure this code reports is a missing commonPetPostRv.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zalreren.common.R;

public final class FragmentCommonPetPostBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout root;

  @NonNull
  public final RecyclerView commonPetPostRv;

  private FragmentCommonPetPostBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull RecyclerView commonPetPostRv) {
    this.root = rootView;
    this.commonPetPostRv = commonPetPostRv;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCommonPetPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not resolved until the view
    // is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonPetPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still lets it build layout
    // params; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_common_pet_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonPetPostBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.commonPetPostRv;
      RecyclerView commonPetPostRv = rootView.findViewById(id);
      if (commonPetPostRv == null) {
        break missingId;
      }

      // The root must be a ConsecutiveScrollerLayout; a root of any other type throws a
      // ClassCastException after the child lookup has passed.
      return new FragmentCommonPetPostBinding((ConsecutiveScrollerLayout) rootView, commonPetPostRv);
    }
    // Only reached when commonPetPostRv is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
