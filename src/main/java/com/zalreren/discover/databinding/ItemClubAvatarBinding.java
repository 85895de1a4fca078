/*
 * Binds the item_club_avatar layout, a LinearLayout root containing a CircleImageView from the
 * hdodenhof library. bind looks up the image by id and reuses the root for the layout field, so
 * only one child lookup can fail. The inflate overloads build the tree and then call bind.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>
 * Package:com.zalreren.discover.databinding
 * Description: 俱乐部图像布局View绑定
 */
public final class ItemClubAvatarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView clubAvatarImage;

    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout clubAvatarLayout;

    private ItemClubAvatarBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView clubAvatarCiv, @NonNull LinearLayout clubAvatarLl) {
        this.rootView = rootView;
        this.clubAvatarImage = clubAvatarCiv;
        this.clubAvatarLayout = clubAvatarLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClubAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClubAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_club_avatar, parent, false);
        // Attaching here, rather than inside inflate, lets bind still receive the item root itself
        // instead of the parent. parent must be non-null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClubAvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clubAvatarCiv;
            CircleImageView clubAvatarCiv = rootView.findViewById(id);
            if (clubAvatarCiv == null) {
                break missingId;
            }

            // The layout field is taken from the root by a cast rather than a lookup, so it can
            // never be reported missing.
            LinearLayout clubAvatarLl = (LinearLayout) rootView;

            return new ItemClubAvatarBinding((LinearLayout) rootView, clubAvatarCiv, clubAvatarLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
