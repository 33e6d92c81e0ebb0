/*
 * Gives typed access to the two required views of the nim_message_item_notice layout. Both inflate
 * overloads inflate the layout without attaching it, attach it by hand when asked, and then pass
 * the root to bind. bind looks up the label and the vg_other container in that order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class NimMessageItemNoticeBinding implements ViewBinding {
    /**
     * Held as a FrameLayout because bind casts the root to that type; a root of any other type
     * throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView messageItemNotificationLabel;

    @NonNull
    public final LinearLayout vgOther;

    private NimMessageItemNoticeBinding(@NonNull FrameLayout rootView,
            @NonNull TextView messageItemNotificationLabel, @NonNull LinearLayout vgOther) {
        this.rootView = rootView;
        this.messageItemNotificationLabel = messageItemNotificationLabel;
        this.vgOther = vgOther;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so that bind receives the layout root rather than the
        // parent; the parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.nim_message_item_notice, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemNoticeBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.message_item_notification_label;
            TextView messageItemNotificationLabel = ViewBindings.findChildViewById(rootView, id);
            if (messageItemNotificationLabel == null) {
                break missingId;
            }

            id = R.id.vg_other;
            LinearLayout vgOther = ViewBindings.findChildViewById(rootView, id);
            if (vgOther == null) {
                break missingId;
            }

            // Both lookups succeeded, so neither field can be null.
            return new NimMessageItemNoticeBinding((FrameLayout) rootView, messageItemNotificationLabel, vgOther);
        }
        // id is whichever of the two lookups failed, so the message reports the first missing view
        // only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
