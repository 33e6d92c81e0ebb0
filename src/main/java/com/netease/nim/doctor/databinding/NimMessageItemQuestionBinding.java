/*
 * Gives typed access to the eight required views of the nim_message_item_question layout, among
 * them a title row, a description, a detail button and two notice containers. Both inflate
 * overloads inflate the layout detached, add it to the parent only on request, and hand the root
 * to bind. bind looks up each child by id in the order the fields are declared, and stops at the
 * first one that is absent. The holder is built only when all eight were found, so no field is
 * ever null; otherwise bind throws a NullPointerException naming the missing id.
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

public final class NimMessageItemQuestionBinding implements ViewBinding {
    /**
     * The root must be a RelativeLayout, because bind casts to it; rlNoNotice is a separate
     * RelativeLayout child and is not the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnDetail;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final RelativeLayout rlNoNotice;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout tvTitleLl;

    /**
     * Private, so instances come only from bind, which guarantees that every argument has already
     * been found.
     */
    private NimMessageItemQuestionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnDetail,
            @NonNull View line,
            @NonNull LinearLayout llNotice,
            @NonNull RelativeLayout rlNoNotice,
            @NonNull TextView tips,
            @NonNull TextView tvDesc,
            @NonNull TextView tvTitle,
            @NonNull LinearLayout tvTitleLl) {
        this.rootView = rootView;
        this.btnDetail = btnDetail;
        this.line = line;
        this.llNotice = llNotice;
        this.rlNoNotice = rlNoNotice;
        this.tips = tips;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvTitleLl = tvTitleLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, so the root is built without parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded; passing false keeps the returned view the layout root,
        // which bind needs, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.nim_message_item_question, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemQuestionBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        // The lookup order matters only for the error: if several views are missing, the one
        // checked first is reported, e.g. btn_detail before tv_desc.
        missingId: {
            id = R.id.btn_detail;
            TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_notice;
            LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.rl_no_notice;
            RelativeLayout rlNoNotice = ViewBindings.findChildViewById(rootView, id);
            if (rlNoNotice == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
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

            // All eight children were found; the cast fails if the root is not a RelativeLayout.
            return new NimMessageItemQuestionBinding((RelativeLayout) rootView, btnDetail, line,
                    llNotice, rlNoNotice, tips, tvDesc, tvTitle, tvTitleLl);
        }
        // Example: btn_detail, line and ll_notice are found but rl_no_notice is not, so id is
        // R.id.rl_no_notice and the message gives its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
