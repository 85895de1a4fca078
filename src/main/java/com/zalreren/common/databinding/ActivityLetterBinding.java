/*
 * Binds the activity_letter layout to a typed field: a LinearLayout root that holds a
 * ConversationListLayout. bind returns an instance only if that view is found and otherwise
 * throws, naming its ID.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.zalreren.common.R;

public final class ActivityLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Found under R.id.mConversationList, the only lookup bind makes.
   */
  @NonNull
  public final ConversationListLayout conversationList;

  private ActivityLetterBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationListLayout mConversationList) {
    this.rootLayout = rootView;
    this.conversationList = mConversationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then attaches manually; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only be R.id.mConversationList when the throw below runs.
    missingId: {
      id = R.id.mConversationList;
      ConversationListLayout mConversationList = rootView.findViewById(id);
      if (mConversationList == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityLetterBinding((LinearLayout) rootView, mConversationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
