/*
 * Binds the item_search_post layout, whose root is a LinearLayout, to six views: one
 * CircleImageView and five TextViews. inflate builds the tree and passes its root to bind. bind
 * finds each view by id in field order, stops at the first missing one with a NullPointerException
 * naming that id, and otherwise constructs the binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Its declared type comes from an external library. A view found under this id but of another
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView searchAvatar;

  @NonNull
  public final TextView searchContent;

  @NonNull
  public final TextView searchNickname;

  @NonNull
  public final TextView searchTime;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final TextView searchType;

  /**
   * Private, so the six views always arrive from bind already checked as non-null.
   */
  private ItemSearchPostBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView searchAvatar, @NonNull TextView searchContent,
      @NonNull TextView searchNickname, @NonNull TextView searchTime,
      @NonNull TextView searchTitle, @NonNull TextView searchType) {
    this.root = rootView;
    this.searchAvatar = searchAvatar;
    this.searchContent = searchContent;
    this.searchNickname = searchNickname;
    this.searchTime = searchTime;
    this.searchTitle = searchTitle;
    this.searchType = searchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. addView afterwards keeps the returned
    // root the layout's view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_search_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPostBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // For example, with searchAvatar and searchContent present but searchNickname absent, id is
    // R.id.searchNickname at the break, and searchTime, searchTitle and searchType are never
    // searched.
    missingId: {
      id = R.id.searchAvatar;
      CircleImageView searchAvatar = rootView.findViewById(id);
      if (searchAvatar == null) {
        break missingId;
      }

      id = R.id.searchContent;
      TextView searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.searchNickname;
      TextView searchNickname = rootView.findViewById(id);
      if (searchNickname == null) {
        break missingId;
      }

      id = R.id.searchTime;
      TextView searchTime = rootView.findViewById(id);
      if (searchTime == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = rootView.findViewById(id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.searchType;
      TextView searchType = rootView.findViewById(id);
      if (searchType == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The LinearLayout cast comes last.
      return new ItemSearchPostBinding((LinearLayout) rootView, searchAvatar, searchContent,
          searchNickname, searchTime, searchTitle, searchType);
    }
    // The message names the resource of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
