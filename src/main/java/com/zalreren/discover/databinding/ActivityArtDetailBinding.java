/*
 * Holds typed references to the views of the activity_art_detail layout, so callers can reach them
 * without doing their own lookups. An instance comes either from inflate, which builds the layout
 * and hands its root to bind, or from calling bind directly on a root that is already inflated.
 * bind looks up each required view in a fixed order and wraps the two included layouts in their
 * own binding objects. It then either passes everything to the private constructor or throws on
 * the first view it cannot find. After construction the object only stores these references and
 * keeps no other state.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.common.databinding.LayoutPostEmbodyBinding;
import com.zalreren.common.databinding.ViewDetailTitleBarBinding;
import com.zalreren.common.view.EmojiView;
import com.zalreren.discover.R;
import com.zalreren.pethelper.view.emoji.EmojiEditText;
import com.zalreren.pethelper.view.keyboard.KeyboardLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityArtDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so callers get the root as a LinearLayout without
     * being able to reassign it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A nested binding, not a view: bind finds the included title bar's root by id and wraps it,
     * so its children are reached through this object.
     */
    @NonNull
    public final ViewDetailTitleBarBinding artBar;

    @NonNull
    public final LinearLayout artCommentSortLl;

    @NonNull
    public final TextView artCommentSortTv;

    @NonNull
    public final CoordinatorLayout artDetailRoot;

    @NonNull
    public final MagicIndicator artTab;

    @NonNull
    public final ViewPager2 artVp;

    @NonNull
    public final TextView articleContentTitle;

    @NonNull
    public final WebView articleContentWv;

    /**
     * articleDetailLL and articleDetailLl are two separate fields for two separate ids that differ
     * only in letter case, so pick the right one when editing either view.
     */
    @NonNull
    public final LinearLayout articleDetailLL;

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
    public final Button detailRecommendBtn;

    /**
     * Like artBar, this wraps an included layout, so code reaches its views through the nested
     * binding rather than through direct fields here.
     */
    @NonNull
    public final LayoutPostEmbodyBinding embodyCl;

    @NonNull
    public final EmojiView emojiView;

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
     * Private, so every instance passes through bind, and each argument has already been checked
     * as non-null there.
     */
    private ActivityArtDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ViewDetailTitleBarBinding artBar, @NonNull LinearLayout artCommentSortLl,
            @NonNull TextView artCommentSortTv, @NonNull CoordinatorLayout artDetailRoot,
            @NonNull MagicIndicator artTab, @NonNull ViewPager2 artVp,
            @NonNull TextView articleContentTitle, @NonNull WebView articleContentWv,
            @NonNull LinearLayout articleDetailLL, @NonNull LinearLayout articleDetailLl,
            @NonNull LinearLayout articleDetailLocalLl, @NonNull TextView articleDetailLocalTv,
            @NonNull TextView articleDetailScanTv, @NonNull RelativeLayout articleDetailTopRoot,
            @NonNull RecyclerView articleDetailTopicRv, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout bottomLl, @NonNull ImageView collectIv,
            @NonNull LinearLayout collectLl, @NonNull TextView collectTv,
            @NonNull Button detailRecommendBtn, @NonNull LayoutPostEmbodyBinding embodyCl,
            @NonNull EmojiView emojiView, @NonNull KeyboardLayout panelRoot,
            @NonNull ImageView praiseIv, @NonNull LinearLayout praiseLl,
            @NonNull TextView praiseTv, @NonNull EmojiEditText recommendEt,
            @NonNull ImageView recommendIv, @NonNull LinearLayout recommendLl,
            @NonNull TextView recommendTv, @NonNull TextView rewardDesTv,
            @NonNull LinearLayout rewardLl, @NonNull TextView rewardTv,
            @NonNull LinearLayout shareLl, @NonNull TextView shareTv, @NonNull ImageView switchIv,
            @NonNull LinearLayout switchLl) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.artBar = artBar;
        this.artCommentSortLl = artCommentSortLl;
        this.artCommentSortTv = artCommentSortTv;
        this.artDetailRoot = artDetailRoot;
        this.artTab = artTab;
        this.artVp = artVp;
        this.articleContentTitle = articleContentTitle;
        this.articleContentWv = articleContentWv;
        this.articleDetailLL = articleDetailLL;
        this.articleDetailLl = articleDetailLl;
        this.articleDetailLocalLl = articleDetailLocalLl;
        this.articleDetailLocalTv = articleDetailLocalTv;
        this.articleDetailScanTv = articleDetailScanTv;
        this.articleDetailTopRoot = articleDetailTopRoot;
        this.articleDetailTopicRv = articleDetailTopicRv;
        this.bottomLayout = bottomLayout;
        this.bottomLl = bottomLl;
        this.collectIv = collectIv;
        this.collectLl = collectLl;
        this.collectTv = collectTv;
        this.detailRecommendBtn = detailRecommendBtn;
        this.embodyCl = embodyCl;
        this.emojiView = emojiView;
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

    /**
     * Returns the same LinearLayout that bind received, which is the view an activity would pass
     * to setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument inflate with no parent and no attaching. The new root then
     * gets no layout params from a parent.
     */
    @NonNull
    public static ActivityArtDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityArtDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, even when attaching is requested.
        // Passing parent still lets LayoutInflater build layout params suited to that parent, and
        // the explicit addView below does the attaching. That keeps the returned root equal to the
        // layout's own top view.
        View root = inflater.inflate(R.layout.activity_art_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind then checks for every required view, so a layout that lacks one fails here rather
        // than later at the point of use.
        return bind(root);
    }

    /**
     * Every listed view is required. A null result from any lookup aborts the bind, and the root
     * itself must be a LinearLayout or the final cast throws ClassCastException.
     */
    @NonNull
    public static ActivityArtDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The labeled block serves as a single exit for failures. Each break leaves id set to the
        // lookup that failed, and only a full pass reaches the return inside the block.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.artBar;
            // The lookup is done as a plain View because it is the root of an included layout,
            // which is then wrapped by its own binding class.
            View artBar = rootView.findViewById(id);
            if (artBar == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested bind never receives null.
            ViewDetailTitleBarBinding binding_artBar = ViewDetailTitleBarBinding.bind(artBar);

            id = R.id.artCommentSortLl;
            LinearLayout artCommentSortLl = (LinearLayout) rootView.findViewById(id);
            if (artCommentSortLl == null) {
                break missingId;
            }

            id = R.id.artCommentSortTv;
            TextView artCommentSortTv = (TextView) rootView.findViewById(id);
            if (artCommentSortTv == null) {
                break missingId;
            }

            id = R.id.artDetailRoot;
            CoordinatorLayout artDetailRoot = (CoordinatorLayout) rootView.findViewById(id);
            if (artDetailRoot == null) {
                break missingId;
            }

            id = R.id.artTab;
            MagicIndicator artTab = (MagicIndicator) rootView.findViewById(id);
            if (artTab == null) {
                break missingId;
            }

            id = R.id.artVp;
            ViewPager2 artVp = (ViewPager2) rootView.findViewById(id);
            if (artVp == null) {
                break missingId;
            }

            id = R.id.articleContentTitle;
            TextView articleContentTitle = (TextView) rootView.findViewById(id);
            if (articleContentTitle == null) {
                break missingId;
            }

            id = R.id.articleContentWv;
            // The lookup order decides which id gets reported. If appBar is found but artBar is
            // not, the loop stops at artBar and later views are never looked up.
            WebView articleContentWv = (WebView) rootView.findViewById(id);
            if (articleContentWv == null) {
                break missingId;
            }

            id = R.id.articleDetailLL;
            LinearLayout articleDetailLL = (LinearLayout) rootView.findViewById(id);
            if (articleDetailLL == null) {
                break missingId;
            }

            id = R.id.articleDetailLl;
            LinearLayout articleDetailLl = (LinearLayout) rootView.findViewById(id);
            if (articleDetailLl == null) {
                break missingId;
            }

            id = R.id.articleDetailLocalLl;
            LinearLayout articleDetailLocalLl = (LinearLayout) rootView.findViewById(id);
            if (articleDetailLocalLl == null) {
                break missingId;
            }

            id = R.id.articleDetailLocalTv;
            TextView articleDetailLocalTv = (TextView) rootView.findViewById(id);
            if (articleDetailLocalTv == null) {
                break missingId;
            }

            id = R.id.articleDetailScanTv;
            TextView articleDetailScanTv = (TextView) rootView.findViewById(id);
            if (articleDetailScanTv == null) {
                break missingId;
            }

            id = R.id.articleDetailTopRoot;
            RelativeLayout articleDetailTopRoot = (RelativeLayout) rootView.findViewById(id);
            if (articleDetailTopRoot == null) {
                break missingId;
            }

            id = R.id.articleDetailTopicRv;
            RecyclerView articleDetailTopicRv = (RecyclerView) rootView.findViewById(id);
            if (articleDetailTopicRv == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomLl;
            LinearLayout bottomLl = (LinearLayout) rootView.findViewById(id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.collectIv;
            ImageView collectIv = (ImageView) rootView.findViewById(id);
            if (collectIv == null) {
                break missingId;
            }

            id = R.id.collectLl;
            LinearLayout collectLl = (LinearLayout) rootView.findViewById(id);
            if (collectLl == null) {
                break missingId;
            }

            id = R.id.collectTv;
            TextView collectTv = (TextView) rootView.findViewById(id);
            if (collectTv == null) {
                break missingId;
            }

            id = R.id.detailRecommendBtn;
            Button detailRecommendBtn = (Button) rootView.findViewById(id);
            if (detailRecommendBtn == null) {
                break missingId;
            }

            id = R.id.embodyCl;
            // Same pattern as artBar: find the included root as a View, break if it is absent, and
            // wrap it afterwards.
            View embodyCl = rootView.findViewById(id);
            if (embodyCl == null) {
                break missingId;
            }
            // binding_embodyCl, not the raw View, is what the constructor stores in the embodyCl
            // field.
            LayoutPostEmbodyBinding binding_embodyCl = LayoutPostEmbodyBinding.bind(embodyCl);

            id = R.id.emojiView;
            EmojiView emojiView = (EmojiView) rootView.findViewById(id);
            if (emojiView == null) {
                break missingId;
            }

            id = R.id.panelRoot;
            KeyboardLayout panelRoot = (KeyboardLayout) rootView.findViewById(id);
            if (panelRoot == null) {
                break missingId;
            }

            id = R.id.praiseIv;
            ImageView praiseIv = (ImageView) rootView.findViewById(id);
            if (praiseIv == null) {
                break missingId;
            }

            id = R.id.praiseLl;
            LinearLayout praiseLl = (LinearLayout) rootView.findViewById(id);
            if (praiseLl == null) {
                break missingId;
            }

            id = R.id.praiseTv;
            TextView praiseTv = (TextView) rootView.findViewById(id);
            if (praiseTv == null) {
                break missingId;
            }

            id = R.id.recommendEt;
            EmojiEditText recommendEt = (EmojiEditText) rootView.findViewById(id);
            if (recommendEt == null) {
                break missingId;
            }

            id = R.id.recommendIv;
            ImageView recommendIv = (ImageView) rootView.findViewById(id);
            if (recommendIv == null) {
                break missingId;
            }

            id = R.id.recommendLl;
            LinearLayout recommendLl = (LinearLayout) rootView.findViewById(id);
            if (recommendLl == null) {
                break missingId;
            }

            id = R.id.recommendTv;
            TextView recommendTv = (TextView) rootView.findViewById(id);
            if (recommendTv == null) {
                break missingId;
            }

            id = R.id.rewardDesTv;
            TextView rewardDesTv = (TextView) rootView.findViewById(id);
            if (rewardDesTv == null) {
                break missingId;
            }

            id = R.id.rewardLl;
            LinearLayout rewardLl = (LinearLayout) rootView.findViewById(id);
            if (rewardLl == null) {
                break missingId;
            }

            id = R.id.rewardTv;
            TextView rewardTv = (TextView) rootView.findViewById(id);
            if (rewardTv == null) {
                break missingId;
            }

            id = R.id.shareLl;
            LinearLayout shareLl = (LinearLayout) rootView.findViewById(id);
            if (shareLl == null) {
                break missingId;
            }

            id = R.id.shareTv;
            TextView shareTv = (TextView) rootView.findViewById(id);
            if (shareTv == null) {
                break missingId;
            }

            id = R.id.switchIv;
            ImageView switchIv = (ImageView) rootView.findViewById(id);
            if (switchIv == null) {
                break missingId;
            }

            id = R.id.switchLl;
            LinearLayout switchLl = (LinearLayout) rootView.findViewById(id);
            if (switchLl == null) {
                break missingId;
            }

            // This cast is why the root type matters. A root that is not a LinearLayout throws
            // ClassCastException even when every child lookup succeeded.
            return new ActivityArtDetailBinding((LinearLayout) rootView, appBar, binding_artBar,
                    artCommentSortLl, artCommentSortTv, artDetailRoot, artTab, artVp,
                    articleContentTitle, articleContentWv, articleDetailLL, articleDetailLl,
                    articleDetailLocalLl, articleDetailLocalTv, articleDetailScanTv,
                    articleDetailTopRoot, articleDetailTopicRv, bottomLayout, bottomLl, collectIv,
                    collectLl, collectTv, detailRecommendBtn, binding_embodyCl, emojiView, panelRoot,
                    praiseIv, praiseLl, praiseTv, recommendEt, recommendIv, recommendLl,
                    recommendTv, rewardDesTv, rewardLl, rewardTv, shareLl, shareTv, switchIv,
                    switchLl);
        }
        // Converts the failed numeric id into its resource name of the form package:id/entry. For
        // example, a missing artBar gives a message that ends in id/artBar.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning a half-filled binding, so callers
        // never receive an instance with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
