/*
 * Gives typed access to the single text view of the nim_message_item_rts layout. Unlike the other
 * holders here, it inflates the layout straight into a parent that must be given. The parent
 * itself then becomes the root that bind searches and that getRoot returns.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;

public final class NimMessageItemRtsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView rtsText;

    private NimMessageItemRtsBinding(@NonNull View rootView, @NonNull TextView rtsText) {
        this.rootView = rootView;
        this.rtsText = rtsText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemRtsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout is inflated into it; a null parent is rejected
        // with a NullPointerException whose message is "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so there is no option to
        // keep them detached.
        inflater.inflate(R.layout.nim_message_item_rts, parent);
        // bind searches the parent, not the inflated view, so rts_text must end up below parent.
        return bind(parent);
    }

    @NonNull
    public static NimMessageItemRtsBinding bind(@NonNull View rootView) {
        // A view that is not found breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.rts_text;
            TextView rtsText = ViewBindings.findChildViewById(rootView, id);
            if (rtsText == null) {
                break missingId;
            }

            // No cast is applied, so any view that contains rts_text can serve as the root.
            return new NimMessageItemRtsBinding(rootView, rtsText);
        }
        // The only lookup is rts_text, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
