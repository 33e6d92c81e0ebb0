/*
 * Gives typed access to the views of the nim_robot_list_item layout: an avatar of type
 * HeadImageView plus name and online-state text views. Both inflate overloads inflate the layout
 * detached, attach it to the parent only on request, and pass the root to bind. bind looks up the
 * three children by id in that order and throws a NullPointerException naming the first one that
 * is missing, so a returned holder has all three set.
 */
package com.netease.nim.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public final class NimRobotListItemBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up as a HeadImageView; a view with this id of a different type makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final HeadImageView robotAvatar;

    @NonNull
    public final TextView robotName;

    @NonNull
    public final TextView robotOnlineState;

    private NimRobotListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull HeadImageView robotAvatar,
            @NonNull TextView robotName,
            @NonNull TextView robotOnlineState) {
        this.rootView = rootView;
        this.robotAvatar = robotAvatar;
        this.robotName = robotName;
        this.robotOnlineState = robotOnlineState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimRobotListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and gets no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimRobotListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the returned view the layout root for bind; the parent, if any, only shapes
        // layout params.
        View root = inflater.inflate(R.layout.nim_robot_list_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimRobotListItemBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id for the error message.
        int id;
        // The avatar is checked first, so when several views are missing the avatar id is reported
        // ahead of the name and state ids.
        missingId: {
            id = R.id.robot_avatar;
            HeadImageView robotAvatar = ViewBindings.findChildViewById(rootView, id);
            if (robotAvatar == null) {
                break missingId;
            }

            id = R.id.robot_name;
            TextView robotName = ViewBindings.findChildViewById(rootView, id);
            if (robotName == null) {
                break missingId;
            }

            id = R.id.robot_online_state;
            TextView robotOnlineState = ViewBindings.findChildViewById(rootView, id);
            if (robotOnlineState == null) {
                break missingId;
            }

            // All three children were found; the cast requires a RelativeLayout root.
            return new NimRobotListItemBinding((RelativeLayout) rootView, robotAvatar, robotName,
                    robotOnlineState);
        }
        // id is the failed lookup; e.g. with avatar and name found but no robot_online_state, the
        // message names robot_online_state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
