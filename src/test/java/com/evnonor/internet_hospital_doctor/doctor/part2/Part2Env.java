package com.evnonor.internet_hospital_doctor.doctor.part2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in on loopback, logged in as the seeded doctor, and a view that records what it is told. */
final class Part2Env {

    private Part2Env() {
    }

    static BackendServer startLoggedIn() throws IOException {
        BackendServer server = new BackendServer().start();
        BackendServer.pointAppAt(RuntimeEnvironment.getApplication(), server.url());
        JSONObject doctor = server.store().accountByPhone("13800000001");
        UserManager.get().setToken(server.store().issueToken(doctor));
        return server;
    }

    /** Runs the main looper until {@code done} holds (the presenter's answer arrived) or 15 s pass. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the backend", done.getAsBoolean());
    }

    /** IBaseView of a screen: toasts are kept, the rest is a no-op. */
    abstract static class RecordingView implements IBaseView {
        final List<String> toasts = new ArrayList<>();
        private FragmentActivity activity;

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public Activity getActivity() {
            if (activity == null) activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            return activity;
        }

        @Override
        public void showToast(String message) {
            toasts.add(message);
        }

        @Override
        public void showToast(int resId) {
            toasts.add(getContext().getString(resId));
        }

        @Override
        public void showToastLong(String message) {
            toasts.add(message);
        }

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
}
