package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

/**
 * Binds the fragment_emoji_choose layout, whose LinearLayout root holds one RecyclerView,
 * allEmojiRv. The inflate overloads create the tree and pass it to bind, and bind can also take a
 * root built elsewhere. With one required child, a failed lookup always names allEmojiRv.
 */
public final class FragmentEmojiChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView allEmojiRv;

  private FragmentEmojiChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allEmojiRv) {
    this.root = rootView;
    this.allEmojiRv = allEmojiRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEmojiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout params from the XML are ignored until the view
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build fitting layout params; attaching is the separate
    // addView step, which throws a NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.fragment_emoji_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.allEmojiRv;
      RecyclerView allEmojiRv = rootView.findViewById(id);
      if (allEmojiRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException after the lookup
      // has passed.
      return new FragmentEmojiChooseBinding((LinearLayout) rootView, allEmojiRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
