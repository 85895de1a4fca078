/*
 * Binds the fragment_common_selection layout, a LinearLayout root holding a SmartRefreshLayout and
 * a RecyclerView, to typed fields. Both inflate methods end in bind, which finds the two views by
 * id and throws if either is absent, so a returned binding always has both.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.home.R;

public final class FragmentCommonSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout comSelRefresh;

  @NonNull
  public final RecyclerView comSelRv;

  private FragmentCommonSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout comSelRefresh, @NonNull RecyclerView comSelRv) {
    this.rootView = rootView;
    this.comSelRefresh = comSelRefresh;
    this.comSelRv = comSelRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true; parent
   * must then be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentCommonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonSelectionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the exception below can name the missing view.
    int id;
    // The refresh layout is looked up first, then the list. If both are missing, id still holds
    // R.id.comSelRefresh at the break, so the message names that one.
    missingId: {
      id = R.id.comSelRefresh;
      SmartRefreshLayout comSelRefresh = rootView.findViewById(id);
      if (comSelRefresh == null) {
        break missingId;
      }

      id = R.id.comSelRv;
      RecyclerView comSelRv = rootView.findViewById(id);
      if (comSelRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other class raises
      // ClassCastException here.
      return new FragmentCommonSelectionBinding((LinearLayout) rootView, comSelRefresh, comSelRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
