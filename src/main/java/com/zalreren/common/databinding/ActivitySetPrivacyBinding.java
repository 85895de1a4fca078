/*
 * Wraps the activity_set_privacy layout in an object that holds a LinearLayout root, a
 * NestedScrollView and four JellyToggleButton switches. inflate turns the layout into a view tree
 * and passes its root to bind. bind looks up the five children in declaration order and builds the
 * object only when all five are present. A missing child ends the lookup with a
 * NullPointerException naming its resource.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.zalreren.common.R;

public final class ActivitySetPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final JellyToggleButton searchPhoneSwitch;

  @NonNull
  public final JellyToggleButton serverBookingSwitch;

  @NonNull
  public final JellyToggleButton serverCommentSwitch;

  @NonNull
  public final JellyToggleButton serverPhoneModeSwitch;

  private ActivitySetPrivacyBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView nsv,
      @NonNull JellyToggleButton searchPhoneSwitch, @NonNull JellyToggleButton serverBookingSwitch,
      @NonNull JellyToggleButton serverCommentSwitch,
      @NonNull JellyToggleButton serverPhoneModeSwitch) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.searchPhoneSwitch = searchPhoneSwitch;
    this.serverBookingSwitch = serverBookingSwitch;
    this.serverCommentSwitch = serverCommentSwitch;
    this.serverPhoneModeSwitch = serverPhoneModeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that this call returns the layout root; bind
    // would otherwise receive the parent.
    View root = inflater.inflate(R.layout.activity_set_privacy, parent, false);
    // Callers that set attachToParent must pass a non-null parent; a null one throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPrivacyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor; for example, if
    // serverCommentSwitch is absent, id holds R.id.serverCommentSwitch when the throw below runs.
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.searchPhoneSwitch;
      JellyToggleButton searchPhoneSwitch = rootView.findViewById(id);
      if (searchPhoneSwitch == null) {
        break missingId;
      }

      id = R.id.serverBookingSwitch;
      JellyToggleButton serverBookingSwitch = rootView.findViewById(id);
      if (serverBookingSwitch == null) {
        break missingId;
      }

      id = R.id.serverCommentSwitch;
      JellyToggleButton serverCommentSwitch = rootView.findViewById(id);
      if (serverCommentSwitch == null) {
        break missingId;
      }

      id = R.id.serverPhoneModeSwitch;
      JellyToggleButton serverPhoneModeSwitch = rootView.findViewById(id);
      if (serverPhoneModeSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups pass.
      return new ActivitySetPrivacyBinding((LinearLayout) rootView, nsv, searchPhoneSwitch,
          serverBookingSwitch, serverCommentSwitch, serverPhoneModeSwitch);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
