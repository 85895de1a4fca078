/*
 * Binds the item_note_goods layout, whose root is a ConstraintLayout, to typed fields. Both
 * inflate overloads end in bind, which looks up six child ids. bind reuses the root itself as the
 * notGoodsRoot field and then builds the binding. The first missing id stops bind with an
 * exception that names it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.view.text.view.TagTextView;
import com.zalreren.common.R;

public final class ItemNoteGoodsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as notGoodsRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notGoodsPrice;

  /**
   * Not a separate child: bind assigns the root view itself here, so notGoodsRoot == rootView.
   */
  @NonNull
  public final ConstraintLayout notGoodsRoot;

  @NonNull
  public final LinearLayout noteGoodsBuy;

  @NonNull
  public final TextView noteGoodsDead;

  @NonNull
  public final TextView noteGoodsDel;

  @NonNull
  public final ImageView noteGoodsIv;

  @NonNull
  public final CardView noteGoodsIvRoot;

  @NonNull
  public final TagTextView noteGoodsName;

  /**
   * Private; bind supplies rootView and notGoodsRoot as the same reference, plus six checked child
   * views.
   */
  private ItemNoteGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView notGoodsPrice,
      @NonNull ConstraintLayout notGoodsRoot, @NonNull LinearLayout noteGoodsBuy,
      @NonNull TextView noteGoodsDead, @NonNull TextView noteGoodsDel,
      @NonNull ImageView noteGoodsIv, @NonNull CardView noteGoodsIvRoot,
      @NonNull TagTextView noteGoodsName) {
    this.rootView = rootView;
    this.notGoodsPrice = notGoodsPrice;
    this.notGoodsRoot = notGoodsRoot;
    this.noteGoodsBuy = noteGoodsBuy;
    this.noteGoodsDead = noteGoodsDead;
    this.noteGoodsDel = noteGoodsDel;
    this.noteGoodsIv = noteGoodsIv;
    this.noteGoodsIvRoot = noteGoodsIvRoot;
    this.noteGoodsName = noteGoodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent must be non-null if attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_note_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each search, so after a break it names the missing view.
    missingId: {
      id = R.id.notGoodsPrice;
      TextView notGoodsPrice = rootView.findViewById(id);
      if (notGoodsPrice == null) {
        break missingId;
      }

      // The root is taken as notGoodsRoot without a lookup and without a null check. This cast
      // runs after the price lookup but before the other five, so a non-ConstraintLayout root
      // throws ClassCastException before noteGoodsBuy is searched for.
      ConstraintLayout notGoodsRoot = (ConstraintLayout) rootView;

      id = R.id.noteGoodsBuy;
      LinearLayout noteGoodsBuy = rootView.findViewById(id);
      if (noteGoodsBuy == null) {
        break missingId;
      }

      id = R.id.noteGoodsDead;
      TextView noteGoodsDead = rootView.findViewById(id);
      if (noteGoodsDead == null) {
        break missingId;
      }

      id = R.id.noteGoodsDel;
      TextView noteGoodsDel = rootView.findViewById(id);
      if (noteGoodsDel == null) {
        break missingId;
      }

      id = R.id.noteGoodsIv;
      ImageView noteGoodsIv = rootView.findViewById(id);
      if (noteGoodsIv == null) {
        break missingId;
      }

      id = R.id.noteGoodsIvRoot;
      CardView noteGoodsIvRoot = rootView.findViewById(id);
      if (noteGoodsIvRoot == null) {
        break missingId;
      }

      id = R.id.noteGoodsName;
      TagTextView noteGoodsName = rootView.findViewById(id);
      if (noteGoodsName == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in notGoodsRoot.
      return new ItemNoteGoodsBinding((ConstraintLayout) rootView, notGoodsPrice, notGoodsRoot,
          noteGoodsBuy, noteGoodsDead, noteGoodsDel, noteGoodsIv, noteGoodsIvRoot, noteGoodsName);
    }
    // Example: if noteGoodsIvRoot is absent, the four views before it were found, id holds
    // R.id.noteGoodsIvRoot, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
