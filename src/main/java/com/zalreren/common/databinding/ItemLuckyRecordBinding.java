/*
 * Binds item_lucky_record, a LinearLayout row of four text views, to typed fields. inflate creates
 * the row and, when asked, adds it to the given parent. bind then resolves the four children in
 * order and returns a binding only when all are present. A failure at any step raises a
 * NullPointerException naming that view's id, and the binding itself holds only the final
 * references.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ItemLuckyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView luckyRecordBtn;

  @NonNull
  public final TextView luckyRecordName;

  @NonNull
  public final TextView luckyRecordStatus;

  @NonNull
  public final TextView luckyRecordType;

  /**
   * Parameters follow bind's lookup order; only bind constructs instances.
   */
  private ItemLuckyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView luckyRecordBtn, @NonNull TextView luckyRecordName,
      @NonNull TextView luckyRecordStatus, @NonNull TextView luckyRecordType) {
    this.rootView = rootView;
    this.luckyRecordBtn = luckyRecordBtn;
    this.luckyRecordName = luckyRecordName;
    this.luckyRecordStatus = luckyRecordStatus;
    this.luckyRecordType = luckyRecordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; the view is not attached during inflation, so
    // the layout root is returned.
    View root = inflater.inflate(R.layout.item_lucky_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out to share one throw; getting past all four checks reaches the
    // return.
    missingId: {
      id = R.id.luckyRecordBtn;
      TextView luckyRecordBtn = rootView.findViewById(id);
      if (luckyRecordBtn == null) {
        break missingId;
      }

      id = R.id.luckyRecordName;
      TextView luckyRecordName = rootView.findViewById(id);
      if (luckyRecordName == null) {
        break missingId;
      }

      // If luckyRecordStatus is absent, luckyRecordBtn and luckyRecordName are found first, id is
      // set to this value, the break fires, and luckyRecordType is never looked up.
      id = R.id.luckyRecordStatus;
      TextView luckyRecordStatus = rootView.findViewById(id);
      if (luckyRecordStatus == null) {
        break missingId;
      }

      id = R.id.luckyRecordType;
      TextView luckyRecordType = rootView.findViewById(id);
      if (luckyRecordType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemLuckyRecordBinding((LinearLayout) rootView, luckyRecordBtn, luckyRecordName,
          luckyRecordStatus, luckyRecordType);
    }
    // getResourceName yields a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
