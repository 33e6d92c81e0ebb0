/*
 * Base fragment for MVP screens that adds lazy data loading, optional EventBus registration and
 * loading dialogs. lazyLoadData runs once both the view exists (onViewCreated) and the fragment is
 * reported visible (setUserVisibleHint), whichever happens last, and both flags are then reset.
 * Subclasses opt into EventBus by overriding useEventBus. Registration happens in onCreateView and
 * unregistration in onDestroy.
 */
package com.evnonor.internet_hospital_doctor.common.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.AbsMVPCompatFragment;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;

import org.greenrobot.eventbus.EventBus;

public abstract class MVPCompatFragmentImpl<P extends IBasePresenter> extends AbsMVPCompatFragment<P> {
    private static final String TAG = "MVPCompatFragmentImpl";

    /**
     * 标志位：标志Fragment是否可见
     */
    private boolean isUIVisible;
    /**
     * 标志位：标志Fragment是否已经初始化完成
     */
    private boolean isViewCreat;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreat = true;
        // The view can be created after the fragment was already marked visible, so the load check
        // also runs here.
        lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered check stops a rebuilt view from registering the same fragment twice,
        // which EventBus rejects with an exception.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    private DialogLoading mDialogLoading;

    @Override
    public void showLoadingTextDialog(@StringRes int resId, long timeout) {
        showLoadingTextDialog(resId, timeout, false, null);
    }

    @Override
    public void showLoadingTextDialog(@StringRes int resId, long timeout, FragmentManager fragmentManager) {
        // Unlike the activity version of this overload, any dialog that is showing is replaced
        // instead of kept.
        hideLoadingTextDialog();
        mDialogLoading = DialogLoading.newInstance(resId, timeout, false);
        if (timeout > 0) {
            mDialogLoading.setDialogCallback(null);
        }
        mDialogLoading.show(fragmentManager, mDialogLoading.getClass().getSimpleName());
    }

    @Override
    public void showWarningDialog(@StringRes int resId) {
    }

    @Override
    public void showLoadingTextDialog(@StringRes int resId, long timeout, boolean cancelable, BaseDialogFragment.BaseDialogCallback callback) {
        hideLoadingTextDialog();
        mDialogLoading = DialogLoading.newInstance(resId, timeout, cancelable);
        if (timeout > 0) {
            mDialogLoading.setDialogCallback(callback);
        }
        // getFragmentManager is the manager this fragment belongs to, not its child manager.
        mDialogLoading.show(getFragmentManager(), mDialogLoading.getClass().getSimpleName());
    }

    @Override
    public void hideLoadingTextDialog() {
        if (mDialogLoading != null && mDialogLoading.isAdded()) {
            mDialogLoading.dismissAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible sets the flag and tries to load. Becoming hidden only clears the flag.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * 懒加载
     */
    public void lazyLoad() {
        // Example: shown first gives isUIVisible true and isViewCreat false, so nothing happens.
        // onViewCreated then sets isViewCreat and the load runs. Both flags reset afterwards, so
        // data loads again only after the view is recreated and the fragment shown again.
        if (isUIVisible && isViewCreat) {
            lazyLoadData();
            isUIVisible = false;
            isViewCreat = false;
        }
    }

    protected abstract void lazyLoadData();

    /**
     * Defaults to false. Override it to return true so the fragment registers with the default
     * EventBus.
     */
    protected boolean useEventBus() {
        return false;
    }
}
