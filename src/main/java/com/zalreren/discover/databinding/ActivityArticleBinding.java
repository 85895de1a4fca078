/*
 * Gives typed access to the seven named views of the activity_article layout: a refresh container,
 * three recycler lists, a text view, a title bar and a linear layout, all under a LinearLayout
 * root. inflate builds the layout and passes its root to bind. bind looks up each view in turn and
 * either returns a complete instance or throws, naming the first view it could not find.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.discover.R;

public final class ActivityArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout articleGoodRefresh;

    @NonNull
    public final RecyclerView articleGoodRv;

    @NonNull
    public final TextView articleRecommend;

    @NonNull
    public final TitleBar articleToolbar;

    @NonNull
    public final LinearLayout articleXTypeLl;

    @NonNull
    public final RecyclerView articleXTypeRv;

    @NonNull
    public final RecyclerView articleXxTypeRv;

    /**
     * Private, so the only way in is bind, and that runs only after all seven lookups have
     * returned non-null.
     */
    private ActivityArticleBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout articleGoodRefresh, @NonNull RecyclerView articleGoodRv,
            @NonNull TextView articleRecommend, @NonNull TitleBar articleToolbar,
            @NonNull LinearLayout articleXTypeLl, @NonNull RecyclerView articleXTypeRv,
            @NonNull RecyclerView articleXxTypeRv) {
        this.rootView = rootView;
        this.articleGoodRefresh = articleGoodRefresh;
        this.articleGoodRv = articleGoodRv;
        this.articleRecommend = articleRecommend;
        this.articleToolbar = articleToolbar;
        this.articleXTypeLl = articleXTypeLl;
        this.articleXTypeRv = articleXTypeRv;
        this.articleXxTypeRv = articleXxTypeRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that parent supplies layout params
        // only. Attaching happens through the explicit addView, and that call needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each break leaves id pointing at the view that failed, which the code after the block
        // turns into a readable name. Lookups after the first missing view are skipped.
        missingId: {
            id = R.id.articleGoodRefresh;
            SmartRefreshLayout articleGoodRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (articleGoodRefresh == null) {
                break missingId;
            }

            id = R.id.articleGoodRv;
            RecyclerView articleGoodRv = (RecyclerView) rootView.findViewById(id);
            if (articleGoodRv == null) {
                break missingId;
            }

            id = R.id.articleRecommend;
            TextView articleRecommend = (TextView) rootView.findViewById(id);
            if (articleRecommend == null) {
                break missingId;
            }

            id = R.id.articleToolbar;
            TitleBar articleToolbar = (TitleBar) rootView.findViewById(id);
            if (articleToolbar == null) {
                break missingId;
            }

            id = R.id.articleXTypeLl;
            LinearLayout articleXTypeLl = (LinearLayout) rootView.findViewById(id);
            if (articleXTypeLl == null) {
                break missingId;
            }

            id = R.id.articleXTypeRv;
            RecyclerView articleXTypeRv = (RecyclerView) rootView.findViewById(id);
            if (articleXTypeRv == null) {
                break missingId;
            }

            id = R.id.articleXxTypeRv;
            RecyclerView articleXxTypeRv = (RecyclerView) rootView.findViewById(id);
            if (articleXxTypeRv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // every child was found.
            return new ActivityArticleBinding((LinearLayout) rootView, articleGoodRefresh,
                    articleGoodRv, articleRecommend, articleToolbar, articleXTypeLl, articleXTypeRv,
                    articleXxTypeRv);
        }
        // getResourceName gives a name of the form package:id/entry. A missing articleGoodRv, for
        // example, produces a message ending in id/articleGoodRv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
