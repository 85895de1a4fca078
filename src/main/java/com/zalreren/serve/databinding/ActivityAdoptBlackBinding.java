/*
 * Binds the activity_adopt_black layout, whose root must be a LinearLayout, into an object holding
 * six child views: a TitleBar, a SmartRefreshLayout, a RecyclerView and three LinearLayouts. Both
 * inflate overloads end in bind, which looks the six ids up in declaration order and stops at the
 * first id it cannot find, throwing an exception that carries that id's resource name. Once bind
 * returns, the fields and getRoot give direct access without further lookups.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalreren.serve.R;

public final class ActivityAdoptBlackBinding implements ViewBinding {

    /**
     * Returned as-is by getRoot, so callers get the exact view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar adoptBlackBar;

    @NonNull
    public final LinearLayout adoptBlackExplain;

    @NonNull
    public final SmartRefreshLayout adoptBlackRefresh;

    @NonNull
    public final RecyclerView adoptBlackRv;

    @NonNull
    public final LinearLayout adoptBlackSearch;

    @NonNull
    public final LinearLayout adoptBlackShare;

    private ActivityAdoptBlackBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar adoptBlackBar, @NonNull LinearLayout adoptBlackExplain,
            @NonNull SmartRefreshLayout adoptBlackRefresh, @NonNull RecyclerView adoptBlackRv,
            @NonNull LinearLayout adoptBlackSearch, @NonNull LinearLayout adoptBlackShare) {
        this.rootView = rootView;
        this.adoptBlackBar = adoptBlackBar;
        this.adoptBlackExplain = adoptBlackExplain;
        this.adoptBlackRefresh = adoptBlackRefresh;
        this.adoptBlackRv = adoptBlackRv;
        this.adoptBlackSearch = adoptBlackSearch;
        this.adoptBlackShare = adoptBlackShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdoptBlackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached root that gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdoptBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; when attachToParent is true, addView does it below, and
        // parent must then be non-null or that call throws.
        View root = inflater.inflate(R.layout.activity_adopt_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdoptBlackBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a break reports the right view. For example, if
        // adoptBlackBar through adoptBlackRv are found but adoptBlackSearch is not, id equals
        // R.id.adoptBlackSearch when the exception is built. A view found under an id but of
        // another type fails its cast with ClassCastException instead.
        int id;
        missingId: {
            id = R.id.adoptBlackBar;
            TitleBar adoptBlackBar = (TitleBar) rootView.findViewById(id);
            if (adoptBlackBar == null) {
                break missingId;
            }

            id = R.id.adoptBlackExplain;
            LinearLayout adoptBlackExplain = (LinearLayout) rootView.findViewById(id);
            if (adoptBlackExplain == null) {
                break missingId;
            }

            id = R.id.adoptBlackRefresh;
            SmartRefreshLayout adoptBlackRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (adoptBlackRefresh == null) {
                break missingId;
            }

            id = R.id.adoptBlackRv;
            RecyclerView adoptBlackRv = (RecyclerView) rootView.findViewById(id);
            if (adoptBlackRv == null) {
                break missingId;
            }

            id = R.id.adoptBlackSearch;
            LinearLayout adoptBlackSearch = (LinearLayout) rootView.findViewById(id);
            if (adoptBlackSearch == null) {
                break missingId;
            }

            id = R.id.adoptBlackShare;
            LinearLayout adoptBlackShare = (LinearLayout) rootView.findViewById(id);
            if (adoptBlackShare == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a LinearLayout fails
            // this cast with ClassCastException.
            return new ActivityAdoptBlackBinding((LinearLayout) rootView, adoptBlackBar,
                    adoptBlackExplain, adoptBlackRefresh, adoptBlackRv, adoptBlackSearch,
                    adoptBlackShare);
        }
        // Reached only by a break. getResourceName turns the numeric id into its
        // package:type/entry name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
