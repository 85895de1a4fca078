/*
 * Binds the item_discover_menu layout, a LinearLayout holding an image and a text view, reached
 * through discoverTypeImage and discoverTypeText. The inflate overloads create the tree and hand
 * it to bind. bind finds discoverTypeIv first and discoverTypeTv second, throwing on the first one
 * that is missing; otherwise it returns a binding over the given root.
 */
package com.zalreren.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalreren.discover.R;

/**
 * <p>
 * Package:com.zalreren.discover.databinding
 * Description: 领域顶部菜单栏布局View绑定
 */
public final class ItemDiscoverMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView discoverTypeImage;

    @NonNull
    public final TextView discoverTypeText;

    /**
     * The constructor parameters keep the layout id names while the public fields use longer
     * names. bind maps one to the other by position.
     */
    private ItemDiscoverMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView discoverTypeIv, @NonNull TextView discoverTypeTv) {
        this.rootView = rootView;
        this.discoverTypeImage = discoverTypeIv;
        this.discoverTypeText = discoverTypeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoverMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoverMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to true would return the parent instead of this item, so the
        // root is added manually before binding.
        View root = inflater.inflate(R.layout.item_discover_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoverMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.discoverTypeIv;
            ImageView discoverTypeIv = rootView.findViewById(id);
            if (discoverTypeIv == null) {
                break missingId;
            }

            id = R.id.discoverTypeTv;
            TextView discoverTypeTv = rootView.findViewById(id);
            if (discoverTypeTv == null) {
                break missingId;
            }

            return new ItemDiscoverMenuBinding((LinearLayout) rootView, discoverTypeIv,
                    discoverTypeTv);
        }
        // Reached only through a break, when the id stored last was not found under the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
