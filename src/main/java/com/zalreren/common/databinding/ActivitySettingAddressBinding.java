/*
 * Wraps the activity_setting_address layout in an object that holds a LinearLayout root, a
 * TitleBar, three EditText fields and two LinearLayout rows. inflate builds the view tree and
 * passes its root to bind. bind looks up the six children by id in order and constructs the object
 * only if every lookup succeeds, so the public fields are never null. The first missing child
 * causes a NullPointerException naming its resource.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

public final class ActivitySettingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final EditText telEt;

  @NonNull
  public final LinearLayout telLl;

  private ActivitySettingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEt, @NonNull EditText nameEt, @NonNull LinearLayout nameLl,
      @NonNull TitleBar tb, @NonNull EditText telEt, @NonNull LinearLayout telLl) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.nameEt = nameEt;
    this.nameLl = nameLl;
    this.tb = tb;
    this.telEt = telEt;
    this.telLl = telLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; attachment, if requested,
    // follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_setting_address, parent, false);
    // When this flag is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below and leaves id set to the id that was not found.
    missingId: {
      id = R.id.addressEt;
      EditText addressEt = rootView.findViewById(id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameLl;
      LinearLayout nameLl = rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.telEt;
      EditText telEt = rootView.findViewById(id);
      if (telEt == null) {
        break missingId;
      }

      id = R.id.telLl;
      LinearLayout telLl = rootView.findViewById(id);
      if (telLl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivitySettingAddressBinding((LinearLayout) rootView, addressEt, nameEt, nameLl,
          tb, telEt, telLl);
    }
    // Only a break reaches this line, and getResourceName turns id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
