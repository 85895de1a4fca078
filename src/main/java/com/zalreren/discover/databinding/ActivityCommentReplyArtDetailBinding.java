/*
 * Binds the views of the comment-reply article detail layout so callers can reach each child view
 * through a final field instead of calling findViewById themselves. Either inflate method inflates
 * the layout without attaching it, adds the root to the parent only when asked, and then hands the
 * root to bind. bind looks up each required id in a fixed order, wraps two included sub-layouts in
 * their own binding objects, and then either builds the instance or throws an exception naming the
 * first id it could not find. Once built, an instance only holds references to views and never
 * reassigns them.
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

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 评论回复
 */
public final class ActivityCommentReplyArtDetailBinding implements ViewBinding {

    /**
     * Top view of the inflated layout, returned by getRoot. bind casts whatever root it is given
     * to LinearLayout, so binding a view of another type fails with a ClassCastException rather
     * than the missing-id exception.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout artBar;

    /**
     * Holds a binding for an included title bar rather than a view, so that bar's own children are
     * reached through this object's fields.
     */
    @NonNull
    public final ViewDetailTitleBarBinding artBar1;

    @NonNull
    public final TextView articleContentTitle;

    @NonNull
    public final WebView articleContentWv;

    /**
     * This field and articleDetailLl differ only in letter case and map to two separate ids,
     * R.id.articleDetailLL and R.id.articleDetailLl, so mixing them up still compiles but reaches
     * a different LinearLayout.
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
    public final TextView attentionAtt;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView badgeIv;

    @NonNull
    public final RelativeLayout badgeRl;

    @NonNull
    public final TextView badgeTv;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final Button commentBtn;

    @NonNull
    public final EmojiEditText commentEt;

    @NonNull
    public final ImageView creatorIv;

    /**
     * The constructor receives this value as coordinatorLayout, but it is looked up under
     * R.id.csl.
     */
    @NonNull
    public final CoordinatorLayout csl;

    @NonNull
    public final CircleImageView dyCiv;

    @NonNull
    public final TextView dyDateTv;

    @NonNull
    public final TextView dyNameTv;

    @NonNull
    public final MagicIndicator dyTab;

    @NonNull
    public final ViewPager2 dyVp;

    /**
     * Like artBar1, this is the binding of an included layout, created in bind from the view found
     * under R.id.embodyCl.
     */
    @NonNull
    public final LayoutPostEmbodyBinding embodyCl;

    @NonNull
    public final EmojiView emojiView;

    @NonNull
    public final ImageView lvIv;

    @NonNull
    public final KeyboardLayout panelRoot;

    @NonNull
    public final TextView rewardDesTv;

    @NonNull
    public final LinearLayout rewardLl;

    @NonNull
    public final TextView rewardTv;

    @NonNull
    public final ImageView switchIv;

    @NonNull
    public final LinearLayout switchLl;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after every
     * lookup has returned non-null. Arguments are matched by position and many share a type, for
     * example several TextView and LinearLayout parameters. Reordering either this list or the
     * call in bind would still compile but would store views in the wrong fields.
     */
    private ActivityCommentReplyArtDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull LinearLayout artBar, @NonNull ViewDetailTitleBarBinding artBarTitle,
            @NonNull TextView articleContentTitle, @NonNull WebView articleContentWebView,
            @NonNull LinearLayout articleDetailContainer, @NonNull LinearLayout articleDetailLl,
            @NonNull LinearLayout articleDetailLocalLayout, @NonNull TextView articleDetailLocalTv,
            @NonNull TextView articleDetailScanTv, @NonNull RelativeLayout articleDetailTopRoot,
            @NonNull RecyclerView articleDetailTopicRv, @NonNull TextView attentionAtt, @NonNull ImageView backIv,
            @NonNull ImageView badgeIv, @NonNull RelativeLayout badgeRl, @NonNull TextView badgeTv,
            @NonNull LinearLayout bottomLayout, @NonNull Button commentBtn, @NonNull EmojiEditText commentEt,
            @NonNull ImageView creatorIv, @NonNull CoordinatorLayout coordinatorLayout, @NonNull CircleImageView dyCiv,
            @NonNull TextView dyDateTv, @NonNull TextView dyNameTv, @NonNull MagicIndicator dyTab,
            @NonNull ViewPager2 dyVp, @NonNull LayoutPostEmbodyBinding embodyCl, @NonNull EmojiView emojiView,
            @NonNull ImageView lvIv, @NonNull KeyboardLayout panelRoot, @NonNull TextView rewardDesTv,
            @NonNull LinearLayout rewardLl, @NonNull TextView rewardTv, @NonNull ImageView switchIv,
            @NonNull LinearLayout switchLl) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.artBar = artBar;
        // The parameter named artBarTitle is stored in the field artBar1.
        this.artBar1 = artBarTitle;
        this.articleContentTitle = articleContentTitle;
        this.articleContentWv = articleContentWebView;
        // The parameter articleDetailContainer goes into the upper-case articleDetailLL field, not
        // the articleDetailLl assigned on the next line.
        this.articleDetailLL = articleDetailContainer;
        this.articleDetailLl = articleDetailLl;
        this.articleDetailLocalLl = articleDetailLocalLayout;
        this.articleDetailLocalTv = articleDetailLocalTv;
        this.articleDetailScanTv = articleDetailScanTv;
        this.articleDetailTopRoot = articleDetailTopRoot;
        this.articleDetailTopicRv = articleDetailTopicRv;
        this.attentionAtt = attentionAtt;
        this.backIv = backIv;
        this.badgeIv = badgeIv;
        this.badgeRl = badgeRl;
        this.badgeTv = badgeTv;
        this.bottomLayout = bottomLayout;
        this.commentBtn = commentBtn;
        this.commentEt = commentEt;
        this.creatorIv = creatorIv;
        this.csl = coordinatorLayout;
        this.dyCiv = dyCiv;
        this.dyDateTv = dyDateTv;
        this.dyNameTv = dyNameTv;
        this.dyTab = dyTab;
        this.dyVp = dyVp;
        this.embodyCl = embodyCl;
        this.emojiView = emojiView;
        this.lvIv = lvIv;
        this.panelRoot = panelRoot;
        this.rewardDesTv = rewardDesTv;
        this.rewardLl = rewardLl;
        this.rewardTv = rewardTv;
        this.switchIv = switchIv;
        this.switchLl = switchLl;
    }

    /**
     * Returns the same root instance on every call, the one the binding was built from.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root's layout_* attributes have no parent to build
     * LayoutParams from and are not applied when it is inflated this way.
     */
    @NonNull
    public static ActivityCommentReplyArtDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentReplyArtDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asks to attach. This way
        // inflate returns the layout's own root rather than the parent, while the parent, when
        // given, still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_comment_reply_art_detail, parent, false);
        // Attaching is done here by hand so the root can still be returned. The caller must pass a
        // non-null parent whenever attachToParent is true, because parent.addView would otherwise
        // throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing id throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Expects the root of this layout, or any view whose subtree holds every required id.
     * findViewById searches the root and its descendants, so a view that is found may sit anywhere
     * below the root.
     */
    @NonNull
    public static ActivityCommentReplyArtDetailBinding bind(@NonNull View rootView) {
        // Each lookup first writes its id here. After a break this variable still holds the id
        // that failed, and the code after the block uses it to build the error message.
        int id;
        // Labeled block: any failed lookup leaves it through break, which skips the return at the
        // end and falls through to the throw.
        missingId: {
            // Lookups run in this fixed order, so when several ids are missing only the first one
            // in this sequence is reported.
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.artBar;
            LinearLayout artBar = rootView.findViewById(id);
            if (artBar == null) {
                break missingId;
            }

            id = R.id.artBar1;
            // Found as a plain View because it is the root of an included layout. It is then
            // wrapped by that layout's own binding class.
            View artBar1 = rootView.findViewById(id);
            if (artBar1 == null) {
                break missingId;
            }
            // Wrapping happens right after the null check and before the remaining lookups. The
            // wrapper, not the raw view, is what the constructor receives.
            ViewDetailTitleBarBinding artBarTitle = ViewDetailTitleBarBinding.bind(artBar1);

            id = R.id.articleContentTitle;
            TextView articleContentTitle = rootView.findViewById(id);
            if (articleContentTitle == null) {
                break missingId;
            }

            id = R.id.articleContentWv;
            WebView articleContentWv = rootView.findViewById(id);
            if (articleContentWv == null) {
                break missingId;
            }

            id = R.id.articleDetailLL;
            LinearLayout articleDetailContainer = rootView.findViewById(id);
            if (articleDetailContainer == null) {
                break missingId;
            }

            id = R.id.articleDetailLl;
            LinearLayout articleDetailLl = rootView.findViewById(id);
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

            id = R.id.attentionAtt;
            TextView attentionAtt = rootView.findViewById(id);
            if (attentionAtt == null) {
                break missingId;
            }

            id = R.id.backIv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.badgeIv;
            ImageView badgeIv = rootView.findViewById(id);
            if (badgeIv == null) {
                break missingId;
            }

            id = R.id.badgeRl;
            RelativeLayout badgeRl = rootView.findViewById(id);
            if (badgeRl == null) {
                break missingId;
            }

            id = R.id.badgeTv;
            TextView badgeTv = rootView.findViewById(id);
            if (badgeTv == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.commentBtn;
            Button commentBtn = rootView.findViewById(id);
            if (commentBtn == null) {
                break missingId;
            }

            id = R.id.commentEt;
            EmojiEditText commentEt = rootView.findViewById(id);
            if (commentEt == null) {
                break missingId;
            }

            id = R.id.creatorIv;
            ImageView creatorIv = rootView.findViewById(id);
            if (creatorIv == null) {
                break missingId;
            }

            id = R.id.csl;
            CoordinatorLayout csl = rootView.findViewById(id);
            if (csl == null) {
                break missingId;
            }

            id = R.id.dyCiv;
            CircleImageView dyCiv = rootView.findViewById(id);
            if (dyCiv == null) {
                break missingId;
            }

            id = R.id.dyDateTv;
            TextView dyDateTv = rootView.findViewById(id);
            if (dyDateTv == null) {
                break missingId;
            }

            id = R.id.dyNameTv;
            TextView dyNameTv = rootView.findViewById(id);
            if (dyNameTv == null) {
                break missingId;
            }

            id = R.id.dyTab;
            MagicIndicator dyTab = rootView.findViewById(id);
            if (dyTab == null) {
                break missingId;
            }

            id = R.id.dyVp;
            ViewPager2 dyVp = rootView.findViewById(id);
            if (dyVp == null) {
                break missingId;
            }

            id = R.id.embodyCl;
            View embodyCl = rootView.findViewById(id);
            if (embodyCl == null) {
                break missingId;
            }
            // As with the title bar, the raw view is replaced by its binding, and the
            // constructor's embodyCl parameter takes this wrapper.
            LayoutPostEmbodyBinding embodyClBinding = LayoutPostEmbodyBinding.bind(embodyCl);

            id = R.id.emojiView;
            EmojiView emojiView = rootView.findViewById(id);
            if (emojiView == null) {
                break missingId;
            }

            id = R.id.lvIv;
            ImageView lvIv = rootView.findViewById(id);
            if (lvIv == null) {
                break missingId;
            }

            id = R.id.panelRoot;
            KeyboardLayout panelRoot = rootView.findViewById(id);
            if (panelRoot == null) {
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

            id = R.id.switchIv;
            ImageView switchIv = rootView.findViewById(id);
            if (switchIv == null) {
                break missingId;
            }

            // Final lookup; reaching the return below means every earlier break was skipped.
            id = R.id.switchLl;
            LinearLayout switchLl = rootView.findViewById(id);
            if (switchLl == null) {
                break missingId;
            }

            // Every value passed here has been null-checked, which is what makes the @NonNull
            // annotations on all the fields hold.
            return new ActivityCommentReplyArtDetailBinding((LinearLayout) rootView, appBar, artBar, artBarTitle,
                    articleContentTitle, articleContentWv, articleDetailContainer, articleDetailLl, articleDetailLocalLl,
                    articleDetailLocalTv, articleDetailScanTv, articleDetailTopRoot, articleDetailTopicRv, attentionAtt,
                    backIv, badgeIv, badgeRl, badgeTv, bottomLayout, commentBtn, commentEt, creatorIv, csl, dyCiv,
                    dyDateTv, dyNameTv, dyTab, dyVp, embodyClBinding, emojiView, lvIv, panelRoot, rewardDesTv, rewardLl,
                    rewardTv, switchIv, switchLl);
        }
        // getResourceName turns the numeric id into its resource name. For example, if
        // R.id.commentEt is absent, id still holds that value after the break, and the message
        // ends with the entry name commentEt.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a caller never receives a binding with
        // some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
