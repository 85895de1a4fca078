/*
 * Gives typed access to the TitleBar, SmartRefreshLayout and RecyclerView of the
 * activity_common_list layout, rooted in a LinearLayout. inflate builds the tree and passes its
 * root to bind. bind resolves the three IDs in order and either returns the binding or throws a
 * NullPointerException naming the first ID not found.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivityCommonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TitleBar commonBar;

  @NonNull
  public final SmartRefreshLayout commonRefresh;

  @NonNull
  public final RecyclerView commonRv;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ActivityCommonListBinding(@NonNull LinearLayout rootView, @NonNull TitleBar commonBar,
      @NonNull SmartRefreshLayout commonRefresh, @NonNull RecyclerView commonRv) {
    this.root = rootView;
    this.commonBar = commonBar;
    this.commonRefresh = commonRefresh;
    this.commonRv = commonRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the returned view is the layout root; the flag is applied
    // by addView below.
    View root = inflater.inflate(R.layout.activity_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only matters for the error. If commonRefresh and commonRv are both absent, id
    // stops at R.id.commonRefresh and commonRv is never looked up.
    missingId: {
      id = R.id.commonBar;
      TitleBar commonBar = rootView.findViewById(id);
      if (commonBar == null) {
        break missingId;
      }

      id = R.id.commonRefresh;
      SmartRefreshLayout commonRefresh = rootView.findViewById(id);
      if (commonRefresh == null) {
        break missingId;
      }

      id = R.id.commonRv;
      RecyclerView commonRv = rootView.findViewById(id);
      if (commonRv == null) {
        break missingId;
      }

      return new ActivityCommonListBinding((LinearLayout) rootView, commonBar, commonRefresh,
          commonRv);
    }
    // Turns the int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
