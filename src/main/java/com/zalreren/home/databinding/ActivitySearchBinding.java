/*
 * Binds the activity_search layout. inflate builds the view tree, and bind looks up eleven
 * required views by id under its root and passes them, with the root, to the private constructor.
 * The first id that finds no view stops the lookups and raises an exception naming it, so a
 * returned binding always has every field set. Several fields carry shorter names than the ids
 * they come from: the view with id searchHistoryRv is stored in historyList, and searchToolBar in
 * toolbar.
 */
package com.zalreren.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout's root, taken as-is from bind's argument after a cast to ConstraintLayout. Unlike
   * the other views, it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chooseRoot;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView finish;

  @NonNull
  public final ImageView historyClear;

  @NonNull
  public final LinearLayout historyRoot;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView hotLook;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter names follow the layout ids while the fields use shorter names. Each parameter is
   * stored in the field in the same position, so searchEdit becomes edit.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout searchChooseRoot, @NonNull EditText searchEdit,
      @NonNull TextView searchFinish, @NonNull ImageView searchHistoryClear,
      @NonNull LinearLayout searchHistoryRoot, @NonNull RecyclerView searchHistoryRv,
      @NonNull ImageView searchHotLook, @NonNull RecyclerView searchHotRv,
      @NonNull MagicIndicator searchTab, @NonNull Toolbar searchToolBar,
      @NonNull ViewPager2 searchVp) {
    this.rootView = rootView;
    this.chooseRoot = searchChooseRoot;
    this.edit = searchEdit;
    this.finish = searchFinish;
    this.historyClear = searchHistoryClear;
    this.historyRoot = searchHistoryRoot;
    this.historyList = searchHistoryRv;
    this.hotLook = searchHotLook;
    this.hotList = searchHotRv;
    this.tab = searchTab;
    this.toolbar = searchToolBar;
    this.viewPager = searchVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root. Passing parent still
    // lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.searchChooseRoot;
      LinearLayout searchChooseRoot = rootView.findViewById(id);
      if (searchChooseRoot == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchFinish;
      TextView searchFinish = rootView.findViewById(id);
      if (searchFinish == null) {
        break missingId;
      }

      id = R.id.searchHistoryClear;
      ImageView searchHistoryClear = rootView.findViewById(id);
      if (searchHistoryClear == null) {
        break missingId;
      }

      id = R.id.searchHistoryRoot;
      LinearLayout searchHistoryRoot = rootView.findViewById(id);
      if (searchHistoryRoot == null) {
        break missingId;
      }

      id = R.id.searchHistoryRv;
      RecyclerView searchHistoryRv = rootView.findViewById(id);
      if (searchHistoryRv == null) {
        break missingId;
      }

      id = R.id.searchHotLook;
      ImageView searchHotLook = rootView.findViewById(id);
      if (searchHotLook == null) {
        break missingId;
      }

      id = R.id.searchHotRv;
      RecyclerView searchHotRv = rootView.findViewById(id);
      if (searchHotRv == null) {
        break missingId;
      }

      id = R.id.searchTab;
      MagicIndicator searchTab = rootView.findViewById(id);
      if (searchTab == null) {
        break missingId;
      }

      id = R.id.searchToolBar;
      Toolbar searchToolBar = rootView.findViewById(id);
      if (searchToolBar == null) {
        break missingId;
      }

      id = R.id.searchVp;
      ViewPager2 searchVp = rootView.findViewById(id);
      if (searchVp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after all eleven lookups have succeeded.
      return new ActivitySearchBinding((ConstraintLayout) rootView, searchChooseRoot, searchEdit,
          searchFinish, searchHistoryClear, searchHistoryRoot, searchHistoryRv, searchHotLook,
          searchHotRv, searchTab, searchToolBar, searchVp);
    }
    // Turns the numeric id into its resource name for the message. If searchTab and searchVp were
    // both missing, searchTab is reported because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
