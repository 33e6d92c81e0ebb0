/*
 * Gives typed access to the views of the nim_message_item_investigation layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up four required children by id, in a fixed order, and builds the holder; it
 * can also be called on a view inflated elsewhere. A missing child stops binding with a
 * NullPointerException that names its id, so any holder that exists has every field set.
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

public final class NimMessageItemInvestigationBinding implements ViewBinding {
    /**
     * bind casts the given view to RelativeLayout, so a layout whose root has another type fails
     * with ClassCastException before any holder is built.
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

    private NimMessageItemInvestigationBinding(@NonNull RelativeLayout rootView,
            @NonNull View line,
            @NonNull TextView tips,
            @NonNull TextView tvTitle,
            @NonNull LinearLayout tvTitleLl) {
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
    public static NimMessageItemInvestigationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemInvestigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout's own root and not the parent;
        // the parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.nim_message_item_investigation, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemInvestigationBinding bind(@NonNull View rootView) {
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

            // Reached only when all four lookups found a view.
            return new NimMessageItemInvestigationBinding((RelativeLayout) rootView, line, tips,
                    tvTitle, tvTitleLl);
        }
        // id still holds the lookup that failed; e.g. if line was found but tips was not, it is
        // R.id.tips, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
