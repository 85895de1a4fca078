/*
 * Binds the item_article_tag layout, whose LinearLayout root holds three text views and a nested
 * LinearLayout, and exposes each as a final field. The inflate overloads create the tree from the
 * layout resource and delegate to bind. bind searches the tree for the four ids in a fixed order
 * and fails on the first one that is absent, so every field is non-null once an instance exists.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

/**
 * <p>
 * Package:com.zalreren.discover.databinding
 * Description: 文章标签布局View绑定
 */
public final class ItemArticleTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pushCardText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final LinearLayout topicLayout;

    @NonNull
    public final TextView topicText;

    /**
     * Private, so instances are built only by bind after every lookup has succeeded.
     */
    private ItemArticleTagBinding(@NonNull LinearLayout rootView, @NonNull TextView pushCardTv,
            @NonNull TextView tagTv, @NonNull LinearLayout topicLl, @NonNull TextView topicTv) {
        this.rootView = rootView;
        this.pushCardText = pushCardTv;
        this.tagText = tagTv;
        this.topicLayout = topicLl;
        this.topicText = topicTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleTagBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is pushCardTv, tagTv, topicLl, topicTv. If several are missing, the
        // exception reports only the first in this order, e.g. tagTv when both tagTv and topicTv
        // are absent.
        missingId: {
            id = R.id.pushCardTv;
            TextView pushCardTv = rootView.findViewById(id);
            if (pushCardTv == null) {
                break missingId;
            }

            id = R.id.tagTv;
            TextView tagTv = rootView.findViewById(id);
            if (tagTv == null) {
                break missingId;
            }

            id = R.id.topicLl;
            LinearLayout topicLl = rootView.findViewById(id);
            if (topicLl == null) {
                break missingId;
            }

            id = R.id.topicTv;
            TextView topicTv = rootView.findViewById(id);
            if (topicTv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout's top element is not a
            // LinearLayout.
            return new ItemArticleTagBinding((LinearLayout) rootView, pushCardTv, tagTv, topicLl,
                    topicTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
