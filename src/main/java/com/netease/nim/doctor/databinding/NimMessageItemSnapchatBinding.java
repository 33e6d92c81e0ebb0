/*
 * Gives typed access to the five required views of the nim_message_item_snapchat layout: a body
 * frame, an image, two text labels and a tips container. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent by hand only on request, and pass the root to bind.
 * bind looks up each child by id in declaration order. It returns a holder only if all five are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class NimMessageItemSnapchatBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout, because bind casts to it; any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up as a FrameLayout; if the view with this id has another type, the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout messageItemSnapChatBody;

    @NonNull
    public final ImageView messageItemSnapChatImage;

    @NonNull
    public final TextView messageItemSnapChatReaded;

    @NonNull
    public final TextView messageItemSnapChatTipsLabel;

    /**
     * The tips container is a RelativeLayout child and is not the root.
     */
    @NonNull
    public final RelativeLayout messageItemTipsLayout;

    private NimMessageItemSnapchatBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout messageItemSnapChatBody,
            @NonNull ImageView messageItemSnapChatImage,
            @NonNull TextView messageItemSnapChatReaded,
            @NonNull TextView messageItemSnapChatTipsLabel,
            @NonNull RelativeLayout messageItemTipsLayout) {
        this.rootView = rootView;
        this.messageItemSnapChatBody = messageItemSnapChatBody;
        this.messageItemSnapChatImage = messageItemSnapChatImage;
        this.messageItemSnapChatReaded = messageItemSnapChatReaded;
        this.messageItemSnapChatTipsLabel = messageItemSnapChatTipsLabel;
        this.messageItemTipsLayout = messageItemTipsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemSnapchatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemSnapchatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled separately; passing false here makes the returned view the
        // layout root and not the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.nim_message_item_snapchat, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemSnapchatBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        // The five lookups run in field order, so when several views are missing, the body frame
        // is reported before the image, the image before the labels, and so on.
        missingId: {
            id = R.id.message_item_snap_chat_body;
            FrameLayout messageItemSnapChatBody = ViewBindings.findChildViewById(rootView, id);
            if (messageItemSnapChatBody == null) {
                break missingId;
            }

            id = R.id.message_item_snap_chat_image;
            ImageView messageItemSnapChatImage = ViewBindings.findChildViewById(rootView, id);
            if (messageItemSnapChatImage == null) {
                break missingId;
            }

            id = R.id.message_item_snap_chat_readed;
            TextView messageItemSnapChatReaded = ViewBindings.findChildViewById(rootView, id);
            if (messageItemSnapChatReaded == null) {
                break missingId;
            }

            id = R.id.message_item_snap_chat_tips_label;
            TextView messageItemSnapChatTipsLabel = ViewBindings.findChildViewById(rootView, id);
            if (messageItemSnapChatTipsLabel == null) {
                break missingId;
            }

            id = R.id.message_item_tips_layout;
            RelativeLayout messageItemTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageItemTipsLayout == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root is cast to LinearLayout here.
            return new NimMessageItemSnapchatBinding((LinearLayout) rootView,
                    messageItemSnapChatBody, messageItemSnapChatImage, messageItemSnapChatReaded,
                    messageItemSnapChatTipsLabel, messageItemTipsLayout);
        }
        // Example: body and image are found but message_item_snap_chat_readed is not, so id holds
        // that id and its resource name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
