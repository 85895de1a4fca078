/*
 * Binds the activity_adopt layout, rooted at a CoordinatorLayout, into an object with one final
 * field per identified view. Among them are an AppBarLayout, a Toolbar, a SmartRefreshLayout, a
 * RecyclerView, a BannerViewPager, several LinearLayout and TextView pairs, and a nested
 * ViewDividerLineBinding. Both inflate overloads end in bind, which resolves twenty-three ids in a
 * fixed order and throws with the resource name of the first one it cannot find. The nested
 * binding is built inside bind from the view found under R.id.line, so callers reach its contents
 * through the line field.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.base.databinding.ViewDividerLineBinding;
import com.zalreren.serve.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityAdoptBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout adoptAppBar;

    @NonNull
    public final LinearLayout adoptBlackLl;

    @NonNull
    public final LinearLayout adoptLogLl;

    @NonNull
    public final LinearLayout adoptManualLl;

    @NonNull
    public final TextView adoptManualTv;

    @NonNull
    public final LinearLayout adoptSendLl;

    @NonNull
    public final ImageView adoptToolBack;

    @NonNull
    public final Toolbar adoptToolBar;

    @NonNull
    public final TextView adoptToolTitle;

    @NonNull
    public final SmartRefreshLayout adopterRefresh;

    @NonNull
    public final RecyclerView adopterRv;

    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final LinearLayout cityLl;

    @NonNull
    public final TextView cityTv;

    @NonNull
    public final LinearLayout conditionLl;

    @NonNull
    public final TextView conditionTv;

    /**
     * Not a View but a nested binding, built in bind from the view found under R.id.line; the
     * views inside it are reached through this object.
     */
    @NonNull
    public final ViewDividerLineBinding line;

    @NonNull
    public final LinearLayout sxLl;

    @NonNull
    public final TextView sxTv;

    @NonNull
    public final LinearLayout zhLl;

    @NonNull
    public final TextView zhTv;

    @NonNull
    public final LinearLayout zlLl;

    @NonNull
    public final TextView zlTv;

    private ActivityAdoptBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout adoptAppBar, @NonNull LinearLayout adoptBlackLl,
            @NonNull LinearLayout adoptLogLl, @NonNull LinearLayout adoptManualLl,
            @NonNull TextView adoptManualTv, @NonNull LinearLayout adoptSendLl,
            @NonNull ImageView adoptToolBack, @NonNull Toolbar adoptToolBar,
            @NonNull TextView adoptToolTitle, @NonNull SmartRefreshLayout adopterRefresh,
            @NonNull RecyclerView adopterRv, @NonNull BannerViewPager banner,
            @NonNull LinearLayout cityLl, @NonNull TextView cityTv,
            @NonNull LinearLayout conditionLl, @NonNull TextView conditionTv,
            @NonNull ViewDividerLineBinding line, @NonNull LinearLayout sxLl,
            @NonNull TextView sxTv, @NonNull LinearLayout zhLl, @NonNull TextView zhTv,
            @NonNull LinearLayout zlLl, @NonNull TextView zlTv) {
        this.rootView = rootView;
        this.adoptAppBar = adoptAppBar;
        this.adoptBlackLl = adoptBlackLl;
        this.adoptLogLl = adoptLogLl;
        this.adoptManualLl = adoptManualLl;
        this.adoptManualTv = adoptManualTv;
        this.adoptSendLl = adoptSendLl;
        this.adoptToolBack = adoptToolBack;
        this.adoptToolBar = adoptToolBar;
        this.adoptToolTitle = adoptToolTitle;
        this.adopterRefresh = adopterRefresh;
        this.adopterRv = adopterRv;
        this.banner = banner;
        this.cityLl = cityLl;
        this.cityTv = cityTv;
        this.conditionLl = conditionLl;
        this.conditionTv = conditionTv;
        this.line = line;
        this.sxLl = sxLl;
        this.sxTv = sxTv;
        this.zhLl = zhLl;
        this.zhTv = zhTv;
        this.zlLl = zlLl;
        this.zlTv = zlTv;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdoptBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the inflated tree stays detached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdoptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true, the addView call below
        // attaches the view and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_adopt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdoptBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so at any break it still identifies the view that
        // was not found. Example: if every lookup through conditionTv succeeds but R.id.line is
        // missing, id equals R.id.line when control reaches the tail, and the message names line.
        int id;
        missingId: {
            id = R.id.adoptAppBar;
            // Each cast in this method throws ClassCastException if the view under the id exists
            // but has another type. That is a different failure from the missing-id exception at
            // the end.
            AppBarLayout adoptAppBar = (AppBarLayout) rootView.findViewById(id);
            if (adoptAppBar == null) {
                break missingId;
            }

            id = R.id.adoptBlackLl;
            LinearLayout adoptBlackLl = (LinearLayout) rootView.findViewById(id);
            if (adoptBlackLl == null) {
                break missingId;
            }

            id = R.id.adoptLogLl;
            LinearLayout adoptLogLl = (LinearLayout) rootView.findViewById(id);
            if (adoptLogLl == null) {
                break missingId;
            }

            id = R.id.adoptManualLl;
            LinearLayout adoptManualLl = (LinearLayout) rootView.findViewById(id);
            if (adoptManualLl == null) {
                break missingId;
            }

            id = R.id.adoptManualTv;
            TextView adoptManualTv = (TextView) rootView.findViewById(id);
            if (adoptManualTv == null) {
                break missingId;
            }

            id = R.id.adoptSendLl;
            LinearLayout adoptSendLl = (LinearLayout) rootView.findViewById(id);
            if (adoptSendLl == null) {
                break missingId;
            }

            id = R.id.adoptToolBack;
            ImageView adoptToolBack = (ImageView) rootView.findViewById(id);
            if (adoptToolBack == null) {
                break missingId;
            }

            id = R.id.adoptToolBar;
            Toolbar adoptToolBar = (Toolbar) rootView.findViewById(id);
            if (adoptToolBar == null) {
                break missingId;
            }

            id = R.id.adoptToolTitle;
            TextView adoptToolTitle = (TextView) rootView.findViewById(id);
            if (adoptToolTitle == null) {
                break missingId;
            }

            id = R.id.adopterRefresh;
            SmartRefreshLayout adopterRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (adopterRefresh == null) {
                break missingId;
            }

            id = R.id.adopterRv;
            RecyclerView adopterRv = (RecyclerView) rootView.findViewById(id);
            if (adopterRv == null) {
                break missingId;
            }

            id = R.id.banner;
            BannerViewPager banner = (BannerViewPager) rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.cityLl;
            LinearLayout cityLl = (LinearLayout) rootView.findViewById(id);
            if (cityLl == null) {
                break missingId;
            }

            id = R.id.cityTv;
            TextView cityTv = (TextView) rootView.findViewById(id);
            if (cityTv == null) {
                break missingId;
            }

            id = R.id.conditionLl;
            LinearLayout conditionLl = (LinearLayout) rootView.findViewById(id);
            if (conditionLl == null) {
                break missingId;
            }

            id = R.id.conditionTv;
            TextView conditionTv = (TextView) rootView.findViewById(id);
            if (conditionTv == null) {
                break missingId;
            }

            id = R.id.line;
            // Fetched as a plain View with no cast, because its only use is to be passed to
            // ViewDividerLineBinding.bind.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null. Anything
            // that call throws leaves this method directly, not through the missingId tail. Its
            // result, not the raw view, becomes the line field.
            ViewDividerLineBinding binding_line = ViewDividerLineBinding.bind(line);

            id = R.id.sxLl;
            LinearLayout sxLl = (LinearLayout) rootView.findViewById(id);
            if (sxLl == null) {
                break missingId;
            }

            id = R.id.sxTv;
            TextView sxTv = (TextView) rootView.findViewById(id);
            if (sxTv == null) {
                break missingId;
            }

            id = R.id.zhLl;
            LinearLayout zhLl = (LinearLayout) rootView.findViewById(id);
            if (zhLl == null) {
                break missingId;
            }

            id = R.id.zhTv;
            TextView zhTv = (TextView) rootView.findViewById(id);
            if (zhTv == null) {
                break missingId;
            }

            id = R.id.zlLl;
            LinearLayout zlLl = (LinearLayout) rootView.findViewById(id);
            if (zlLl == null) {
                break missingId;
            }

            id = R.id.zlTv;
            TextView zlTv = (TextView) rootView.findViewById(id);
            if (zlTv == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root cast fails with ClassCastException
            // if the bound view is not a CoordinatorLayout.
            return new ActivityAdoptBinding((CoordinatorLayout) rootView, adoptAppBar, adoptBlackLl,
                    adoptLogLl, adoptManualLl, adoptManualTv, adoptSendLl, adoptToolBack,
                    adoptToolBar, adoptToolTitle, adopterRefresh, adopterRv, banner, cityLl, cityTv,
                    conditionLl, conditionTv, binding_line, sxLl, sxTv, zhLl, zhTv, zlLl, zlTv);
        }
        // Reached only through a break. getResourceName converts the id left in id into its
        // package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
