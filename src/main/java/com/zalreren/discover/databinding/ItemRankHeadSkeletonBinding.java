/*
 * Binds the item_rank_head_skeleton layout, a LinearLayout with two text views reached as desText
 * and selectText. inflate creates the tree, and bind resolves desTv and then selectTv, so a
 * completed instance always holds both. A missing id ends in a NullPointerException that names it.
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
 * Description: 排行榜头部菜单栏骨架屏View绑定
 */
public final class ItemRankHeadSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView desText;

    @NonNull
    public final TextView selectText;

    /**
     * Private; bind is the only caller and passes views it has already found.
     */
    private ItemRankHeadSkeletonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView desTv, @NonNull TextView selectTv) {
        this.rootView = rootView;
        this.desText = desTv;
        this.selectText = selectTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankHeadSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankHeadSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since the attach step calls
        // addView on it.
        View root = inflater.inflate(R.layout.item_rank_head_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankHeadSkeletonBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block through a break skips the return and lands on the error path,
        // with id set to the missing view.
        missingId: {
            id = R.id.desTv;
            TextView desTv = rootView.findViewById(id);
            if (desTv == null) {
                break missingId;
            }

            id = R.id.selectTv;
            TextView selectTv = rootView.findViewById(id);
            if (selectTv == null) {
                break missingId;
            }

            return new ItemRankHeadSkeletonBinding((LinearLayout) rootView, desTv, selectTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type signals that a required view was null; its message is the missing
        // id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
