package com.evnonor.internet_hospital_doctor.common.mvp2.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.evnonor.framework.base.BaseCompatFragment;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;

/**
 * Fragment of the mvp2 pages: the framework fragment (layout, ButterKnife) with initView once the
 * view is bound and lazyLoadData the first time the view exists while the fragment is visible.
 */
public abstract class QyFragmentImpl extends BaseCompatFragment {

    private boolean isUIVisible;
    private boolean isViewCreated;
    private DialogLoading mDialogLoading;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * Called once the fragment's view is created and bound.
     */
    protected void initView() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUIVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (isUIVisible && isViewCreated) {
            lazyLoadData();
            isUIVisible = false;
            isViewCreated = false;
        }
    }

    /**
     * Called once the view exists and the fragment is visible to the user.
     */
    protected abstract void lazyLoadData();

    public void showLoadingTextDialog(@StringRes int resId, long timeout, FragmentManager fragmentManager) {
        hideLoadingTextDialog();
        mDialogLoading = DialogLoading.newInstance(resId, timeout, false);
        mDialogLoading.show(fragmentManager, mDialogLoading.getClass().getSimpleName());
    }

    public void hideLoadingTextDialog() {
        if (mDialogLoading != null && mDialogLoading.isAdded()) {
            mDialogLoading.dismissAllowingStateLoss();
        }
    }
}
