/*
 * Binds the widgets of the SKU subscription screen: a card with an image, a name and price texts,
 * an EditText, a comparison section with a RecyclerView, and a scroll container. inflate inflates
 * the layout without attaching it, attaches it by hand only when asked, and then calls bind. bind
 * looks up the eleven views in a fixed order, builds the object once all are found, and otherwise
 * throws naming the first missing id.
 */
package com.zalreren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.common.R;

public final class ActivitySubscribeSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two LinearLayouts are found here under the skuSubscribeCompare ids; they are distinct from the
   * private rootView, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout skuSubscribeCompareMore;

  @NonNull
  public final LinearLayout skuSubscribeCompareRoot;

  @NonNull
  public final RecyclerView skuSubscribeCompareRv;

  @NonNull
  public final EditText skuSubscribeEdit;

  @NonNull
  public final ImageView skuSubscribeImg;

  @NonNull
  public final TextView skuSubscribeName;

  @NonNull
  public final TextView skuSubscribeNowPrice;

  @NonNull
  public final TextView skuSubscribePrice;

  /**
   * The CardView is held by its exact class, so the view under this id in the layout must be a
   * CardView or a subclass of it.
   */
  @NonNull
  public final CardView skuSubscribeRoot;

  /**
   * The NestedScrollView is found below the root. It is a separate reference from the view getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView skuSubscribeScroll;

  @NonNull
  public final TextView skuSubscribeSubscribe;

  /**
   * The constructor is private, so instances come only from bind. It stores the eleven views in
   * the order bind found them, with no checks.
   */
  private ActivitySubscribeSkuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skuSubscribeCompareMore, @NonNull LinearLayout skuSubscribeCompareRoot,
      @NonNull RecyclerView skuSubscribeCompareRv, @NonNull EditText skuSubscribeEdit,
      @NonNull ImageView skuSubscribeImg, @NonNull TextView skuSubscribeName,
      @NonNull TextView skuSubscribeNowPrice, @NonNull TextView skuSubscribePrice,
      @NonNull CardView skuSubscribeRoot, @NonNull NestedScrollView skuSubscribeScroll,
      @NonNull TextView skuSubscribeSubscribe) {
    this.rootView = rootView;
    this.skuSubscribeCompareMore = skuSubscribeCompareMore;
    this.skuSubscribeCompareRoot = skuSubscribeCompareRoot;
    this.skuSubscribeCompareRv = skuSubscribeCompareRv;
    this.skuSubscribeEdit = skuSubscribeEdit;
    this.skuSubscribeImg = skuSubscribeImg;
    this.skuSubscribeName = skuSubscribeName;
    this.skuSubscribeNowPrice = skuSubscribeNowPrice;
    this.skuSubscribePrice = skuSubscribePrice;
    this.skuSubscribeRoot = skuSubscribeRoot;
    this.skuSubscribeScroll = skuSubscribeScroll;
    this.skuSubscribeSubscribe = skuSubscribeSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived LayoutParams and the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root; a non-null parent
    // is used only for the root's LayoutParams. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_subscribe_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeSkuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below. Only a complete
    // pass reaches the constructor.
    missingId: {
      // Lookups follow alphabetical id order. For example, if skuSubscribeImg and skuSubscribeRoot
      // were both missing, only skuSubscribeImg would be reported.
      id = R.id.skuSubscribeCompareMore;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      LinearLayout skuSubscribeCompareMore = rootView.findViewById(id);
      if (skuSubscribeCompareMore == null) {
        break missingId;
      }

      id = R.id.skuSubscribeCompareRoot;
      LinearLayout skuSubscribeCompareRoot = rootView.findViewById(id);
      if (skuSubscribeCompareRoot == null) {
        break missingId;
      }

      id = R.id.skuSubscribeCompareRv;
      RecyclerView skuSubscribeCompareRv = rootView.findViewById(id);
      if (skuSubscribeCompareRv == null) {
        break missingId;
      }

      id = R.id.skuSubscribeEdit;
      EditText skuSubscribeEdit = rootView.findViewById(id);
      if (skuSubscribeEdit == null) {
        break missingId;
      }

      id = R.id.skuSubscribeImg;
      ImageView skuSubscribeImg = rootView.findViewById(id);
      if (skuSubscribeImg == null) {
        break missingId;
      }

      id = R.id.skuSubscribeName;
      TextView skuSubscribeName = rootView.findViewById(id);
      if (skuSubscribeName == null) {
        break missingId;
      }

      id = R.id.skuSubscribeNowPrice;
      TextView skuSubscribeNowPrice = rootView.findViewById(id);
      if (skuSubscribeNowPrice == null) {
        break missingId;
      }

      id = R.id.skuSubscribePrice;
      TextView skuSubscribePrice = rootView.findViewById(id);
      if (skuSubscribePrice == null) {
        break missingId;
      }

      id = R.id.skuSubscribeRoot;
      CardView skuSubscribeRoot = rootView.findViewById(id);
      if (skuSubscribeRoot == null) {
        break missingId;
      }

      id = R.id.skuSubscribeScroll;
      NestedScrollView skuSubscribeScroll = rootView.findViewById(id);
      if (skuSubscribeScroll == null) {
        break missingId;
      }

      id = R.id.skuSubscribeSubscribe;
      TextView skuSubscribeSubscribe = rootView.findViewById(id);
      if (skuSubscribeSubscribe == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose outermost element is any other type fails
      // here after all eleven lookups passed.
      return new ActivitySubscribeSkuBinding((LinearLayout) rootView, skuSubscribeCompareMore,
          skuSubscribeCompareRoot, skuSubscribeCompareRv, skuSubscribeEdit, skuSubscribeImg,
          skuSubscribeName, skuSubscribeNowPrice, skuSubscribePrice, skuSubscribeRoot,
          skuSubscribeScroll, skuSubscribeSubscribe);
    }
    // Reached only through a break, with id still holding the failed lookup's id. That id is
    // expanded to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
