/*
 * Binds the keyword-explain dialog layout, keeping its root LinearLayout and three text views as
 * fields filled once at construction. Callers inflate through either inflate overload, which
 * passes the new view to bind, or call bind on a view they already hold. bind checks the three ids
 * in the order Des, Name, Share and stops at the first absent one.
 */
package com.zalreren.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.base.R;

public final class DialogKeywordExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keywordExplainDes;

  @NonNull
  public final TextView keywordExplainName;

  @NonNull
  public final TextView keywordExplainShare;

  private DialogKeywordExplainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keywordExplainDes, @NonNull TextView keywordExplainName,
      @NonNull TextView keywordExplainShare) {
    this.rootView = rootView;
    this.keywordExplainDes = keywordExplainDes;
    this.keywordExplainName = keywordExplainName;
    this.keywordExplainShare = keywordExplainShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeywordExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeywordExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_keyword_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeywordExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.keywordExplainDes;
      // findViewById searches rootView and its descendants, so a view with this id anywhere in the
      // tree satisfies the check.
      TextView keywordExplainDes = rootView.findViewById(id);
      if (keywordExplainDes == null) {
        break missingId;
      }

      id = R.id.keywordExplainName;
      TextView keywordExplainName = rootView.findViewById(id);
      if (keywordExplainName == null) {
        break missingId;
      }

      id = R.id.keywordExplainShare;
      TextView keywordExplainShare = rootView.findViewById(id);
      if (keywordExplainShare == null) {
        break missingId;
      }

      return new DialogKeywordExplainBinding((LinearLayout) rootView, keywordExplainDes,
          keywordExplainName, keywordExplainShare);
    }
    // getResourceName itself throws Resources.NotFoundException if these resources do not know the
    // id; otherwise the message ends with the package, type and entry of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
