/*
 * Checks the presenter lifecycle of the MVP base classes. A screen built on AbsMVPActivity has its
 * presenter attached before initView and runs loadData with its starting intent afterwards. On
 * destroy, its requests are disposed and its view is cleared. The bare presenter tests call
 * attachView, addSubscription and detachView by hand. Empty Disposables act as requests, because
 * their isDisposed flag shows whether the presenter ended them.
 */
package com.evnonor.framework;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.AbsMVPActivity;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MvpLifecycleTest {

    static class Model implements IBaseModel {
    }

    static class Presenter extends BasePresenterImpl<IBaseView, Model> {
        /**
         * Counts createModel calls, which shows that reattaching reuses the first model.
         */
        int modelsMade;

        @Override
        protected Model createModel() {
            modelsMade++;
            return new Model();
        }

        /**
         * Exposes the protected model field, so the test can check that attachView filled it.
         */
        Model model() {
            return mModel;
        }
    }

    /**
     * A proxy view whose every method returns null; the tests only need an object to attach, not
     * one that reacts.
     */
    private static IBaseView view() {
        return (IBaseView) Proxy.newProxyInstance(IBaseView.class.getClassLoader(),
                new Class<?>[]{IBaseView.class}, (proxy, method, args) -> null);
    }


    public static class LoadPresenter extends BasePresenterImpl<IBaseView, IBaseModel> {
        String loadedWith;
        /**
         * Registered in loadData, so the test can see whether destroying the screen ends it.
         */
        final Disposable request = Disposables.empty();

        @Override
        protected IBaseModel createModel() {
            return new IBaseModel() {
            };
        }

        @Override
        public void loadData(Intent intent) {
            loadedWith = intent.getStringExtra("id");
            addSubscription(request);
        }
    }

    public static class ScreenActivity extends AbsMVPActivity<LoadPresenter> {
        /**
         * True only when initView saw the presenter already attached to this screen and loadData
         * not yet run.
         */
        boolean viewReadyBeforeLoad;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate, so the base activity is created under the app theme.
            setTheme(com.evnonor.internet_hospital_doctor.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        LoadPresenter presenter() {
            return mPresenter;
        }

        @Override
        protected LoadPresenter createPresenter() {
            return new LoadPresenter();
        }

        @Override
        protected int getLayoutResID() {
            return 0;
        }

        @Override
        protected void initView() {
            viewReadyBeforeLoad = mPresenter.getView() == this && mPresenter.loadedWith == null;
        }

        /**
         * These dialog overrides do nothing, so the screen runs without showing any dialog.
         */
        @Override
        public void showLoadingTextDialog(@StringRes int resId, long timeout) {
        }

        @Override
        public void showLoadingTextDialog(@StringRes int resId, long timeout, FragmentManager fragmentManager) {
        }

        @Override
        public void showLoadingTextDialog(@StringRes int resId, long timeout, boolean cancelable,
                                          BaseDialogFragment.BaseDialogCallback callback) {
        }

        @Override
        public void hideLoadingTextDialog() {
        }

        @Override
        public void showWarningDialog(@StringRes int resId) {
        }

        @Override
        public void abnormalStart() {
        }
    }

    @Test
    public void screenAttachesPresenterLoadsFromIntentAndEndsRequestsOnDestroy() {
        Intent intent = new Intent().putExtra("id", "42");
        ActivityController<ScreenActivity> controller =
                Robolectric.buildActivity(ScreenActivity.class, intent).setup();
        ScreenActivity activity = controller.get();
        LoadPresenter presenter = activity.presenter();

        // The order is attach, then initView, then loadData with the intent's id extra.
        assertTrue(activity.viewReadyBeforeLoad);
        assertEquals("42", presenter.loadedWith);
        assertSame(activity, presenter.getView());
        assertFalse(presenter.request.isDisposed());

        // destroy takes the activity through onDestroy, and the asserts below show that this
        // detaches the presenter.
        controller.destroy();
        assertTrue(presenter.request.isDisposed());
        assertNull(presenter.getView());
    }

    @Test
    public void attachGivesViewAndModel_detachDisposesRequestsAndDropsView() {
        Presenter presenter = new Presenter();
        IBaseView view = view();
        presenter.attachView(view);
        assertSame(view, presenter.getView());
        assertNotNull(presenter.model());

        Disposable running = Disposables.empty();
        presenter.addSubscription(running);
        assertFalse(running.isDisposed());

        // Detaching ends the request added while attached and drops the view.
        presenter.detachView();
        assertTrue(running.isDisposed());
        assertNull(presenter.getView());

        // A request that reports in after the screen is gone is ended at once.
        Disposable late = Disposables.empty();
        presenter.addSubscription(late);
        assertTrue(late.isDisposed());
    }

    @Test
    public void reattachKeepsModelAndTracksNewRequests() {
        Presenter presenter = new Presenter();
        presenter.attachView(view());
        presenter.detachView();
        presenter.attachView(view());
        // Only one model is made across two attaches, so detachView keeps the model and the second
        // attachView builds no new one.
        assertEquals(1, presenter.modelsMade);

        Disposable request = Disposables.empty();
        presenter.addSubscription(request);
        // After reattaching, requests are tracked again rather than disposed at once as they are
        // after a detach.
        assertFalse(request.isDisposed());
        presenter.detachView();
        assertTrue(request.isDisposed());
    }
}
