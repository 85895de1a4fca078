/*
 * Wraps the item_article_second_type layout, a CardView with one image child and one text child,
 * so callers reach those children through typed fields. Both inflate overloads build the view tree
 * and pass it to bind, which looks up each child once and builds the instance. bind also accepts a
 * tree inflated elsewhere.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

/**
 * <p>
 * Package:com.zalreren.discover.databinding
 * Description: 文章二型View绑定
 */
public final class ItemArticleSecondTypeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView articleSecondTypeImage;

    @NonNull
    public final TextView articleSecondTypeText;

    private ItemArticleSecondTypeBinding(@NonNull CardView rootView,
            @NonNull ImageView articleSecondTypeIv, @NonNull TextView articleSecondTypeTv) {
        this.rootView = rootView;
        this.articleSecondTypeImage = articleSecondTypeIv;
        this.articleSecondTypeText = articleSecondTypeTv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleSecondTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleSecondTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only lets the inflater build matching layout params. Attaching happens
        // through addView below, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_article_second_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleSecondTypeBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so breaking out of this block leaves id naming the
        // first missing child.
        missingId: {
            id = R.id.articleSecondTypeIv;
            ImageView articleSecondTypeIv = rootView.findViewById(id);
            if (articleSecondTypeIv == null) {
                break missingId;
            }

            id = R.id.articleSecondTypeTv;
            TextView articleSecondTypeTv = rootView.findViewById(id);
            if (articleSecondTypeTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView.
            return new ItemArticleSecondTypeBinding((CardView) rootView, articleSecondTypeIv,
                    articleSecondTypeTv);
        }
        // Converts that id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
