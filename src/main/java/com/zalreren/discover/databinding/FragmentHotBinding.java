/*
 * Binds the fragment_hot layout, a LinearLayout root around one RecyclerView, to typed fields.
 * inflate builds the tree and passes it to bind, which finds the list by id and either returns the
 * holder or throws, naming the missing view.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

public final class FragmentHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Only the reference is bound; the adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView discoverHotRv;

  private FragmentHotBinding(@NonNull LinearLayout root, @NonNull RecyclerView discoverHotRv) {
    this.root = root;
    this.discoverHotRv = discoverHotRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, which bind needs, and the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.discoverHotRv;
      RecyclerView discoverHotRv = rootView.findViewById(id);
      if (discoverHotRv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, else ClassCastException.
      return new FragmentHotBinding((LinearLayout) rootView, discoverHotRv);
    }
    // discoverHotRv is the only lookup, so when this line runs the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
