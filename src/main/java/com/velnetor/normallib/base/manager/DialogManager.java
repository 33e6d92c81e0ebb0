package com.velnetor.normallib.base.manager;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velnetor.normallib.base.fragment.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the dialogs each screen has shown, so a screen can close all of its dialogs at once (when
 * a load is cancelled or the screen is destroyed).
 */
public class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private final Map<Activity, List<DialogFragment>> dialogs = new HashMap<>();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity activity, DialogFragment dialog) {
        List<DialogFragment> list = dialogs.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            dialogs.put(activity, list);
        }
        list.add(dialog);
    }

    public synchronized void unregister(Activity activity, DialogFragment dialog) {
        List<DialogFragment> list = dialogs.get(activity);
        if (list != null) {
            list.remove(dialog);
        }
    }

    /** Dismisses every dialog this screen has shown; null does nothing. */
    public synchronized void dismissDialogs(Activity activity) {
        if (activity == null) {
            return;
        }
        List<DialogFragment> list = dialogs.remove(activity);
        if (list == null) {
            return;
        }
        for (DialogFragment dialog : list) {
            if (dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }

    /** Shows the loading spinner (no text) on this screen. */
    public void showLoading(FragmentActivity activity) {
        LoadingDialog.getInstance().showLoading(activity, "");
    }
}
