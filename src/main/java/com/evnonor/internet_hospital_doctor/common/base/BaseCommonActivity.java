/*
 * Gives each screen that extends it an MVPModel, a back button wired to onBackPressed, a title
 * view that is looked up lazily, a white status bar and an RxJava container whose subscriptions
 * are cleared when the activity is destroyed.
 */
package com.evnonor.internet_hospital_doctor.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 通用Activity基类
 */
public abstract class BaseCommonActivity extends BaseActivity {

    protected MVPModel mModel;


    private TextView mTitle;


    protected CompositeDisposable mSubscriptions;
    protected Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set only in onCreate, so mModel stays null until a subclass has called
        // super.onCreate.
        mModel = new MVPModel();
        initView();
    }

    protected void setTitleText(CharSequence title) {
        // The title view is looked up once and then cached; if the layout has no tv_title, the
        // text is skipped and the lookup is tried again on the next call.
        if (mTitle == null) {
            mTitle = findViewById(R.id.tv_title);
        }
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    protected void setupBackBtn() {
        View backBtn = findViewById(R.id.iv_back);
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> onBackPressed());
        }
    }


    private void initView() {
        setupBackBtn();
    }


    @Override
    protected void configureStatusBar() {
        super.configureStatusBar();
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_ffffff);
    }

    protected void addSubscription(Disposable disposable) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeDisposable();
        }
        // This field keeps only the latest disposable; earlier ones stay reachable only through
        // mSubscriptions.
        this.disposable = disposable;
        mSubscriptions.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscriptions != null) {
            // clear disposes every held subscription but leaves the composite usable for later
            // adds, unlike dispose.
            mSubscriptions.clear();
        }
    }
}
