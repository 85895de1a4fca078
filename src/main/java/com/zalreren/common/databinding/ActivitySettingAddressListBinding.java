/*
 * Wraps the activity_setting_address_list layout in an object that holds a ConstraintLayout root,
 * a TitleBar, a TextView, a RecyclerView and a SmartRefreshLayout. inflate builds the view tree
 * and hands its root to bind. bind looks up the four children by id in order and constructs the
 * object only when all four are found. A missing child ends the lookup with a NullPointerException
 * that names its resource.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.common.R;

public final class ActivitySettingAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar addressBar;

  @NonNull
  public final TextView addressBot;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final SmartRefreshLayout srf;

  private ActivitySettingAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar addressBar, @NonNull TextView addressBot, @NonNull RecyclerView addressRv,
      @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.addressBar = addressBar;
    this.addressBot = addressBot;
    this.addressRv = addressRv;
    this.srf = srf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root that bind expects, and the
    // parent is added to by hand only on request.
    View root = inflater.inflate(R.layout.activity_setting_address_list, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAddressListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, if srf is missing, the first three lookups pass, id ends as R.id.srf, and
    // control breaks to the throw.
    missingId: {
      id = R.id.addressBar;
      TitleBar addressBar = rootView.findViewById(id);
      if (addressBar == null) {
        break missingId;
      }

      id = R.id.addressBot;
      TextView addressBot = rootView.findViewById(id);
      if (addressBot == null) {
        break missingId;
      }

      id = R.id.addressRv;
      RecyclerView addressRv = rootView.findViewById(id);
      if (addressRv == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = rootView.findViewById(id);
      if (srf == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySettingAddressListBinding((ConstraintLayout) rootView, addressBar,
          addressBot, addressRv, srf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
