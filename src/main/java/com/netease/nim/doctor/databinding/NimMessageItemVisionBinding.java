/*
 * Gives typed access to the views of the nim_message_item_vision layout: a separator line, a tips
 * label, a title and the title's row. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and pass the root to bind. bind resolves the four children by
 * id in order and throws a NullPointerException naming the first absent id, so every field of a
 * returned holder refers to a view.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class NimMessageItemVisionBinding implements ViewBinding {
    /**
     * The layout root must be a RelativeLayout, because bind casts the given view to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout tvTitleLl;

    /**
     * Private; only bind creates instances, and only after every child has been found.
     */
    private NimMessageItemVisionBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull TextView tips, @NonNull TextView tvTitle, @NonNull LinearLayout tvTitleLl) {
        this.rootView = rootView;
        this.line = line;
        this.tips = tips;
        this.tvTitle = tvTitle;
        this.tvTitleLl = tvTitleLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemVisionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is left detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemVisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false ensures the returned view is the layout root for bind to search; the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.nim_message_item_vision, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemVisionBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_ll;
            LinearLayout tvTitleLl = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLl == null) {
                break missingId;
            }

            // All four lookups passed; a root that is not a RelativeLayout fails the cast here.
            return new NimMessageItemVisionBinding((RelativeLayout) rootView, line, tips, tvTitle,
                    tvTitleLl);
        }
        // id is the lookup that failed; e.g. a missing tv_title with line and tips present yields
        // R.id.tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
