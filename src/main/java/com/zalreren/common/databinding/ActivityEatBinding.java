/*
 * Wraps the activity_eat layout, whose root is a LinearLayout: two nested LinearLayouts, two
 * RecyclerViews and a TextView under the id searchEdit. inflate creates the tree and delegates to
 * bind. bind resolves the five ids in order and builds the binding only when all are present,
 * otherwise throwing NullPointerException with the first missing id's name.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivityEatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eatLl;

  @NonNull
  public final RecyclerView eatRv;

  @NonNull
  public final LinearLayout eatSearchLl;

  @NonNull
  public final RecyclerView eatTypeRv;

  /**
   * Typed TextView, so the view under searchEdit in this layout only needs to be a TextView.
   * ActivityDiseaseSearchBinding binds the same id but requires an EditText there.
   */
  @NonNull
  public final TextView searchEdit;

  private ActivityEatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout eatLl,
      @NonNull RecyclerView eatRv, @NonNull LinearLayout eatSearchLl,
      @NonNull RecyclerView eatTypeRv, @NonNull TextView searchEdit) {
    this.rootView = rootView;
    this.eatLl = eatLl;
    this.eatRv = eatRv;
    this.eatSearchLl = eatSearchLl;
    this.eatTypeRv = eatTypeRv;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below. That call runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_eat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow declaration order. If eatRv and searchEdit are both absent, the block exits
    // at eatRv and the message names only that id.
    missingId: {
      id = R.id.eatLl;
      LinearLayout eatLl = rootView.findViewById(id);
      if (eatLl == null) {
        break missingId;
      }

      id = R.id.eatRv;
      RecyclerView eatRv = rootView.findViewById(id);
      if (eatRv == null) {
        break missingId;
      }

      id = R.id.eatSearchLl;
      LinearLayout eatSearchLl = rootView.findViewById(id);
      if (eatSearchLl == null) {
        break missingId;
      }

      id = R.id.eatTypeRv;
      RecyclerView eatTypeRv = rootView.findViewById(id);
      if (eatTypeRv == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      TextView searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. All five views are known non-null
      // at this point.
      return new ActivityEatBinding((LinearLayout) rootView, eatLl, eatRv, eatSearchLl, eatTypeRv,
          searchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
