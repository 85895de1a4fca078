/*
 * Binds item_news_image, whose root is itself the ImageView, so no child lookup happens and both
 * getRoot and newsImage return that same view.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

/**
 * <p>
 * Package:com.zalreren.discover.databinding
 * Description: 新闻列表图像View绑定
 */
public final class ItemNewsImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView newsImage;

    /**
     * newsImage receives the root object a second time from bind.
     */
    private ItemNewsImageBinding(@NonNull ImageView rootView, @NonNull ImageView newsImage) {
        this.rootView = rootView;
        this.newsImage = newsImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the single ImageView. Attaching, if requested, uses addView and therefore needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_news_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsImageBinding bind(@NonNull View rootView) {
        // There are two failure paths here: a null root, reported by this exception, and a root
        // that is not an ImageView, which fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ImageView newsImage = (ImageView) rootView;

        return new ItemNewsImageBinding((ImageView) rootView, newsImage);
    }
}
