/*
 * Wraps a layout_idle_content view tree, whose root must be a LinearLayout, in an object with five
 * final fields, each resolved once by id. Both inflate overloads lead into bind. bind looks each
 * id up under the root in a fixed order and stops at the first id it cannot find, throwing an
 * exception that names that id's resource.
 */
package com.zalreren.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalreren.publish.R;

public final class LayoutIdleContentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText idleEdit;

    @NonNull
    public final RecyclerView idleImgRv;

    @NonNull
    public final TextView idleNum;

    @NonNull
    public final ConstraintLayout idleNumRoot;

    @NonNull
    public final EditText idleSupplementEdit;

    private LayoutIdleContentBinding(@NonNull LinearLayout rootView,
            @NonNull EditText idleEdit, @NonNull RecyclerView idleImgRv, @NonNull TextView idleNum,
            @NonNull ConstraintLayout idleNumRoot, @NonNull EditText idleSupplementEdit) {
        this.rootView = rootView;
        this.idleEdit = idleEdit;
        this.idleImgRv = idleImgRv;
        this.idleNum = idleNum;
        this.idleNumRoot = idleNumRoot;
        this.idleSupplementEdit = idleSupplementEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIdleContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view is never attached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIdleContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so parent only
        // supplies layout params here and the addView below does the attaching. If attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_idle_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIdleContentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when findViewById returns null and the block is left,
        // id still names the missing view. For example, if idleEdit and idleImgRv are found but
        // idleNum is not, id equals R.id.idleNum at the break and the message names idleNum.
        int id;
        missingId: {
            id = R.id.idleEdit;
            EditText idleEdit = (EditText) rootView.findViewById(id);
            if (idleEdit == null) {
                break missingId;
            }

            id = R.id.idleImgRv;
            RecyclerView idleImgRv = (RecyclerView) rootView.findViewById(id);
            if (idleImgRv == null) {
                break missingId;
            }

            id = R.id.idleNum;
            TextView idleNum = (TextView) rootView.findViewById(id);
            if (idleNum == null) {
                break missingId;
            }

            id = R.id.idleNumRoot;
            ConstraintLayout idleNumRoot = (ConstraintLayout) rootView.findViewById(id);
            if (idleNumRoot == null) {
                break missingId;
            }

            id = R.id.idleSupplementEdit;
            EditText idleSupplementEdit = (EditText) rootView.findViewById(id);
            if (idleSupplementEdit == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, not with the
            // missing-view exception.
            return new LayoutIdleContentBinding((LinearLayout) rootView, idleEdit, idleImgRv,
                    idleNum, idleNumRoot, idleSupplementEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
