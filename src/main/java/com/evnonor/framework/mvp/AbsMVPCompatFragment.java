package com.evnonor.framework.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnonor.framework.base.BaseCompatFragment;
import com.evnonor.framework.util.ToastUtil;

/**
 * MVP fragment: the presenter is created and attached in onCreate; once the view exists
 * (onViewCreated) initView and then initData run. onDestroy detaches the presenter, which
 * disposes its running requests.
 */
public abstract class AbsMVPCompatFragment<P extends IBasePresenter> extends BaseCompatFragment implements IBaseView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData(savedInstanceState);
    }

    protected void initView() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.showToast(getContext(), resId);
    }

    @Override
    public void showToastLong(String message) {
        ToastUtil.showToastLong(getContext(), message);
    }

    @Override
    public void startToActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * A fragment cannot restart the app by itself; the hosting screen does it when it is an MVP
     * view.
     */
    @Override
    public void abnormalStart() {
        Activity activity = getActivity();
        if (activity instanceof IBaseView) {
            ((IBaseView) activity).abnormalStart();
        }
    }
}
