/*
 * Wraps the activity_article_skeleton layout, whose binding exposes only its LinearLayout root and
 * no child views. inflate builds the layout and bind wraps the root, so nothing is looked up by
 * id.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

public final class ActivityArticleSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityArticleSkeletonBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_article_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleSkeletonBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, the only checks are this explicit null guard and the
        // LinearLayout cast below. A null root is reported as a NullPointerException carrying the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityArticleSkeletonBinding((LinearLayout) rootView);
    }
}
