/*
 * Holds typed references to the views of the activity_note_detail layout, so callers reach each
 * view through a field instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. A caller with a tree it already inflated calls bind directly. bind looks
 * up each required id under the root in a fixed order and, once all are found, passes them to the
 * private constructor. The entries embodyCl and noteBar are stored as nested binding objects
 * rather than plain views. The first id not found stops the lookup and becomes the message of a
 * NullPointerException, so bind never returns a partly filled binding.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalreren.common.databinding.LayoutPostEmbodyBinding;
import com.zalreren.common.databinding.ViewDetailTitleBarBinding;
import com.zalreren.common.view.EmojiView;
import com.zalreren.discover.R;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;
import com.zalreren.pethelper.view.viewPager.FluViewPager;
import com.zhpan.indicator.IndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * All public fields are final and assigned once in the constructor, so a binding's references
 * never change after bind returns; code that needs the root generically can use getRoot through
 * the ViewBinding interface.
 */
public final class ActivityNoteDetailBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; it is private and exposed only through getRoot, typed
   * as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields follow in alphabetical order of their ids, which is also the order bind
   * looks them up and the order the constructor takes them.
   */
  @NonNull
  public final LinearLayout articleDetailLl;

  @NonNull
  public final LinearLayout articleDetailLocalLl;

  @NonNull
  public final TextView articleDetailLocalTv;

  @NonNull
  public final TextView articleDetailScanTv;

  @NonNull
  public final RelativeLayout articleDetailTopRoot;

  @NonNull
  public final RecyclerView articleDetailTopicRv;

  @NonNull
  public final IndicatorView articleImageIn;

  @NonNull
  public final FluViewPager articleImageVp;

  @NonNull
  public final ExpandableTextView articleNoteContentTv;

  @NonNull
  public final LinearLayout articleNoteLL;

  @NonNull
  public final ExpandableTextView articleNoteTitleTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final LinearLayout collectLl;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final CoordinatorLayout csl;

  @NonNull
  public final Button detailRecommendBtn;

  /**
   * Not a view but a nested binding built from the view with id embodyCl, so that subtree's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutPostEmbodyBinding embodyCl;

  @NonNull
  public final EmojiView emojiView;

  /**
   * Like embodyCl, this holds a nested binding made from the view with id noteBar, not the view
   * itself.
   */
  @NonNull
  public final ViewDetailTitleBarBinding noteBar;

  @NonNull
  public final LinearLayout noteCommentSortLl;

  @NonNull
  public final TextView noteCommentSortTv;

  @NonNull
  public final ImageView noteGoodsIv;

  @NonNull
  public final RecyclerView noteGoodsRv;

  @NonNull
  public final MagicIndicator noteTab;

  @NonNull
  public final LinearLayout noteVideoAuditFailLl;

  @NonNull
  public final LinearLayout noteVideoLl;

  @NonNull
  public final ViewPager2 noteVp;

  @NonNull
  public final KeyboardLayout panelRoot;

  @NonNull
  public final ImageView praiseIv;

  @NonNull
  public final LinearLayout praiseLl;

  @NonNull
  public final TextView praiseTv;

  @NonNull
  public final EmojiEditText recommendEt;

  @NonNull
  public final ImageView recommendIv;

  @NonNull
  public final LinearLayout recommendLl;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final TextView rewardDesTv;

  @NonNull
  public final LinearLayout rewardLl;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final LinearLayout shareLl;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout switchLl;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments are positional and many
   * share a type, for example the many LinearLayouts. If two of them are reordered in bind's call,
   * views end up under the wrong field with no compile error.
   */
  private ActivityNoteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleDetailLl, @NonNull LinearLayout articleDetailLocalLl,
      @NonNull TextView articleDetailLocalTv, @NonNull TextView articleDetailScanTv,
      @NonNull RelativeLayout articleDetailTopRoot, @NonNull RecyclerView articleDetailTopicRv,
      @NonNull IndicatorView articleImageIn, @NonNull FluViewPager articleImageVp,
      @NonNull ExpandableTextView articleNoteContentTv, @NonNull LinearLayout articleNoteLL,
      @NonNull ExpandableTextView articleNoteTitleTv, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomLl, @NonNull ImageView collectIv,
      @NonNull LinearLayout collectLl, @NonNull TextView collectTv,
      @NonNull CoordinatorLayout csl, @NonNull Button detailRecommendBtn,
      @NonNull LayoutPostEmbodyBinding embodyCl, @NonNull EmojiView emojiView,
      @NonNull ViewDetailTitleBarBinding noteBar, @NonNull LinearLayout noteCommentSortLl,
      @NonNull TextView noteCommentSortTv, @NonNull ImageView noteGoodsIv,
      @NonNull RecyclerView noteGoodsRv, @NonNull MagicIndicator noteTab,
      @NonNull LinearLayout noteVideoAuditFailLl, @NonNull LinearLayout noteVideoLl,
      @NonNull ViewPager2 noteVp, @NonNull KeyboardLayout panelRoot, @NonNull ImageView praiseIv,
      @NonNull LinearLayout praiseLl, @NonNull TextView praiseTv, @NonNull EmojiEditText recommendEt,
      @NonNull ImageView recommendIv, @NonNull LinearLayout recommendLl,
      @NonNull TextView recommendTv, @NonNull TextView rewardDesTv, @NonNull LinearLayout rewardLl,
      @NonNull TextView rewardTv, @NonNull LinearLayout shareLl, @NonNull TextView shareTv,
      @NonNull ImageView switchIv, @NonNull LinearLayout switchLl) {
    // Only plain assignments; no view is configured here, so creating a binding leaves the tree
    // unchanged.
    this.rootView = rootView;
    this.articleDetailLl = articleDetailLl;
    this.articleDetailLocalLl = articleDetailLocalLl;
    this.articleDetailLocalTv = articleDetailLocalTv;
    this.articleDetailScanTv = articleDetailScanTv;
    this.articleDetailTopRoot = articleDetailTopRoot;
    this.articleDetailTopicRv = articleDetailTopicRv;
    this.articleImageIn = articleImageIn;
    this.articleImageVp = articleImageVp;
    this.articleNoteContentTv = articleNoteContentTv;
    this.articleNoteLL = articleNoteLL;
    this.articleNoteTitleTv = articleNoteTitleTv;
    this.bottomLayout = bottomLayout;
    this.bottomLl = bottomLl;
    this.collectIv = collectIv;
    this.collectLl = collectLl;
    this.collectTv = collectTv;
    this.csl = csl;
    this.detailRecommendBtn = detailRecommendBtn;
    this.embodyCl = embodyCl;
    this.emojiView = emojiView;
    this.noteBar = noteBar;
    this.noteCommentSortLl = noteCommentSortLl;
    this.noteCommentSortTv = noteCommentSortTv;
    this.noteGoodsIv = noteGoodsIv;
    this.noteGoodsRv = noteGoodsRv;
    this.noteTab = noteTab;
    this.noteVideoAuditFailLl = noteVideoAuditFailLl;
    this.noteVideoLl = noteVideoLl;
    this.noteVp = noteVp;
    this.panelRoot = panelRoot;
    this.praiseIv = praiseIv;
    this.praiseLl = praiseLl;
    this.praiseTv = praiseTv;
    this.recommendEt = recommendEt;
    this.recommendIv = recommendIv;
    this.recommendLl = recommendLl;
    this.recommendTv = recommendTv;
    this.rewardDesTv = rewardDesTv;
    this.rewardLl = rewardLl;
    this.rewardTv = rewardTv;
    this.shareLl = shareLl;
    this.shareTv = shareTv;
    this.switchIv = switchIv;
    this.switchLl = switchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root given to bind; for either inflate overload this is the freshly
    // inflated layout root, not the parent.
    return rootView;
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // anywhere; the caller must place it, for instance as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root rather
    // than parent. When parent is non-null, the inflater uses it only to give the root suitable
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_note_detail, parent, false);
    // Attaching here by hand instead of through the inflater keeps root pointing at the inflated
    // view that bind needs. This path requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so if a required view is absent the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout holding every id below; findViewById searches
   * rootView and its descendants, so views may sit at any depth. Example: if noteTab is absent but
   * all earlier ids exist, the twenty-five lookups before it succeed. id holds R.id.noteTab when
   * the break fires, and the exception names that resource.
   */
  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id held for the error below.
    int id;
    missingId: {
      // id is overwritten right before each lookup so that at any break it names exactly the view
      // that was not found.
      id = R.id.articleDetailLl;
      LinearLayout articleDetailLl = rootView.findViewById(id);
      // Lookups stop at the first absent view and later ids are never examined, so the error
      // reports just one absent view even when several are gone.
      if (articleDetailLl == null) {
        break missingId;
      }

      id = R.id.articleDetailLocalLl;
      LinearLayout articleDetailLocalLl = rootView.findViewById(id);
      if (articleDetailLocalLl == null) {
        break missingId;
      }

      id = R.id.articleDetailLocalTv;
      TextView articleDetailLocalTv = rootView.findViewById(id);
      if (articleDetailLocalTv == null) {
        break missingId;
      }

      id = R.id.articleDetailScanTv;
      TextView articleDetailScanTv = rootView.findViewById(id);
      if (articleDetailScanTv == null) {
        break missingId;
      }

      id = R.id.articleDetailTopRoot;
      RelativeLayout articleDetailTopRoot = rootView.findViewById(id);
      if (articleDetailTopRoot == null) {
        break missingId;
      }

      id = R.id.articleDetailTopicRv;
      RecyclerView articleDetailTopicRv = rootView.findViewById(id);
      if (articleDetailTopicRv == null) {
        break missingId;
      }

      id = R.id.articleImageIn;
      IndicatorView articleImageIn = rootView.findViewById(id);
      if (articleImageIn == null) {
        break missingId;
      }

      id = R.id.articleImageVp;
      FluViewPager articleImageVp = rootView.findViewById(id);
      if (articleImageVp == null) {
        break missingId;
      }

      id = R.id.articleNoteContentTv;
      ExpandableTextView articleNoteContentTv = rootView.findViewById(id);
      if (articleNoteContentTv == null) {
        break missingId;
      }

      id = R.id.articleNoteLL;
      LinearLayout articleNoteLL = rootView.findViewById(id);
      if (articleNoteLL == null) {
        break missingId;
      }

      id = R.id.articleNoteTitleTv;
      ExpandableTextView articleNoteTitleTv = rootView.findViewById(id);
      if (articleNoteTitleTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.collectLl;
      LinearLayout collectLl = rootView.findViewById(id);
      if (collectLl == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectTv = rootView.findViewById(id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.csl;
      CoordinatorLayout csl = rootView.findViewById(id);
      if (csl == null) {
        break missingId;
      }

      id = R.id.detailRecommendBtn;
      Button detailRecommendBtn = rootView.findViewById(id);
      if (detailRecommendBtn == null) {
        break missingId;
      }

      id = R.id.embodyCl;
      // Found as a plain View because only its presence is checked here; the typed references
      // inside it come from the nested binding built next.
      View embodyCl = rootView.findViewById(id);
      if (embodyCl == null) {
        break missingId;
      }
      // If the nested bind throws, that error leaves bind before emojiView or any later id is
      // checked.
      LayoutPostEmbodyBinding binding_embodyCl = LayoutPostEmbodyBinding.bind(embodyCl);

      id = R.id.emojiView;
      EmojiView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.noteBar;
      // Same pattern as embodyCl: the view only serves as root for ViewDetailTitleBarBinding, and
      // the field keeps the binding.
      View noteBar = rootView.findViewById(id);
      if (noteBar == null) {
        break missingId;
      }
      ViewDetailTitleBarBinding binding_noteBar = ViewDetailTitleBarBinding.bind(noteBar);

      id = R.id.noteCommentSortLl;
      LinearLayout noteCommentSortLl = rootView.findViewById(id);
      if (noteCommentSortLl == null) {
        break missingId;
      }

      id = R.id.noteCommentSortTv;
      TextView noteCommentSortTv = rootView.findViewById(id);
      if (noteCommentSortTv == null) {
        break missingId;
      }

      id = R.id.noteGoodsIv;
      ImageView noteGoodsIv = rootView.findViewById(id);
      if (noteGoodsIv == null) {
        break missingId;
      }

      id = R.id.noteGoodsRv;
      RecyclerView noteGoodsRv = rootView.findViewById(id);
      if (noteGoodsRv == null) {
        break missingId;
      }

      id = R.id.noteTab;
      MagicIndicator noteTab = rootView.findViewById(id);
      if (noteTab == null) {
        break missingId;
      }

      id = R.id.noteVideoAuditFailLl;
      LinearLayout noteVideoAuditFailLl = rootView.findViewById(id);
      if (noteVideoAuditFailLl == null) {
        break missingId;
      }

      id = R.id.noteVideoLl;
      LinearLayout noteVideoLl = rootView.findViewById(id);
      if (noteVideoLl == null) {
        break missingId;
      }

      id = R.id.noteVp;
      ViewPager2 noteVp = rootView.findViewById(id);
      if (noteVp == null) {
        break missingId;
      }

      id = R.id.panelRoot;
      KeyboardLayout panelRoot = rootView.findViewById(id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.praiseIv;
      ImageView praiseIv = rootView.findViewById(id);
      if (praiseIv == null) {
        break missingId;
      }

      id = R.id.praiseLl;
      LinearLayout praiseLl = rootView.findViewById(id);
      if (praiseLl == null) {
        break missingId;
      }

      id = R.id.praiseTv;
      TextView praiseTv = rootView.findViewById(id);
      if (praiseTv == null) {
        break missingId;
      }

      id = R.id.recommendEt;
      EmojiEditText recommendEt = rootView.findViewById(id);
      if (recommendEt == null) {
        break missingId;
      }

      id = R.id.recommendIv;
      ImageView recommendIv = rootView.findViewById(id);
      if (recommendIv == null) {
        break missingId;
      }

      id = R.id.recommendLl;
      LinearLayout recommendLl = rootView.findViewById(id);
      if (recommendLl == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = rootView.findViewById(id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.rewardDesTv;
      TextView rewardDesTv = rootView.findViewById(id);
      if (rewardDesTv == null) {
        break missingId;
      }

      id = R.id.rewardLl;
      LinearLayout rewardLl = rootView.findViewById(id);
      if (rewardLl == null) {
        break missingId;
      }

      id = R.id.rewardTv;
      TextView rewardTv = rootView.findViewById(id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.shareLl;
      LinearLayout shareLl = rootView.findViewById(id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = rootView.findViewById(id);
      if (switchIv == null) {
        break missingId;
      }

      // Last lookup; once it passes, control falls out of the checks into the constructor call
      // instead of the error path.
      id = R.id.switchLl;
      LinearLayout switchLl = rootView.findViewById(id);
      if (switchLl == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast requires the layout root to be a
      // LinearLayout; any other root type fails here with ClassCastException rather than the
      // missing-view error. The nested bindings are passed in place of their views.
      return new ActivityNoteDetailBinding((LinearLayout) rootView, articleDetailLl,
          articleDetailLocalLl, articleDetailLocalTv, articleDetailScanTv, articleDetailTopRoot,
          articleDetailTopicRv, articleImageIn, articleImageVp, articleNoteContentTv, articleNoteLL,
          articleNoteTitleTv, bottomLayout, bottomLl, collectIv, collectLl, collectTv, csl,
          detailRecommendBtn, binding_embodyCl, emojiView, binding_noteBar, noteCommentSortLl,
          noteCommentSortTv, noteGoodsIv, noteGoodsRv, noteTab, noteVideoAuditFailLl, noteVideoLl,
          noteVp, panelRoot, praiseIv, praiseLl, praiseTv, recommendEt, recommendIv, recommendLl,
          recommendTv, rewardDesTv, rewardLl, rewardTv, shareLl, shareTv, switchIv, switchLl);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only clue to which view is absent, since the exception type is the same
    // as that of an ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
