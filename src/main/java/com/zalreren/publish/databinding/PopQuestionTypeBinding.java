/*
 * Binds the pop_question_type layout, a LinearLayout root holding one RecyclerView, into an object
 * whose popQuestionRv field is looked up once. Both inflate overloads end in bind, which throws
 * with the resource name if that RecyclerView is absent.
 */
package com.zalreren.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.publish.R;

public final class PopQuestionTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView popQuestionRv;

    private PopQuestionTypeBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView popQuestionRv) {
        this.rootView = rootView;
        this.popQuestionRv = popQuestionRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and attaching is done by addView afterwards, so a true
        // attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.pop_question_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopQuestionTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.popQuestionRv;
            RecyclerView popQuestionRv = (RecyclerView) rootView.findViewById(id);
            if (popQuestionRv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException, not the missing-view exception, if the
            // bound view is not a LinearLayout.
            return new PopQuestionTypeBinding((LinearLayout) rootView, popQuestionRv);
        }
        // Reached only through the break above, with id still holding R.id.popQuestionRv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
