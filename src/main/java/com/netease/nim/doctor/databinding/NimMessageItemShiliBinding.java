/*
 * Gives typed access to the views of the nim_message_item_shili layout: a separator line, a tips
 * label, a title and its containing row. Both inflate overloads build the layout detached, attach
 * it to the parent only when asked, and then call bind on the layout root. bind finds the four
 * children by id in order and throws a NullPointerException naming the first id that is absent, so
 * every field of a returned holder is set.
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

public final class NimMessageItemShiliBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be of that type.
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
     * Private, so instances are only created by bind after every lookup has succeeded.
     */
    private NimMessageItemShiliBinding(@NonNull RelativeLayout rootView, @NonNull View line,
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
    public static NimMessageItemShiliBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and gets no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemShiliBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root, which is what bind must search; the
        // parent only sets layout params.
        View root = inflater.inflate(R.layout.nim_message_item_shili, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemShiliBinding bind(@NonNull View rootView) {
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

            // All four children were found, so the holder is complete.
            return new NimMessageItemShiliBinding((RelativeLayout) rootView, line, tips, tvTitle,
                    tvTitleLl);
        }
        // id names the failed lookup; e.g. if only tv_title_ll is missing, all earlier lookups
        // passed and the message names tv_title_ll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
