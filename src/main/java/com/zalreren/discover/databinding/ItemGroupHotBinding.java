/*
 * Binds the item_group_hot layout, a CardView root holding an image (groupHotImg) and a title text
 * (tagTitle). An instance is created by going from inflate to bind to the private constructor.
 * bind stops at the first id it cannot find and reports that id's name instead of returning a
 * partly filled binding.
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
 * Description: 小组热门View绑定
 */
public final class ItemGroupHotBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView groupHotImage;

    @NonNull
    public final TextView tagTitleText;

    private ItemGroupHotBinding(@NonNull CardView rootView, @NonNull ImageView groupHotImg,
            @NonNull TextView tagTitle) {
        this.rootView = rootView;
        this.groupHotImage = groupHotImg;
        this.tagTitleText = tagTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the same card the instance was built around; this field is never replaced.
        return rootView;
    }

    @NonNull
    public static ItemGroupHotBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card gets no parent-derived layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_group_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupHotBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If groupHotImg is absent, the block is left before tagTitle is checked, so the
            // message names groupHotImg even when both views are missing.
            id = R.id.groupHotImg;
            ImageView groupHotImg = rootView.findViewById(id);
            if (groupHotImg == null) {
                break missingId;
            }

            id = R.id.tagTitle;
            TextView tagTitle = rootView.findViewById(id);
            if (tagTitle == null) {
                break missingId;
            }

            return new ItemGroupHotBinding((CardView) rootView, groupHotImg, tagTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
