/*
 * Gives typed access to the single image view of the nim_message_item_sticker layout. inflate
 * requires a parent, adds the layout's views into it, and binds against the parent, so the parent
 * also serves as the root that getRoot returns.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class NimMessageItemStickerBinding implements ViewBinding {
    /**
     * Typed as a plain View, since it is the container passed to bind; after inflate it is the
     * parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView messageItemStickerImage;

    private NimMessageItemStickerBinding(@NonNull View rootView,
            @NonNull ImageView messageItemStickerImage) {
        this.rootView = rootView;
        this.messageItemStickerImage = messageItemStickerImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemStickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with a NullPointerException carrying the message "parent",
        // because the layout is always inflated into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate always attaches to the given parent.
        inflater.inflate(R.layout.nim_message_item_sticker, parent);
        // bind searches the parent, so the sticker image must be found below it.
        return bind(parent);
    }

    @NonNull
    public static NimMessageItemStickerBinding bind(@NonNull View rootView) {
        // A view that is not found breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.message_item_sticker_image;
            ImageView messageItemStickerImage = ViewBindings.findChildViewById(rootView, id);
            if (messageItemStickerImage == null) {
                break missingId;
            }

            // No cast is made, so any containing view works as the root.
            return new NimMessageItemStickerBinding(rootView, messageItemStickerImage);
        }
        // Only one id is looked up, so any failure names message_item_sticker_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
