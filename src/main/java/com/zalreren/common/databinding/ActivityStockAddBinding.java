/*
 * Looks up the widgets of the stock-add screen layout once and holds them as typed final
 * references, so screen code reads fields instead of repeating view searches. Callers get an
 * instance in one of two ways: by inflating the layout with either inflate method, which both end
 * in bind, or by handing an already inflated view straight to bind. bind fetches 31 views by id in
 * a fixed order and builds the object only if every lookup succeeds. Otherwise it throws, naming
 * the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.common.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the private constructor, so an instance keeps the views it
 * was built with, and none of them is null.
 */
public final class ActivityStockAddBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, exposed only through getRoot. bind casts it to
   * LinearLayout, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addRemarkEdit;

  @NonNull
  public final ImageView addStockAccountArrow;

  @NonNull
  public final TextView addStockAccountName;

  /**
   * The account, expire, pet, time and unit groups each pair a ConstraintLayout found under a
   * ...Root id with an ImageView under an ...Arrow id and one or more TextViews. The pet group
   * also adds a CircleImageView.
   */
  @NonNull
  public final ConstraintLayout addStockAccountRoot;

  @NonNull
  public final TextView addStockExpire;

  @NonNull
  public final ImageView addStockExpireArrow;

  @NonNull
  public final TextView addStockExpireName;

  @NonNull
  public final ConstraintLayout addStockExpireRoot;

  /**
   * Only the RecyclerView reference is held here. This class attaches no adapter, so the caller
   * supplies one.
   */
  @NonNull
  public final RecyclerView addStockImgRv;

  @NonNull
  public final EditText addStockNameEt;

  @NonNull
  public final TextView addStockNameTv;

  @NonNull
  public final ImageView addStockPetArrow;

  @NonNull
  public final CircleImageView addStockPetAvatar;

  @NonNull
  public final TextView addStockPetName;

  @NonNull
  public final ConstraintLayout addStockPetRoot;

  @NonNull
  public final EditText addStockPriceEt;

  @NonNull
  public final TextView addStockPriceTv;

  @NonNull
  public final TextView addStockTime;

  @NonNull
  public final ImageView addStockTimeArrow;

  @NonNull
  public final TextView addStockTimeName;

  @NonNull
  public final ConstraintLayout addStockTimeRoot;

  @NonNull
  public final TextView addStockUnit;

  @NonNull
  public final ImageView addStockUnitArrow;

  @NonNull
  public final TextView addStockUnitName;

  @NonNull
  public final ConstraintLayout addStockUnitRoot;

  @NonNull
  public final TextView addStockWeight;

  @NonNull
  public final EditText addStockWeightEt;

  /**
   * This NestedScrollView is found by id below the root and is a separate reference from rootView.
   * If the root itself carried this id, the two would be the same object.
   */
  @NonNull
  public final NestedScrollView stockAddRoot;

  /**
   * TitleBar comes from the com.hjq.bar library and is looked up like any other view.
   */
  @NonNull
  public final TitleBar stockBar;

  @NonNull
  public final TextView stockType;

  @NonNull
  public final RecyclerView stockTypeRv;

  /**
   * The constructor is private, so instances come only from bind, which passes views only after
   * all of them were found. Arguments are stored as given, with no further checks.
   */
  private ActivityStockAddBinding(@NonNull LinearLayout rootView, @NonNull EditText addRemarkEdit,
      @NonNull ImageView addStockAccountArrow, @NonNull TextView addStockAccountName,
      @NonNull ConstraintLayout addStockAccountRoot, @NonNull TextView addStockExpire,
      @NonNull ImageView addStockExpireArrow, @NonNull TextView addStockExpireName,
      @NonNull ConstraintLayout addStockExpireRoot, @NonNull RecyclerView addStockImgRv,
      @NonNull EditText addStockNameEt, @NonNull TextView addStockNameTv,
      @NonNull ImageView addStockPetArrow, @NonNull CircleImageView addStockPetAvatar,
      @NonNull TextView addStockPetName, @NonNull ConstraintLayout addStockPetRoot,
      @NonNull EditText addStockPriceEt, @NonNull TextView addStockPriceTv,
      @NonNull TextView addStockTime, @NonNull ImageView addStockTimeArrow,
      @NonNull TextView addStockTimeName, @NonNull ConstraintLayout addStockTimeRoot,
      @NonNull TextView addStockUnit, @NonNull ImageView addStockUnitArrow,
      @NonNull TextView addStockUnitName, @NonNull ConstraintLayout addStockUnitRoot,
      @NonNull TextView addStockWeight, @NonNull EditText addStockWeightEt,
      @NonNull NestedScrollView stockAddRoot, @NonNull TitleBar stockBar,
      @NonNull TextView stockType, @NonNull RecyclerView stockTypeRv) {
    this.rootView = rootView;
    this.addRemarkEdit = addRemarkEdit;
    this.addStockAccountArrow = addStockAccountArrow;
    this.addStockAccountName = addStockAccountName;
    this.addStockAccountRoot = addStockAccountRoot;
    this.addStockExpire = addStockExpire;
    this.addStockExpireArrow = addStockExpireArrow;
    this.addStockExpireName = addStockExpireName;
    this.addStockExpireRoot = addStockExpireRoot;
    this.addStockImgRv = addStockImgRv;
    this.addStockNameEt = addStockNameEt;
    this.addStockNameTv = addStockNameTv;
    this.addStockPetArrow = addStockPetArrow;
    this.addStockPetAvatar = addStockPetAvatar;
    this.addStockPetName = addStockPetName;
    this.addStockPetRoot = addStockPetRoot;
    this.addStockPriceEt = addStockPriceEt;
    this.addStockPriceTv = addStockPriceTv;
    this.addStockTime = addStockTime;
    this.addStockTimeArrow = addStockTimeArrow;
    this.addStockTimeName = addStockTimeName;
    this.addStockTimeRoot = addStockTimeRoot;
    this.addStockUnit = addStockUnit;
    this.addStockUnitArrow = addStockUnitArrow;
    this.addStockUnitName = addStockUnitName;
    this.addStockUnitRoot = addStockUnitRoot;
    this.addStockWeight = addStockWeight;
    this.addStockWeightEt = addStockWeightEt;
    this.stockAddRoot = stockAddRoot;
    this.stockBar = stockBar;
    this.stockType = stockType;
    this.stockTypeRv = stockTypeRv;
  }

  /**
   * Returns the view handed to bind, which is what a caller adds to the screen. When the binding
   * came from inflate(inflater), this view has no parent yet.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's own layout_ attributes that need a parent
   * are therefore not turned into LayoutParams, and the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ActivityStockAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the inflated layout's root rather than
    // the parent. A non-null parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.activity_stock_add, parent, false);
    // Attaching is done by hand after inflation. attachToParent true needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then resolves the children, so a missing view surfaces as an exception from this same
    // inflate call.
    return bind(root);
  }

  /**
   * bind also works on a view inflated elsewhere. It either returns a complete binding or throws;
   * it never returns one with some views unset.
   */
  @NonNull
  public static ActivityStockAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw below. Reaching the return means all 31 lookups succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // addRemarkEdit and stockBar were absent, the error would name addRemarkEdit only.
      id = R.id.addRemarkEdit;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view with this id but a different class throws ClassCastException
      // here instead of yielding null.
      EditText addRemarkEdit = rootView.findViewById(id);
      if (addRemarkEdit == null) {
        break missingId;
      }

      id = R.id.addStockAccountArrow;
      ImageView addStockAccountArrow = rootView.findViewById(id);
      if (addStockAccountArrow == null) {
        break missingId;
      }

      id = R.id.addStockAccountName;
      TextView addStockAccountName = rootView.findViewById(id);
      if (addStockAccountName == null) {
        break missingId;
      }

      id = R.id.addStockAccountRoot;
      ConstraintLayout addStockAccountRoot = rootView.findViewById(id);
      if (addStockAccountRoot == null) {
        break missingId;
      }

      id = R.id.addStockExpire;
      TextView addStockExpire = rootView.findViewById(id);
      if (addStockExpire == null) {
        break missingId;
      }

      id = R.id.addStockExpireArrow;
      ImageView addStockExpireArrow = rootView.findViewById(id);
      if (addStockExpireArrow == null) {
        break missingId;
      }

      id = R.id.addStockExpireName;
      TextView addStockExpireName = rootView.findViewById(id);
      if (addStockExpireName == null) {
        break missingId;
      }

      id = R.id.addStockExpireRoot;
      ConstraintLayout addStockExpireRoot = rootView.findViewById(id);
      if (addStockExpireRoot == null) {
        break missingId;
      }

      id = R.id.addStockImgRv;
      RecyclerView addStockImgRv = rootView.findViewById(id);
      if (addStockImgRv == null) {
        break missingId;
      }

      id = R.id.addStockNameEt;
      EditText addStockNameEt = rootView.findViewById(id);
      if (addStockNameEt == null) {
        break missingId;
      }

      id = R.id.addStockNameTv;
      TextView addStockNameTv = rootView.findViewById(id);
      if (addStockNameTv == null) {
        break missingId;
      }

      id = R.id.addStockPetArrow;
      ImageView addStockPetArrow = rootView.findViewById(id);
      if (addStockPetArrow == null) {
        break missingId;
      }

      id = R.id.addStockPetAvatar;
      CircleImageView addStockPetAvatar = rootView.findViewById(id);
      if (addStockPetAvatar == null) {
        break missingId;
      }

      id = R.id.addStockPetName;
      TextView addStockPetName = rootView.findViewById(id);
      if (addStockPetName == null) {
        break missingId;
      }

      id = R.id.addStockPetRoot;
      ConstraintLayout addStockPetRoot = rootView.findViewById(id);
      if (addStockPetRoot == null) {
        break missingId;
      }

      id = R.id.addStockPriceEt;
      EditText addStockPriceEt = rootView.findViewById(id);
      if (addStockPriceEt == null) {
        break missingId;
      }

      id = R.id.addStockPriceTv;
      TextView addStockPriceTv = rootView.findViewById(id);
      if (addStockPriceTv == null) {
        break missingId;
      }

      id = R.id.addStockTime;
      TextView addStockTime = rootView.findViewById(id);
      if (addStockTime == null) {
        break missingId;
      }

      id = R.id.addStockTimeArrow;
      ImageView addStockTimeArrow = rootView.findViewById(id);
      if (addStockTimeArrow == null) {
        break missingId;
      }

      id = R.id.addStockTimeName;
      TextView addStockTimeName = rootView.findViewById(id);
      if (addStockTimeName == null) {
        break missingId;
      }

      id = R.id.addStockTimeRoot;
      ConstraintLayout addStockTimeRoot = rootView.findViewById(id);
      if (addStockTimeRoot == null) {
        break missingId;
      }

      id = R.id.addStockUnit;
      TextView addStockUnit = rootView.findViewById(id);
      if (addStockUnit == null) {
        break missingId;
      }

      id = R.id.addStockUnitArrow;
      ImageView addStockUnitArrow = rootView.findViewById(id);
      if (addStockUnitArrow == null) {
        break missingId;
      }

      id = R.id.addStockUnitName;
      TextView addStockUnitName = rootView.findViewById(id);
      if (addStockUnitName == null) {
        break missingId;
      }

      id = R.id.addStockUnitRoot;
      ConstraintLayout addStockUnitRoot = rootView.findViewById(id);
      if (addStockUnitRoot == null) {
        break missingId;
      }

      id = R.id.addStockWeight;
      TextView addStockWeight = rootView.findViewById(id);
      if (addStockWeight == null) {
        break missingId;
      }

      id = R.id.addStockWeightEt;
      EditText addStockWeightEt = rootView.findViewById(id);
      if (addStockWeightEt == null) {
        break missingId;
      }

      id = R.id.stockAddRoot;
      NestedScrollView stockAddRoot = rootView.findViewById(id);
      if (stockAddRoot == null) {
        break missingId;
      }

      id = R.id.stockBar;
      TitleBar stockBar = rootView.findViewById(id);
      if (stockBar == null) {
        break missingId;
      }

      id = R.id.stockType;
      TextView stockType = rootView.findViewById(id);
      if (stockType == null) {
        break missingId;
      }

      id = R.id.stockTypeRv;
      RecyclerView stockTypeRv = rootView.findViewById(id);
      if (stockTypeRv == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityStockAddBinding((LinearLayout) rootView, addRemarkEdit,
          addStockAccountArrow, addStockAccountName, addStockAccountRoot, addStockExpire,
          addStockExpireArrow, addStockExpireName, addStockExpireRoot, addStockImgRv,
          addStockNameEt, addStockNameTv, addStockPetArrow, addStockPetAvatar, addStockPetName,
          addStockPetRoot, addStockPriceEt, addStockPriceTv, addStockTime, addStockTimeArrow,
          addStockTimeName, addStockTimeRoot, addStockUnit, addStockUnitArrow, addStockUnitName,
          addStockUnitRoot, addStockWeight, addStockWeightEt, stockAddRoot, stockBar, stockType,
          stockTypeRv);
    }
    // This line is reached only through a break, and id still holds the id whose lookup failed.
    // getResourceName turns that id into its full name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException either from bind or from either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
