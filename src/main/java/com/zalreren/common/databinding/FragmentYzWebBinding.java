/*
 * Holds typed references to the views of the fragment_yz_web layout under a LinearLayout root.
 * Both inflate overloads build the tree and pass it to bind, which finds each required child by id
 * and throws if one is absent. bind can also wrap a tree inflated elsewhere. All fields are final,
 * so one instance stays tied to one tree.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public final class FragmentYzWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouzanBrowser yzWeb;

  @NonNull
  public final ImageView yzWebBack;

  @NonNull
  public final ImageView yzWebShare;

  @NonNull
  public final TextView yzWebTitle;

  private FragmentYzWebBinding(@NonNull LinearLayout rootView, @NonNull YouzanBrowser yzWeb,
      @NonNull ImageView yzWebBack, @NonNull ImageView yzWebShare, @NonNull TextView yzWebTitle) {
    this.rootView = rootView;
    this.yzWeb = yzWeb;
    this.yzWebBack = yzWebBack;
    this.yzWebShare = yzWebShare;
    this.yzWebTitle = yzWebTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYzWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYzWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The explicit addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yz_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYzWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the first id not found. If
    // yzWebShare is absent, the message ends with its resource name, such as one ending in
    // id/yzWebShare.
    missingId: {
      id = R.id.yzWeb;
      YouzanBrowser yzWeb = rootView.findViewById(id);
      if (yzWeb == null) {
        break missingId;
      }

      id = R.id.yzWebBack;
      ImageView yzWebBack = rootView.findViewById(id);
      if (yzWebBack == null) {
        break missingId;
      }

      id = R.id.yzWebShare;
      ImageView yzWebShare = rootView.findViewById(id);
      if (yzWebShare == null) {
        break missingId;
      }

      id = R.id.yzWebTitle;
      TextView yzWebTitle = rootView.findViewById(id);
      if (yzWebTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentYzWebBinding((LinearLayout) rootView, yzWeb, yzWebBack, yzWebShare,
          yzWebTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
