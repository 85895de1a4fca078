/*
 * Holds typed references to the views of activity_adopt_auth, a tree with a LinearLayout root.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves ten child ids
 * one after another with findViewById and stops at the first id it cannot find, throwing with that
 * id's resource name. The root view is stored twice, as the private rootView returned by getRoot
 * and as the public adoptAuthRoot field, so both refer to one object.
 */
package com.zalreren.serve.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.zalreren.serve.R;

public final class ActivityAdoptAuthBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adoptAuth;

    @NonNull
    public final TextView adoptAuthApply;

    @NonNull
    public final TitleBar adoptAuthBar;

    @NonNull
    public final LinearLayout adoptAuthLeft1;

    @NonNull
    public final LinearLayout adoptAuthLeft2;

    @NonNull
    public final LinearLayout adoptAuthLeft3;

    @NonNull
    public final TextView adoptAuthQuestion;

    /**
     * bind does not look this up by id; it assigns the root view itself, so this is the same
     * object as rootView and getRoot().
     */
    @NonNull
    public final LinearLayout adoptAuthRoot;

    @NonNull
    public final TextView adoptAuthTitle1;

    @NonNull
    public final TextView adoptAuthTitle2;

    @NonNull
    public final TextView adoptAuthTitle3;

    private ActivityAdoptAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView adoptAuth,
            @NonNull TextView adoptAuthApply, @NonNull TitleBar adoptAuthBar,
            @NonNull LinearLayout adoptAuthLeft1, @NonNull LinearLayout adoptAuthLeft2,
            @NonNull LinearLayout adoptAuthLeft3, @NonNull TextView adoptAuthQuestion,
            @NonNull LinearLayout adoptAuthRoot, @NonNull TextView adoptAuthTitle1,
            @NonNull TextView adoptAuthTitle2, @NonNull TextView adoptAuthTitle3) {
        this.rootView = rootView;
        this.adoptAuth = adoptAuth;
        this.adoptAuthApply = adoptAuthApply;
        this.adoptAuthBar = adoptAuthBar;
        this.adoptAuthLeft1 = adoptAuthLeft1;
        this.adoptAuthLeft2 = adoptAuthLeft2;
        this.adoptAuthLeft3 = adoptAuthLeft3;
        this.adoptAuthQuestion = adoptAuthQuestion;
        this.adoptAuthRoot = adoptAuthRoot;
        this.adoptAuthTitle1 = adoptAuthTitle1;
        this.adoptAuthTitle2 = adoptAuthTitle2;
        this.adoptAuthTitle3 = adoptAuthTitle3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdoptAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the result is detached, and the root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdoptAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent, when given, only supplies layout params. When
        // attachToParent is true the view is added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_adopt_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdoptAuthBinding bind(@NonNull View rootView) {
        // id always carries the id of the lookup in progress, so whichever check breaks out, the
        // tail reports that view. For instance, if every lookup through adoptAuthTitle1 succeeds
        // but adoptAuthTitle2 is missing, id equals R.id.adoptAuthTitle2 when control reaches
        // getResourceName.
        int id;
        missingId: {
            id = R.id.adoptAuth;
            // If a view with this id exists but is not a TextView, the cast throws
            // ClassCastException instead of taking the missing-id path. The same holds for every
            // cast in this method.
            TextView adoptAuth = (TextView) rootView.findViewById(id);
            if (adoptAuth == null) {
                break missingId;
            }

            id = R.id.adoptAuthApply;
            TextView adoptAuthApply = (TextView) rootView.findViewById(id);
            if (adoptAuthApply == null) {
                break missingId;
            }

            id = R.id.adoptAuthBar;
            TitleBar adoptAuthBar = (TitleBar) rootView.findViewById(id);
            if (adoptAuthBar == null) {
                break missingId;
            }

            id = R.id.adoptAuthLeft1;
            LinearLayout adoptAuthLeft1 = (LinearLayout) rootView.findViewById(id);
            if (adoptAuthLeft1 == null) {
                break missingId;
            }

            id = R.id.adoptAuthLeft2;
            LinearLayout adoptAuthLeft2 = (LinearLayout) rootView.findViewById(id);
            if (adoptAuthLeft2 == null) {
                break missingId;
            }

            id = R.id.adoptAuthLeft3;
            LinearLayout adoptAuthLeft3 = (LinearLayout) rootView.findViewById(id);
            if (adoptAuthLeft3 == null) {
                break missingId;
            }

            id = R.id.adoptAuthQuestion;
            TextView adoptAuthQuestion = (TextView) rootView.findViewById(id);
            if (adoptAuthQuestion == null) {
                break missingId;
            }

            // There is no findViewById here, so this step can never break to the missing-id tail.
            // A root that is not a LinearLayout fails with ClassCastException instead.
            LinearLayout adoptAuthRoot = (LinearLayout) rootView;

            id = R.id.adoptAuthTitle1;
            TextView adoptAuthTitle1 = (TextView) rootView.findViewById(id);
            if (adoptAuthTitle1 == null) {
                break missingId;
            }

            id = R.id.adoptAuthTitle2;
            TextView adoptAuthTitle2 = (TextView) rootView.findViewById(id);
            if (adoptAuthTitle2 == null) {
                break missingId;
            }

            id = R.id.adoptAuthTitle3;
            TextView adoptAuthTitle3 = (TextView) rootView.findViewById(id);
            if (adoptAuthTitle3 == null) {
                break missingId;
            }

            // The same rootView is passed twice, as the root and as adoptAuthRoot.
            return new ActivityAdoptAuthBinding((LinearLayout) rootView, adoptAuth, adoptAuthApply,
                    adoptAuthBar, adoptAuthLeft1, adoptAuthLeft2, adoptAuthLeft3,
                    adoptAuthQuestion, adoptAuthRoot, adoptAuthTitle1, adoptAuthTitle2,
                    adoptAuthTitle3);
        }
        // Reached only by a break. getResourceName turns the integer id into its
        // package:type/entry form, which the exception message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
