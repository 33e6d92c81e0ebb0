/*
 * A base for the fake views that the presenter tests attach, standing in for a screen's IBaseView.
 * Every form of toast appends its text to one shared list in call order. The context is always the
 * Robolectric application, and the activity is a plain FragmentActivity built only when a
 * presenter first asks for one. Navigation, loading and warning dialogs, and abnormal starts are
 * accepted and ignored, and subclasses add the callbacks of their own contract.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.IBaseView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** IBaseView of a screen: toasts are kept, the rest is a no-op. */
abstract class RecordingView implements IBaseView {
    /**
     * Read by both the tests and their waits; it is never cleared, so index 0 is the first toast
     * of the view's lifetime.
     */
    final List<String> toasts = new ArrayList<>();
    private FragmentActivity activity;

    @Override
    public Context getContext() {
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public Activity getActivity() {
        // Built and set up only on first request and then reused, so repeated calls return the
        // same activity and views whose presenters never ask build none.
        if (activity == null) activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return activity;
    }

    @Override
    public void showToast(String message) {
        toasts.add(message);
    }

    @Override
    public void showToast(int resId) {
        // Resource ids are resolved to their text, so tests compare strings whichever overload the
        // presenter used.
        toasts.add(getContext().getString(resId));
    }

    @Override
    public void showToastLong(String message) {
        toasts.add(message);
    }

    /**
     * Started intents are dropped, so navigation by a presenter leaves no trace that a test could
     * check here.
     */
    @Override
    public void startToActivity(Intent intent) {
    }

    @Override
    public void showLoadingTextDialog(int resId, long timeout) {
    }

    @Override
    public void showLoadingTextDialog(int resId, long timeout, FragmentManager fragmentManager) {
    }

    @Override
    public void showLoadingTextDialog(int resId, long timeout, boolean cancelable,
                                      BaseDialogFragment.BaseDialogCallback callback) {
    }

    @Override
    public void hideLoadingTextDialog() {
    }

    @Override
    public void showWarningDialog(int resId) {
    }

    @Override
    public void abnormalStart() {
    }
}
