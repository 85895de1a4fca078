/*
 * Gives typed access to six views inside a layout whose root is a CardView. Both inflate overloads
 * build the view tree and pass it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind finds each child by id and stores it in a final field, so callers reach every
 * widget without repeating the lookups. If any child is missing, binding stops with an exception
 * that names its resource id.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for the layout {@code R.layout.item_search_normal}.
 */
@SuppressWarnings("unused")
public final class ItemSearchNormalBinding implements ViewBinding {
  /**
   * The view that bind received, cast to CardView, and the instance getRoot returns. Every public
   * field is found by a findViewById call on this root, which searches the root and its whole
   * subtree.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView searchNormalAtt;

  @NonNull
  public final CircleImageView searchNormalAvatar;

  @NonNull
  public final TextView searchNormalContent;

  @NonNull
  public final TextView searchNormalName;

  /**
   * A nested RecyclerView is exposed as found; nothing here sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView searchNormalRv;

  @NonNull
  public final TextView searchNormalTime;

  private ItemSearchNormalBinding(@NonNull CardView rootView,
      @NonNull TextView searchNormalAtt, @NonNull CircleImageView searchNormalAvatar,
      @NonNull TextView searchNormalContent, @NonNull TextView searchNormalName,
      @NonNull RecyclerView searchNormalRv, @NonNull TextView searchNormalTime) {
    this.rootView = rootView;
    this.searchNormalAtt = searchNormalAtt;
    this.searchNormalAvatar = searchNormalAvatar;
    this.searchNormalContent = searchNormalContent;
    this.searchNormalName = searchNormalName;
    this.searchNormalRv = searchNormalRv;
    this.searchNormalTime = searchNormalTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.item_search_normal} without a parent.
   */
  @NonNull
  public static ItemSearchNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is safe here only because attachToParent is false, so addView is never called
    // on it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.item_search_normal}, adding it to {@code parent} if requested.
   */
  @NonNull
  public static ItemSearchNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. A non-null parent still supplies the layout params, and attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.item_search_normal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView}, looking up all of its child views.
   */
  @NonNull
  public static ItemSearchNormalBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, so on a break the id belongs to the first missing
    // view in this order. Example: if searchNormalAtt exists but searchNormalAvatar does not, the
    // message names searchNormalAvatar and the later views are never looked up.
    missingId: {
      id = R.id.searchNormalAtt;
      TextView searchNormalAtt = rootView.findViewById(id);
      if (searchNormalAtt == null) {
        break missingId;
      }

      id = R.id.searchNormalAvatar;
      CircleImageView searchNormalAvatar = rootView.findViewById(id);
      if (searchNormalAvatar == null) {
        break missingId;
      }

      id = R.id.searchNormalContent;
      TextView searchNormalContent = rootView.findViewById(id);
      if (searchNormalContent == null) {
        break missingId;
      }

      id = R.id.searchNormalName;
      TextView searchNormalName = rootView.findViewById(id);
      if (searchNormalName == null) {
        break missingId;
      }

      id = R.id.searchNormalRv;
      RecyclerView searchNormalRv = rootView.findViewById(id);
      if (searchNormalRv == null) {
        break missingId;
      }

      id = R.id.searchNormalTime;
      TextView searchNormalTime = rootView.findViewById(id);
      if (searchNormalTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new ItemSearchNormalBinding((CardView) rootView, searchNormalAtt, searchNormalAvatar,
          searchNormalContent, searchNormalName, searchNormalRv, searchNormalTime);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
