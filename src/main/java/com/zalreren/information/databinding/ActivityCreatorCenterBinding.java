/*
 * Binds the activity_creator_center layout to typed view fields, so callers reach its views
 * without looking them up themselves. Callers either use an inflate overload, which inflates the
 * layout and hands its top view to bind, or call bind directly on a view they already inflated.
 * bind looks up each required view by id under that top view. It stops and throws at the first one
 * that is absent; otherwise it passes all of them to the private constructor. The resulting object
 * holds fixed references into that one view tree, and getRoot returns the top view bind was given.
 */
package com.zalreren.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalreren.information.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityCreatorCenterBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it. It is not the field named
   * root below, which is a descendant found by id.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public field names a view whose id is the field name with a creatorCenter prefix, for
   * example days from creatorCenterDays.
   */
  @NonNull
  public final ConstraintLayout actMoreRoot;

  @NonNull
  public final LinearLayout actRoot;

  @NonNull
  public final RecyclerView actRv;

  @NonNull
  public final ConstraintLayout anaContentMoreRoot;

  @NonNull
  public final RecyclerView anaContentRv;

  @NonNull
  public final ConstraintLayout anaFansMoreRoot;

  @NonNull
  public final RecyclerView anaFansRv;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ImageView arrow5;

  @NonNull
  public final BannerViewPager banner;

  /**
   * The only field whose name differs from its id in more than the prefix: it is filled from
   * creatorCenterBar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ConstraintLayout collageMoreRoot;

  @NonNull
  public final LinearLayout collageRoot;

  @NonNull
  public final RecyclerView collageRv;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView draftArticle;

  @NonNull
  public final LinearLayout draftArticleRoot;

  @NonNull
  public final TextView draftNote;

  @NonNull
  public final LinearLayout draftNoteRoot;

  @NonNull
  public final TextView draftQa;

  @NonNull
  public final LinearLayout draftQaRoot;

  @NonNull
  public final TextView draftTweet;

  @NonNull
  public final LinearLayout draftTweetRoot;

  @NonNull
  public final TextView mineArticle;

  @NonNull
  public final LinearLayout mineArticleRoot;

  @NonNull
  public final ConstraintLayout mineContentMoreRoot;

  @NonNull
  public final TextView mineNote;

  @NonNull
  public final LinearLayout mineNoteRoot;

  @NonNull
  public final TextView mineQa;

  @NonNull
  public final LinearLayout mineQaRoot;

  @NonNull
  public final TextView mineTweet;

  @NonNull
  public final LinearLayout mineTweetRoot;

  /**
   * Filled from id creatorCenterRoot. It is a NestedScrollView inside the hierarchy, so it cannot
   * be the LinearLayout that getRoot returns.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * Private, so instances come only from bind, and only after every argument was found non-null.
   * The parameter order must match the call at the end of bind, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ActivityCreatorCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout creatorCenterActMoreRoot, @NonNull LinearLayout creatorCenterActRoot,
      @NonNull RecyclerView creatorCenterActRv,
      @NonNull ConstraintLayout creatorCenterAnaContentMoreRoot,
      @NonNull RecyclerView creatorCenterAnaContentRv,
      @NonNull ConstraintLayout creatorCenterAnaFansMoreRoot,
      @NonNull RecyclerView creatorCenterAnaFansRv, @NonNull ImageView creatorCenterArrow1,
      @NonNull ImageView creatorCenterArrow2, @NonNull ImageView creatorCenterArrow3,
      @NonNull ImageView creatorCenterArrow4, @NonNull ImageView creatorCenterArrow5,
      @NonNull BannerViewPager creatorCenterBanner, @NonNull TitleBar creatorCenterBar,
      @NonNull ConstraintLayout creatorCenterCollageMoreRoot,
      @NonNull LinearLayout creatorCenterCollageRoot, @NonNull RecyclerView creatorCenterCollageRv,
      @NonNull TextView creatorCenterDays, @NonNull TextView creatorCenterDraftArticle,
      @NonNull LinearLayout creatorCenterDraftArticleRoot, @NonNull TextView creatorCenterDraftNote,
      @NonNull LinearLayout creatorCenterDraftNoteRoot, @NonNull TextView creatorCenterDraftQa,
      @NonNull LinearLayout creatorCenterDraftQaRoot, @NonNull TextView creatorCenterDraftTweet,
      @NonNull LinearLayout creatorCenterDraftTweetRoot,
      @NonNull TextView creatorCenterMineArticle,
      @NonNull LinearLayout creatorCenterMineArticleRoot,
      @NonNull ConstraintLayout creatorCenterMineContentMoreRoot,
      @NonNull TextView creatorCenterMineNote, @NonNull LinearLayout creatorCenterMineNoteRoot,
      @NonNull TextView creatorCenterMineQa, @NonNull LinearLayout creatorCenterMineQaRoot,
      @NonNull TextView creatorCenterMineTweet,
      @NonNull LinearLayout creatorCenterMineTweetRoot,
      @NonNull NestedScrollView creatorCenterRoot) {
    // Each assignment stores a reference to a view in the live hierarchy, so changes made through
    // these fields show on screen.
    this.rootLayout = rootView;
    this.actMoreRoot = creatorCenterActMoreRoot;
    this.actRoot = creatorCenterActRoot;
    this.actRv = creatorCenterActRv;
    this.anaContentMoreRoot = creatorCenterAnaContentMoreRoot;
    this.anaContentRv = creatorCenterAnaContentRv;
    this.anaFansMoreRoot = creatorCenterAnaFansMoreRoot;
    this.anaFansRv = creatorCenterAnaFansRv;
    this.arrow1 = creatorCenterArrow1;
    this.arrow2 = creatorCenterArrow2;
    this.arrow3 = creatorCenterArrow3;
    this.arrow4 = creatorCenterArrow4;
    this.arrow5 = creatorCenterArrow5;
    this.banner = creatorCenterBanner;
    this.titleBar = creatorCenterBar;
    this.collageMoreRoot = creatorCenterCollageMoreRoot;
    this.collageRoot = creatorCenterCollageRoot;
    this.collageRv = creatorCenterCollageRv;
    this.days = creatorCenterDays;
    this.draftArticle = creatorCenterDraftArticle;
    this.draftArticleRoot = creatorCenterDraftArticleRoot;
    this.draftNote = creatorCenterDraftNote;
    this.draftNoteRoot = creatorCenterDraftNoteRoot;
    this.draftQa = creatorCenterDraftQa;
    this.draftQaRoot = creatorCenterDraftQaRoot;
    this.draftTweet = creatorCenterDraftTweet;
    this.draftTweetRoot = creatorCenterDraftTweetRoot;
    this.mineArticle = creatorCenterMineArticle;
    this.mineArticleRoot = creatorCenterMineArticleRoot;
    this.mineContentMoreRoot = creatorCenterMineContentMoreRoot;
    this.mineNote = creatorCenterMineNote;
    this.mineNoteRoot = creatorCenterMineNoteRoot;
    this.mineQa = creatorCenterMineQa;
    this.mineQaRoot = creatorCenterMineQaRoot;
    this.mineTweet = creatorCenterMineTweet;
    this.mineTweetRoot = creatorCenterMineTweetRoot;
    this.root = creatorCenterRoot;
  }

  /**
   * Returns the outer LinearLayout that bind received, which is the view to pass to setContentView
   * or add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the layout's top view gets no LayoutParams resolved from a parent.
   */
  @NonNull
  public static ActivityCreatorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than the parent, which
    // bind needs. A non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_creator_center, parent, false);
    // When attachToParent is true, parent must be non-null; addView appends the view after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws, the view stays added to parent.
    return bind(root);
  }

  /**
   * Performs 36 lookups in a fixed order, so a layout missing one of the ids fails here instead of
   * later at first use.
   */
  @NonNull
  public static ActivityCreatorCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, and this order decides what is reported. If both
      // creatorCenterArrow3 and creatorCenterDays were absent, the message would name only
      // creatorCenterArrow3, because it is checked first.
      id = R.id.creatorCenterActMoreRoot;
      // findViewById checks rootView itself and then its descendants. The result is cast to the
      // declared type, so an id on a view of another type throws ClassCastException instead of
      // yielding null.
      ConstraintLayout creatorCenterActMoreRoot = rootView.findViewById(id);
      if (creatorCenterActMoreRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterActRoot;
      LinearLayout creatorCenterActRoot = rootView.findViewById(id);
      if (creatorCenterActRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterActRv;
      RecyclerView creatorCenterActRv = rootView.findViewById(id);
      if (creatorCenterActRv == null) {
        break missingId;
      }

      id = R.id.creatorCenterAnaContentMoreRoot;
      ConstraintLayout creatorCenterAnaContentMoreRoot = rootView.findViewById(id);
      if (creatorCenterAnaContentMoreRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterAnaContentRv;
      RecyclerView creatorCenterAnaContentRv = rootView.findViewById(id);
      if (creatorCenterAnaContentRv == null) {
        break missingId;
      }

      id = R.id.creatorCenterAnaFansMoreRoot;
      ConstraintLayout creatorCenterAnaFansMoreRoot = rootView.findViewById(id);
      if (creatorCenterAnaFansMoreRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterAnaFansRv;
      RecyclerView creatorCenterAnaFansRv = rootView.findViewById(id);
      if (creatorCenterAnaFansRv == null) {
        break missingId;
      }

      id = R.id.creatorCenterArrow1;
      ImageView creatorCenterArrow1 = rootView.findViewById(id);
      if (creatorCenterArrow1 == null) {
        break missingId;
      }

      id = R.id.creatorCenterArrow2;
      ImageView creatorCenterArrow2 = rootView.findViewById(id);
      if (creatorCenterArrow2 == null) {
        break missingId;
      }

      id = R.id.creatorCenterArrow3;
      ImageView creatorCenterArrow3 = rootView.findViewById(id);
      if (creatorCenterArrow3 == null) {
        break missingId;
      }

      id = R.id.creatorCenterArrow4;
      ImageView creatorCenterArrow4 = rootView.findViewById(id);
      if (creatorCenterArrow4 == null) {
        break missingId;
      }

      id = R.id.creatorCenterArrow5;
      ImageView creatorCenterArrow5 = rootView.findViewById(id);
      if (creatorCenterArrow5 == null) {
        break missingId;
      }

      id = R.id.creatorCenterBanner;
      BannerViewPager creatorCenterBanner = rootView.findViewById(id);
      if (creatorCenterBanner == null) {
        break missingId;
      }

      id = R.id.creatorCenterBar;
      TitleBar creatorCenterBar = rootView.findViewById(id);
      if (creatorCenterBar == null) {
        break missingId;
      }

      id = R.id.creatorCenterCollageMoreRoot;
      ConstraintLayout creatorCenterCollageMoreRoot = rootView.findViewById(id);
      if (creatorCenterCollageMoreRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterCollageRoot;
      LinearLayout creatorCenterCollageRoot = rootView.findViewById(id);
      if (creatorCenterCollageRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterCollageRv;
      RecyclerView creatorCenterCollageRv = rootView.findViewById(id);
      if (creatorCenterCollageRv == null) {
        break missingId;
      }

      id = R.id.creatorCenterDays;
      TextView creatorCenterDays = rootView.findViewById(id);
      if (creatorCenterDays == null) {
        break missingId;
      }

      id = R.id.creatorCenterDraftArticle;
      TextView creatorCenterDraftArticle = rootView.findViewById(id);
      if (creatorCenterDraftArticle == null) {
        break missingId;
      }

      id = R.id.creatorCenterDraftArticleRoot;
      LinearLayout creatorCenterDraftArticleRoot = rootView.findViewById(id);
      if (creatorCenterDraftArticleRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterDraftNote;
      TextView creatorCenterDraftNote = rootView.findViewById(id);
      if (creatorCenterDraftNote == null) {
        break missingId;
      }

      id = R.id.creatorCenterDraftNoteRoot;
      LinearLayout creatorCenterDraftNoteRoot = rootView.findViewById(id);
      if (creatorCenterDraftNoteRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterDraftQa;
      TextView creatorCenterDraftQa = rootView.findViewById(id);
      if (creatorCenterDraftQa == null) {
        break missingId;
      }

      id = R.id.creatorCenterDraftQaRoot;
      LinearLayout creatorCenterDraftQaRoot = rootView.findViewById(id);
      if (creatorCenterDraftQaRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterDraftTweet;
      TextView creatorCenterDraftTweet = rootView.findViewById(id);
      if (creatorCenterDraftTweet == null) {
        break missingId;
      }

      id = R.id.creatorCenterDraftTweetRoot;
      LinearLayout creatorCenterDraftTweetRoot = rootView.findViewById(id);
      if (creatorCenterDraftTweetRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterMineArticle;
      TextView creatorCenterMineArticle = rootView.findViewById(id);
      if (creatorCenterMineArticle == null) {
        break missingId;
      }

      id = R.id.creatorCenterMineArticleRoot;
      LinearLayout creatorCenterMineArticleRoot = rootView.findViewById(id);
      if (creatorCenterMineArticleRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterMineContentMoreRoot;
      ConstraintLayout creatorCenterMineContentMoreRoot = rootView.findViewById(id);
      if (creatorCenterMineContentMoreRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterMineNote;
      TextView creatorCenterMineNote = rootView.findViewById(id);
      if (creatorCenterMineNote == null) {
        break missingId;
      }

      id = R.id.creatorCenterMineNoteRoot;
      LinearLayout creatorCenterMineNoteRoot = rootView.findViewById(id);
      if (creatorCenterMineNoteRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterMineQa;
      TextView creatorCenterMineQa = rootView.findViewById(id);
      if (creatorCenterMineQa == null) {
        break missingId;
      }

      id = R.id.creatorCenterMineQaRoot;
      LinearLayout creatorCenterMineQaRoot = rootView.findViewById(id);
      if (creatorCenterMineQaRoot == null) {
        break missingId;
      }

      id = R.id.creatorCenterMineTweet;
      TextView creatorCenterMineTweet = rootView.findViewById(id);
      if (creatorCenterMineTweet == null) {
        break missingId;
      }

      id = R.id.creatorCenterMineTweetRoot;
      LinearLayout creatorCenterMineTweetRoot = rootView.findViewById(id);
      if (creatorCenterMineTweetRoot == null) {
        break missingId;
      }

      // If rootView itself carried this id, the lookup would return the LinearLayout and the
      // assignment would throw ClassCastException, so this view must sit below the top view.
      id = R.id.creatorCenterRoot;
      NestedScrollView creatorCenterRoot = rootView.findViewById(id);
      if (creatorCenterRoot == null) {
        break missingId;
      }

      // Reached only when all 36 lookups found a view. The cast requires the layout's top view to
      // be a LinearLayout, or ClassCastException is thrown here.
      return new ActivityCreatorCenterBinding((LinearLayout) rootView, creatorCenterActMoreRoot,
          creatorCenterActRoot, creatorCenterActRv, creatorCenterAnaContentMoreRoot,
          creatorCenterAnaContentRv, creatorCenterAnaFansMoreRoot, creatorCenterAnaFansRv,
          creatorCenterArrow1, creatorCenterArrow2, creatorCenterArrow3, creatorCenterArrow4,
          creatorCenterArrow5, creatorCenterBanner, creatorCenterBar, creatorCenterCollageMoreRoot,
          creatorCenterCollageRoot, creatorCenterCollageRv, creatorCenterDays,
          creatorCenterDraftArticle, creatorCenterDraftArticleRoot, creatorCenterDraftNote,
          creatorCenterDraftNoteRoot, creatorCenterDraftQa, creatorCenterDraftQaRoot,
          creatorCenterDraftTweet, creatorCenterDraftTweetRoot, creatorCenterMineArticle,
          creatorCenterMineArticleRoot, creatorCenterMineContentMoreRoot, creatorCenterMineNote,
          creatorCenterMineNoteRoot, creatorCenterMineQa, creatorCenterMineQaRoot,
          creatorCenterMineTweet, creatorCenterMineTweetRoot, creatorCenterRoot);
    }
    // Reached only through break, with id still holding the lookup that returned null.
    // getResourceName turns it into a package:type/entry string such as one ending in
    // id/creatorCenterDays.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable id name, so the failing layout entry can be found from
    // the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
