/*
 * Wraps the dialog_praise_custom layout, a LinearLayout holding a single RecyclerView, in a
 * binding object. The inflate overloads build the tree and call bind, which checks for the
 * RecyclerView and throws if it is not found.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogPraiseCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView praiseRv;

  private DialogPraiseCustomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView praiseRv) {
    this.root = rootView;
    this.praiseRv = praiseRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPraiseCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPraiseCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, so
    // parent may be null otherwise.
    View root = inflater.inflate(R.layout.dialog_praise_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPraiseCustomBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the labeled block has a single break; id can only be R.id.praiseRv
    // when the throw runs.
    missingId: {
      id = R.id.praiseRv;
      RecyclerView praiseRv = rootView.findViewById(id);
      if (praiseRv == null) {
        break missingId;
      }

      return new DialogPraiseCustomBinding((LinearLayout) rootView, praiseRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
