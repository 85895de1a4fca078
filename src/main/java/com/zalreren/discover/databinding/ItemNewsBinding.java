/*
 * Binds the item_news layout, a LinearLayout root with a title text, a time text and a
 * RecyclerView for news images, exposed as newsTitleText, newsTimeText and newsImageList. The
 * RecyclerView is only located here; this code sets no adapter or layout manager on it.
 * Construction runs from inflate through bind, which checks the three ids in order.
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

import com.zalreren.discover.R;

/**
 * <p>
 * Package:com.zalreren.discover.databinding
 * Description: 新闻列表View绑定
 */
public final class ItemNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView newsImageList;

    @NonNull
    public final TextView newsTimeText;

    @NonNull
    public final TextView newsTitleText;

    /**
     * Arguments arrive in the order bind found them (image list, time, title) and are stored as
     * given.
     */
    private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView newsImgRv,
            @NonNull TextView newsTime, @NonNull TextView newsTitle) {
        this.rootView = rootView;
        this.newsImageList = newsImgRv;
        this.newsTimeText = newsTime;
        this.newsTitleText = newsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout params. Attaching is a separate addView
        // call, so the returned binding wraps this item's root rather than the parent.
        View root = inflater.inflate(R.layout.item_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides what the error names: with both newsTime and newsTitle missing, id
        // still holds newsTime when the block is left.
        missingId: {
            id = R.id.newsImgRv;
            RecyclerView newsImgRv = rootView.findViewById(id);
            if (newsImgRv == null) {
                break missingId;
            }

            id = R.id.newsTime;
            TextView newsTime = rootView.findViewById(id);
            if (newsTime == null) {
                break missingId;
            }

            id = R.id.newsTitle;
            TextView newsTitle = rootView.findViewById(id);
            if (newsTitle == null) {
                break missingId;
            }

            return new ItemNewsBinding((LinearLayout) rootView, newsImgRv, newsTime, newsTitle);
        }
        // getResourceName yields the package-qualified name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
