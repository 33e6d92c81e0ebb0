package com.evnonor.framework.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.util.ToastUtil;

/**
 * MVP activity: after BaseActivity has set the layout and bound the views, creates the presenter
 * with createPresenter, attaches itself, then runs initView and initData(getIntent()). The default
 * initData hands the intent to the presenter's loadData. onDestroy detaches the presenter, which
 * disposes its running requests.
 */
public abstract class AbsMVPActivity<P extends IBasePresenter> extends BaseActivity implements IBaseView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initData(getIntent());
    }

    /**
     * Sets up the views; runs before initData.
     */
    protected void initView() {
    }

    protected void initData(Intent intent) {
        if (mPresenter != null) {
            mPresenter.loadData(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.showToast(this, resId);
    }

    @Override
    public void showToastLong(String message) {
        ToastUtil.showToastLong(this, message);
    }

    @Override
    public void startToActivity(Intent intent) {
        startActivity(intent);
    }
}
